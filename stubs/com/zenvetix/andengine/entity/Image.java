// Stand-in for the maker's image: a named sprite of a scene layout.
package com.zenvetix.andengine.entity;

import org.andengine.entity.sprite.Sprite;

public class Image extends LayoutEntity {
	private final Sprite mSprite;

	public Image(String name, Sprite sprite) {
		super(name);
		mSprite = sprite;
	}

	@Override
	public Sprite getEntity() {
		return mSprite;
	}
}
