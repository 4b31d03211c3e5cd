// Stand-in for the game engine: repeats a modifier forever, resetting it each pass.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends BaseEntityModifier {

	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(null);
		mModifier = pModifier;
	}

	/**
	 * A loop has no end: -1.
	 */
	@Override
	public float getDuration() {
		return -1;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!mStarted) {
			onStarted(pItem);
		}

		float left = pSecondsElapsed;
		while (left > 0) {
			float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}
}
