// Stand-in for the game engine: keep the given width to height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
