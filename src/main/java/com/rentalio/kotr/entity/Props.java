/*
 * Base for the animated props. The two constructors differ only in whether the tile size is given,
 * and roll() starts an animation at 100 ms per frame that loops.
 */
package com.rentalio.kotr.entity;

import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Props extends AnimatedSprite {

	public Props(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		
	}
	
	public Props(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
	}
	
	public void roll() {
		animate(100L);
	}
}
