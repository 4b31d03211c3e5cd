/*
 * Runs one sand sprite across the scene on Layer8: letSand loops it from x 800 to -1200 with a 5 s
 * pause between passes, slowSand and recoverSand replace the loop with a single pass from its
 * current x, and stopSand parks it hidden at the start.
 */
package com.rentalio.kotr.game.entity;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class Sanding {

  private GameScene gScene;

  private Sprite sand;

  public Sanding(GameScene gs) {
    super();
    this.gScene = gs;
    sand = new Sprite(800, 131, RidingHeroActivity.getResourceManager().getTextureRegion(gScene, "sand"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
    gScene.getEntityManager().getEntity("Layer8").getEntity().attachChild(sand);

  }

  public void letSand() {
    sand.setVisible(true);
    sand.setPosition(800, 131);
    // Duration is 1600 / (background speed * 50) seconds; e.g. speed 4 gives 8 s for the
    // 2000-pixel move.
    MoveXModifier xmodifier = new MoveXModifier(1600f / (gScene.getBackGroundManager().getSpeed() * 50), 800, -1200);
    sand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(xmodifier, new DelayModifier(5f))));
  }

  public void slowSand() {
    sand.clearEntityModifiers();
    // Finishes the current pass only, over (1200 + x) * 0.8 / (speed * 50) seconds; e.g. x 200 and
    // speed 4 give 5.6 s. The loop is not restarted.
    MoveXModifier xmodifier = new MoveXModifier((1200f + sand.getX()) * 0.8f / (gScene.getBackGroundManager().getSpeed() * 50), sand.getX(), -1200);
    sand.registerEntityModifier(xmodifier);
  }

  public void recoverSand() {
    sand.clearEntityModifiers();
    // Same single pass as slowSand, timed from the background speed read at this call.
    MoveXModifier xmodifier = new MoveXModifier((1200f + sand.getX()) * 0.8f / (gScene.getBackGroundManager().getSpeed() * 50), sand.getX(), -1200);
    sand.registerEntityModifier(xmodifier);
  }

  public void stopSand() {
    sand.clearEntityModifiers();
    sand.setPosition(800, 131);
    sand.setVisible(false);
  }

}
