// Stand-in for the game engine: a timed modifier moving values linearly from start to end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Progress is plain linear in elapsed time, whereas the engine's span modifiers pass it through an
 * ease function, linear by default.
 */
public abstract class ValueEntityModifier extends BaseEntityModifier {

	private final float mDuration;
	private final float[] mFrom;
	private final float[] mTo;
	private final float[] mValues;
	private float mSecondsElapsed = 0;

	protected ValueEntityModifier(float pDuration, float[] pFrom, float[] pTo, IEntityModifierListener pListener) {
		super(pListener);
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mValues = new float[pFrom.length];
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			onApply(pItem, mFrom);
			onStarted(pItem);
		}

		float used;
		float left = mDuration - mSecondsElapsed;
		if (pSecondsElapsed >= left) {
			used = Math.max(left, 0);
			mSecondsElapsed = mDuration;
		} else {
			used = pSecondsElapsed;
			mSecondsElapsed += pSecondsElapsed;
		}

		float p = mDuration > 0 ? Math.min(mSecondsElapsed / mDuration, 1) : 1;
		for (int i = 0; i < mValues.length; i++) {
			mValues[i] = mFrom[i] + (mTo[i] - mFrom[i]) * p;
		}
		onApply(pItem, mValues);

		if (mSecondsElapsed >= mDuration) {
			onFinished(pItem);
		}
		return used;
	}

	protected abstract void onApply(IEntity pItem, float[] pValues);
}
