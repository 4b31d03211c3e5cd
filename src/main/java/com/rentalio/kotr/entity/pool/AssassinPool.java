/*
 * Pools Assassin characters built from the "Assassin" entry of the character list config and
 * attached to Layer7. One is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Assassin;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class AssassinPool extends GenericPool<Assassin> {
  private GameScene mScene;

  public AssassinPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Assassin onAllocatePoolItem() {
    // Unlike EaglePool, no clone is taken, so setX and setY are called on whatever object
    // getCharacterConfig returns.
    CharacterConfig config = DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("Assassin");
    config.setX(-1000);
    config.setY(-1000);
    // create builds the character from the config just set to (-1000, -1000). attachTo then puts
    // it under Layer7.
    Assassin assassin  = (Assassin) config.create(mScene.getEntityManager());
    assassin.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return assassin;
  }
}
