/*
 * Pools Infantry characters built from the "Infantry" character config and attached to Layer7. One
 * is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Infantry;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class InfantryPool extends GenericPool<Infantry> {
  private GameScene mScene;

  public InfantryPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Infantry onAllocatePoolItem() {
    // Unlike EaglePool, no clone is taken, so setX and setY act on the object getCharacterConfig
    // returns.
    CharacterConfig config = DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("Infantry");
    config.setX(-1000);
    config.setY(-1000);
    Infantry infantry  = (Infantry) config.create(mScene.getEntityManager());
    infantry.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return infantry;
  }
}
