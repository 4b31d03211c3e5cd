/*
 * An animated prop that adds nothing beyond Props.
 */
package com.rentalio.kotr.entity;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Gold extends Props {

	public Gold(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

}
