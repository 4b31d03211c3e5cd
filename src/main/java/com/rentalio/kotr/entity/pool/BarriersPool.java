package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Barrier;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class BarriersPool extends GenericPool<Barrier> {
  private GameScene mScene;
  /**
   * Index used into both barrier texture lists.
   */
  private Integer type;

  public BarriersPool(GameScene scene ,Integer type) {
    mScene = scene;
    this.type = type;
    // Allocation reads mScene and type, so both are assigned before the three-item prefill.
    batchAllocatePoolItems(3);
  }

  @Override
  protected Barrier onAllocatePoolItem() {
    TiledTextureRegion ttr = null;
    // The tiled list may be shorter: with two tiled entries and type = 2, ttr stays null.
    if(DataManager.getConfigManager().getGameConfig().getBarrierConfig().getTiledTextureRegionConfig().size()>type) {
      ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(mScene, DataManager.getConfigManager().getGameConfig().getBarrierConfig().getTiledTextureRegionConfig().get(type).getId());
    }
    // Unguarded: type must be a valid index here.
    TextureRegion tr = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, DataManager.getConfigManager().getGameConfig().getBarrierConfig().getTextureRegionConfig().get(type).getId());
    Barrier barrier = new Barrier(-1000, -1000, tr, ttr, type);
    mScene.getEntityManager().getEntity("Layer5").getEntity().attachChild(barrier);
    return barrier;
  }
}
