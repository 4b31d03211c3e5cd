/*
 * An animated prop whose given width and height are passed on as its tile size.
 */
package com.rentalio.kotr.entity;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Rock extends Props {

	public Rock(float pX, float pY, int w, int h,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, w, h, pTiledTextureRegion);
	}

}
