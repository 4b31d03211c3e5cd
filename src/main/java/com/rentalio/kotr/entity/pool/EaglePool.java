/*
 * Pools Eagle characters built from the "Eagle" character config and attached to Layer7. One is
 * built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Eagle;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class EaglePool extends GenericPool<Eagle> {
  private GameScene mScene;

  public EaglePool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Eagle onAllocatePoolItem() {
    // The config is cloned first, so setX and setY change only the copy, not the entry held by the
    // character list.
    CharacterConfig config = (CharacterConfig)DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("Eagle").clone();
    config.setX(-1000);
    config.setY(-1000);
    Eagle eagle= (Eagle) config.create(mScene.getEntityManager());
    eagle.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return eagle;
  }
}
