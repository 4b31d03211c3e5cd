// Stand-in for the game engine: the base of drawn entities (the blend function is kept, not used).
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {

	protected int mSourceBlendFunction;
	protected int mDestinationBlendFunction;

	public Shape(float pX, float pY) {
		super(pX, pY);
	}

	@Override
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	@Override
	public boolean contains(float pSceneX, float pSceneY) {
		return false;
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return false;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
