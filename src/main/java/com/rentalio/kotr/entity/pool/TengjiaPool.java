/*
 * Pools Tengjia characters built from the "Tengjia" character config and attached to Layer7. One
 * is built when the pool is created.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Tengjia;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import org.andengine.util.adt.pool.GenericPool;

public class TengjiaPool extends GenericPool<Tengjia> {
  private GameScene mScene;

  public TengjiaPool(GameScene scene) {
    mScene = scene;
    batchAllocatePoolItems(1);
  }

  @Override
  protected Tengjia onAllocatePoolItem() {
    // No clone is taken here, unlike EaglePool, so setX and setY act on the object
    // getCharacterConfig returns.
    CharacterConfig config = DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("Tengjia");
    config.setX(-1000);
    config.setY(-1000);
    Tengjia tengjia = (Tengjia) config.create(mScene.getEntityManager());
    tengjia.attachTo(mScene.getEntityManager().getEntity("Layer7"));
    return tengjia;
  }
}
