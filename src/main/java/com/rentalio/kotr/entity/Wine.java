/*
 * A bottle sprite with an optional tiled texture region and a flag that can only be switched on.
 */
package com.rentalio.kotr.entity;

import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 酒瓶类。
 */
public class Wine extends Sprite {

    /**
     * This stays null when the three-argument constructor is used, and that is the one WinePool
     * calls.
     */
    private TiledTextureRegion mTiledTextureRegion;
    /**
     * This starts false and only setPassed changes it, always to true. No method here clears it,
     * so a pooled Wine that is reused keeps its old value.
     */
    private boolean mPassed = false;

    public Wine(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
    }

    public Wine(float pX, float pY, TextureRegion pTextureRegion, TiledTextureRegion pTileTextureRegion) {
        super(pX, pY, pTextureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
        mTiledTextureRegion = pTileTextureRegion;
    }

    public TiledTextureRegion getTiledTextureRegion() {
        return mTiledTextureRegion;
    }

    public void setPassed() {
        mPassed = true;
    }

    public boolean passed() {
        return mPassed;
    }
}
