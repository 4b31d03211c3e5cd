/*
 * A static sprite obstacle that also carries a tiled texture region and an int type for callers to
 * read back. A passed flag starts cleared, is set by setPassed and cleared by noPassed, so callers
 * can mark the barrier once it has been handled.
 */
package com.rentalio.kotr.entity;

import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Barrier extends Sprite {

	private TiledTextureRegion mTiledTextureRegion;
	
	private boolean mPassed = false;
	
	private int mType;
	
	public Barrier(float pX, float pY, TextureRegion pTextureRegion, TiledTextureRegion pTileTextureRegion, int type) {
		super(pX, pY, pTextureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		mTiledTextureRegion  = pTileTextureRegion;
		mType = type;		
	}
	
	public int getType() {
		return mType;
	}
	
	public TiledTextureRegion getTiledTextureRegion() {
		return mTiledTextureRegion;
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
