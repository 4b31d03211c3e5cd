/*
 * Pools Wine bottles drawn with the "wine" texture region, placed at (-1000, -1000) and attached
 * to Layer7. One is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.entity.Wine;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class WinePool extends GenericPool<Wine> {
  private GameScene mScene;

  public WinePool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Wine onAllocatePoolItem() {
    TextureRegion textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "wine");
    // The three-argument constructor leaves the bottle's tiled texture region null.
    Wine wine = new Wine(-1000, -1000, textureRegion);
    mScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(wine);
    return wine;
  }
}
