// Stand-in for the maker's character state: shows and plays its sprite while current.
package com.zenvetix.andengine.entity;

public abstract class CharacterState {
	private Character mCharacter;
	private CharacterSprite mSprite;

	public CharacterState() {
	}

	void bind(Character character, CharacterSprite sprite) {
		mCharacter = character;
		mSprite = sprite;
	}

	/**
	 * Shows this state's sprite and plays its animation once.
	 */
	public void start() {
		if (mSprite != null) {
			mSprite.getAnimatedSprite().setVisible(true);
			mSprite.animate();
		}
	}

	/**
	 * Stops and hides this state's sprite.
	 */
	public void stop() {
		if (mSprite != null) {
			mSprite.getAnimatedSprite().stopAnimation();
			mSprite.getAnimatedSprite().setVisible(false);
		}
	}

	public void update(float secondsElapsed) {
	}

	public void slowUpdate() {
	}

	/**
	 * Called when this state's animation has played to its end.
	 */
	public abstract void onAnimationEnd(CharacterSprite sprite);

	public Character getCharacter() {
		return mCharacter;
	}

	public CharacterSprite getSprite() {
		return mSprite;
	}
}
