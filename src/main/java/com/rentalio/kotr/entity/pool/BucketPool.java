/*
 * Pools Bucket sprites drawn with the first tiled texture region listed in the bucket config,
 * attached to Layer7. One is built up front, and GenericPool allocates more only when obtain finds
 * the pool empty.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Bucket;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class BucketPool extends GenericPool<Bucket> {
  private GameScene mScene;

  public BucketPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Bucket onAllocatePoolItem() {
    // get(0) requires the bucket config to list at least one tiled texture region.
    TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(mScene, DataManager.getConfigManager().getGameConfig().getBucketConfig().getTiledTextureRegionConfig().get(0).getId());
    Bucket bucket = new Bucket(-1000, -1000, ttr);
    mScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(bucket);
    return bucket;
  }
}
