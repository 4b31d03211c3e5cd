// Stand-in for the game engine: a fixed view size in pixels.
package org.andengine.engine.options.resolutionpolicy;

public class FixedResolutionPolicy implements IResolutionPolicy {

	private final int mWidth;
	private final int mHeight;

	public FixedResolutionPolicy(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
