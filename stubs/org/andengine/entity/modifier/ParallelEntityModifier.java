// Stand-in for the game engine: runs modifiers at once; finishes with the longest.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends BaseEntityModifier {

	private final IEntityModifier[] mModifiers;

	/**
	 * An empty array is accepted here and finishes at the first update; AndEngine's
	 * ParallelModifier throws IllegalArgumentException.
	 */
	public ParallelEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(pListener);
		mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (IEntityModifier modifier : mModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public void reset() {
		super.reset();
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

		float used = 0;
		boolean finished = true;
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			}
			finished &= modifier.isFinished();
		}

		if (finished) {
			onFinished(pItem);
			return used;
		}
		return pSecondsElapsed;
	}
}
