/*
 * Pools snowflake sprites for one of four types, "snow1" to "snow4", each of which uses the
 * texture of the same name. Ten are built at construction. Unlike RainPool, every sprite is
 * attached to Layer7 when allocated, and its updates are left on.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SnowPool extends GenericPool<Sprite> {
  private GameScene mScene;
  private String type;
  public SnowPool(GameScene scene,String type) {
    mScene = scene;
    // type is assigned before the prefill because onAllocatePoolItem reads it for each of the ten
    // items.
    this.type = type;
    batchAllocatePoolItems(10);
  }

  @Override
  protected Sprite onAllocatePoolItem() {
    // For a type outside snow1 to snow4, textureRegion is still null when it is passed to the
    // Sprite.
    TextureRegion textureRegion= null;
    if("snow1".equals(type)){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "snow1");
    }
    else if("snow2".equals((type))){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "snow2");
    }
    else if("snow3".equals(type)){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "snow3");
    }
    else if("snow4".equals(type)){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "snow4");
    }
    Sprite sprite = new Sprite(-1000, -1000, textureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
    mScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(sprite);
    return sprite;
  }
}
