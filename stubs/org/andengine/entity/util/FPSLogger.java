// Stand-in for the game engine: frames per second measured from the engine's ticks.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

	private int mFrames = 0;
	private float mSeconds = 0;
	private float mLastFPS = 0;

	/**
	 * Counts a frame; every full second of elapsed time the average of that second is kept.
	 */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		mFrames++;
		mSeconds += pSecondsElapsed;
		if (mSeconds >= 1) {
			mLastFPS = mFrames / mSeconds;
			mFrames = 0;
			mSeconds = 0;
		}
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSeconds = 0;
		mLastFPS = 0;
	}

	/**
	 * The last full second's average, or the running average before the first second ends.
	 */
	public float getFPS() {
		if (mLastFPS > 0) {
			return mLastFPS;
		}
		return mSeconds > 0 ? mFrames / mSeconds : 0;
	}
}
