/*
 * Pools SeniorInfantry characters built from the "SeniorInfantry" character config and attached to
 * Layer7. One is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.SeniorInfantry;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class SeniorInfantryPool extends GenericPool<SeniorInfantry> {
  private GameScene mScene;
  public SeniorInfantryPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected SeniorInfantry onAllocatePoolItem() {
    // Unlike EaglePool, no clone is taken before setX and setY, so they act on the object
    // getCharacterConfig returns.
    CharacterConfig config = DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("SeniorInfantry");
    config.setX(-1000);
    config.setY(-1000);
    SeniorInfantry sInfantry = (SeniorInfantry) config.create(mScene.getEntityManager());
    sInfantry.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return sInfantry;
  }
}
