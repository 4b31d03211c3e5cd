// Stand-in for the game engine: the common part of entity modifiers (start, finish, listener).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {

	/**
	 * A single listener fixed at construction; AndEngine's modifiers keep a list of listeners with
	 * add and remove methods.
	 */
	protected final IEntityModifierListener mListener;
	protected boolean mStarted = false;
	protected boolean mFinished = false;

	protected BaseEntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	protected void onStarted(IEntity pItem) {
		mStarted = true;
		if (mListener != null) {
			mListener.onModifierStarted(this, pItem);
		}
	}

	protected void onFinished(IEntity pItem) {
		mFinished = true;
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}
}
