// Stand-in for the game engine: touch options (kept as settings only).
package org.andengine.engine.options;

public class TouchOptions {

	private boolean mNeedsMultiTouch;
	private long mTouchEventIntervalMilliseconds;

	public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
		mNeedsMultiTouch = pNeedsMultiTouch;
		return this;
	}

	public void setTouchEventIntervalMilliseconds(long pMilliseconds) {
		mTouchEventIntervalMilliseconds = pMilliseconds;
	}
}
