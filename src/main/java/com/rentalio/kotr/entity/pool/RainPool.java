/*
 * Pools rain sprites whose texture is picked by the type string: "thick", "long", "normal" or
 * "ground" map to rain_thick, rain_long, rain_normal and rain_ground. Only "ground" sprites are
 * attached to a layer (Layer4) when allocated. Sprites of the other types come back unattached, so
 * the caller has to place them in the scene.
 */
package com.rentalio.kotr.entity.pool;

import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class RainPool extends GenericPool<Sprite> {
  private GameScene mScene;
  private String type;
  public RainPool(GameScene scene,String type) {
    mScene = scene;
    // type must be set before the ten-item prefill, because each allocation reads it.
    this.type = type;
    batchAllocatePoolItems(10);
  }

  @Override
  protected Sprite onAllocatePoolItem() {
    // For a type outside the four names, textureRegion is still null when it reaches the Sprite
    // constructor.
    TextureRegion textureRegion= null;
    if("thick".equals(type)){
         textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "rain_thick");
    }
    else if("long".equals((type))){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "rain_long");
    }
    else if("normal".equals(type)){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "rain_normal");
    }
    else if("ground".equals(type)){
      textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, "rain_ground");
    }
    Sprite sprite = new Sprite(-1000, -1000, textureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
    // Every drop starts with per-frame updates ignored.
    sprite.setIgnoreUpdate(true);
    if ("ground".equals(type))
      mScene.getEntityManager().getEntity("Layer4").getEntity().attachChild(sprite);
    return sprite;
  }
}
