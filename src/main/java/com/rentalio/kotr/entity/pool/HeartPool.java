/*
 * Pools Heart sprites that use the first tiled texture region in the heart config, each placed at
 * (-1000, -1000) under Layer7. One is built up front, and more are made only when the pool runs
 * empty.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Heart;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class HeartPool extends GenericPool<Heart> {
  private GameScene mScene;

  public HeartPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Heart onAllocatePoolItem() {
    // get(0) requires the heart config to list at least one tiled texture region.
    TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(mScene, DataManager.getConfigManager().getGameConfig().getHeartConfig().getTiledTextureRegionConfig().get(0).getId());
    Heart heart = new Heart(-1000, -1000, ttr);
    mScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(heart);
    return heart;
  }
}
