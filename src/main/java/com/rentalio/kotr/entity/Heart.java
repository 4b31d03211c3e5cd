/*
 * An animated prop that adds nothing of its own to Props.
 */
package com.rentalio.kotr.entity;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Heart extends Props {

	public Heart(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

}
