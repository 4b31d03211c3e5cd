/*
 * Pools SeniorAssassin characters built from the "SeniorAssassin" character config and attached to
 * Layer7. One is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.SeniorAssassin;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class SeniorAssassinPool extends GenericPool<SeniorAssassin> {
  private GameScene mScene;
  public SeniorAssassinPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected SeniorAssassin onAllocatePoolItem() {
    // Unlike EaglePool, no clone is taken before setX and setY, so they act on the object
    // getCharacterConfig returns.
    CharacterConfig config = DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("SeniorAssassin");
    config.setX(-1000);
    config.setY(-1000);
    SeniorAssassin sAssassin = (SeniorAssassin) config.create(mScene.getEntityManager());
    sAssassin.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return sAssassin;
  }
}
