// Stand-in for the maker's character sprite: a state's animated sprite and its configured animation.
package com.zenvetix.andengine.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

public class CharacterSprite {
	private final Character mCharacter;
	private final AnimatedSprite mSprite;
	private final long mFrameTime;

	public CharacterSprite(Character character, AnimatedSprite sprite, long frameTime) {
		mCharacter = character;
		mSprite = sprite;
		mFrameTime = frameTime;
	}

	public AnimatedSprite getAnimatedSprite() {
		return mSprite;
	}

	/**
	 * Plays the animation once from the first frame; at its end the character's current state, if
	 * it is this sprite's, gets onAnimationEnd.
	 */
	public void animate() {
		mSprite.animate(mFrameTime, false, new IAnimationListener() {
			@Override
			public void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite sprite) {
				CharacterState state = mCharacter.getCurrentState();
				if (state != null && state.getSprite() == CharacterSprite.this) {
					state.onAnimationEnd(CharacterSprite.this);
				}
			}
		});
	}
}
