/*
 * An animated prop with a passed flag that starts cleared, is set by setPassed and is cleared by
 * noPassed, the same as Barrier's.
 */
package com.rentalio.kotr.entity;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Bucket extends Props {

	private boolean mPassed = false;
	
	public Bucket(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
	
	public void setPassed() {
		mPassed = true;
	}
	
	public void noPassed(){
		mPassed = false; 
	}
	
	public boolean passed(){
		return mPassed;
	}
}
