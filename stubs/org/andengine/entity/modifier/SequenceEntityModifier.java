// Stand-in for the game engine: runs modifiers one after another; time left over goes to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends BaseEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mIndex = 0;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	/**
	 * An empty array is accepted here and finishes at the first update; AndEngine's
	 * SequenceModifier throws IllegalArgumentException.
	 */
	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(pListener);
		mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (IEntityModifier modifier : mModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			onStarted(pItem);
		}

		float left = pSecondsElapsed;
		while (mIndex < mModifiers.length) {
			IEntityModifier modifier = mModifiers[mIndex];
			left -= modifier.onUpdate(left, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			mIndex++;
		}

		if (mIndex >= mModifiers.length) {
			onFinished(pItem);
		}
		return pSecondsElapsed - left;
	}
}
