// Stand-in for the maker's progress bar: a sprite shown from its left edge to the given fraction of its width.
package com.zenvetix.andengine.entity;

import org.andengine.entity.sprite.Sprite;

public class ProgressBar extends LayoutEntity {
	private final Sprite mSprite;

	public ProgressBar(String name, Sprite sprite) {
		super(name);
		mSprite = sprite;
		mSprite.setScaleCenter(0, 0);
	}

	@Override
	public Sprite getEntity() {
		return mSprite;
	}

	/**
	 * fraction from 0 (empty) to 1 (full).
	 */
	public void setProgress(float fraction) {
		mSprite.setScale(Math.max(0, Math.min(1, fraction)), 1);
	}
}
