/*
 * Pools floating "+ 10" text labels in font "ij28" that are attached to Layer6. Five labels are
 * built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.text.Text;
import org.andengine.util.adt.pool.GenericPool;

public class AddGoldPool extends GenericPool<Text> {
  private GameScene mScene;

  public AddGoldPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(5);
  }

  @Override
  protected Text onAllocatePoolItem() {
    // Each label is created at (-1000, -1000). A capacity of 500 characters lets its text be
    // changed later within that limit.
    Text gold = new Text(-1000, -1000, WSWAndEngineActivity.getResourceManager().getFont(mScene, "ij28"), "+ 10", 500, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
    mScene.getEntityManager().getEntity("Layer6").getEntity().attachChild(gold);
    // Each label skips its per-frame update until a user of the pool clears this flag.
    gold.setIgnoreUpdate(true);
    return gold;
  }
}
