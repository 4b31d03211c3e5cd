/*
 * Pools SeniorTengjia characters built from the "SeniorTengjia" character config and attached to
 * Layer7. One is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.SeniorTengjia;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class SeniorTengjiaPool extends GenericPool<SeniorTengjia> {
  private GameScene mScene;
  public SeniorTengjiaPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected SeniorTengjia onAllocatePoolItem() {
    // No clone is taken here, unlike EaglePool, so setX and setY act on the object
    // getCharacterConfig returns.
    CharacterConfig config = DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("SeniorTengjia");
    config.setX(-1000);
    config.setY(-1000);
    SeniorTengjia sTengjia = (SeniorTengjia) config.create(mScene.getEntityManager());
    sTengjia.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return sTengjia;
  }
}
