// Stand-in for the game engine: a view size relative to the available space.
package org.andengine.engine.options.resolutionpolicy;

public class RelativeResolutionPolicy implements IResolutionPolicy {

	private final float mScale;

	public RelativeResolutionPolicy(float pScale) {
		mScale = pScale;
	}
}
