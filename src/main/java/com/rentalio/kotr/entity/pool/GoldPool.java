/*
 * Pools Gold sprites drawn with the first tiled region in the gold config and attached to Layer7.
 * Ten are built at construction, so the first ten obtains need no allocation.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Gold;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class GoldPool extends GenericPool<Gold> {
  private GameScene mScene;

  public GoldPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(10);
  }

  @Override
  protected Gold onAllocatePoolItem() {
    // get(0) requires the gold config to list at least one tiled texture region.
    TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(mScene, DataManager.getConfigManager().getGameConfig().getGoldConfig().getTiledTextureRegionConfig().get(0).getId());
    Gold gold = new Gold(-1000, -1000, ttr);
    // Each coin ignores per-frame updates from creation until whoever uses it clears this flag.
    gold.setIgnoreUpdate(true);
    mScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(gold);
    return gold;
  }
}
