/*
 * Simulates snowfall in waves of four flake types: drawSnow builds a sprite batch that moves each
 * tracked flake diagonally every frame and detaches it once it reaches endY. letSnow spawns a wave
 * of new sprites and starts a delay timer whose tick zeroes the per-type counters and calls
 * letSnow again, so waves repeat until stopSnow. drawSnow must run before letSnow or stopSnow,
 * which both use its batch. slowSnow and recoverSnow scale flake speeds by 0.1 and 10.
 */
package com.rentalio.kotr.game.entity;

import android.graphics.Point;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.def.GameUtil;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.time.IntervalTimer;
import com.zenvetix.andengine.time.TimeManager;
import com.zenvetix.andengine.time.Timer;
import com.zenvetix.andengine.util.EntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.DynamicSpriteBatch;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.region.TextureRegion;

public class Snowing implements IntervalTimer.IntervalTimerListener {

    /**
     * Base wave size: three snow1, four snow2, four snow3 and three snow4 flakes, 14 per wave.
     */
    private static final Integer snowNum = 3;

    private GameScene gScene;

    private List<SnowEntity> totalSprite;

    private SpriteBatch dynamicSpriteBatch;

    private static final Integer endY = 500;
    private static final Integer moveDistance = 827;

    /**
     * x windows per flake type, stepped in letSnow by 400, 300, 200 and 500 respectively and
     * wrapped to 0 once end reaches 1400.
     */
    private Integer beginRdX_snow1 = 0;
    private Integer endRdX_snow1 = 80;

    private Integer beginRdX_snow2 = 0;
    private Integer endRdX_snow2 = 60;

    private Integer beginRdX_snow3 = 0;
    private Integer endRdX_snow3 = 30;

    private Integer beginRdX_snow4 = 0;
    private Integer endRdX_snow4 = 100;

    /**
     * Flakes spawned per type; raised in makeSnow, lowered when drawSnow detaches one, and zeroed
     * by onTick before each new wave.
     */
    private int snow1Size = 0;

    private int snow2Size = 0;

    private int snow3Size = 0;

    private int snow4Size = 0;

    /**
     * Pending one-shot pause before the next wave; null when none is scheduled, which stopSnow
     * checks before clearing flakes.
     */
    private Timer delayTimer;

    public Snowing(GameScene gs) {
        this.gScene = gs;
        this.totalSprite = new ArrayList<SnowEntity>();
    }

    public void letSnow() {
        dynamicSpriteBatch.setVisible(true);
        dynamicSpriteBatch.setIgnoreUpdate(false);

        while (snow1Size < snowNum) {
            beginRdX_snow1 = endRdX_snow1;
            endRdX_snow1 = endRdX_snow1 + 400;
            makeSnow("snow1");
            if (endRdX_snow1 >= 1400) {
                endRdX_snow1 = 0;
            }
        }

        while (snow2Size < (snowNum + 1)) {
            beginRdX_snow2 = endRdX_snow2;
            endRdX_snow2 = endRdX_snow2 + 300;
            makeSnow("snow2");
            if (endRdX_snow2 >= 1400) {
                endRdX_snow2 = 0;
            }
        }

        while (snow3Size < (snowNum + 1)) {
            beginRdX_snow3 = endRdX_snow3;
            endRdX_snow3 = endRdX_snow3 + 200;
            makeSnow("snow3");
            if (endRdX_snow3 >= 1400) {
                endRdX_snow3 = 0;
            }
        }

        // Worked example for snow4 starting from end 100: windows 100–600, 600–1100, 1100–1600,
        // then end resets to 0 and the next window is 0–500.
        while (snow4Size < snowNum) {
            beginRdX_snow4 = endRdX_snow4;
            endRdX_snow4 = endRdX_snow4 + 500;
            makeSnow("snow4");
            if (endRdX_snow4 >= 1400) {
                endRdX_snow4 = 0;
            }
        }

        // Waves follow every 2 s in a boss fight and every 0.2 s otherwise.
        if (gScene.getGameWorld().isFightBoss()) {
            delayTimer = TimeManager.createIntervalTimer(2f, this);
        } else {
            delayTimer = TimeManager.createIntervalTimer(0.2f, this);
        }
    }

    public void makeSnow(String type) {

        TextureRegion textureRegion = null;
        // Each type has its own texture region; an unrecognised type leaves it null.
        if ("snow1".equals(type)) {
            textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "snow1");
        } else if ("snow2".equals(type)) {
            textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "snow2");
        } else if ("snow3".equals(type)) {
            textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "snow3");
        } else if ("snow4".equals(type)) {
            textureRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "snow4");
        }

        Point p = getStartPoint(type);
        // Unlike rain, each flake is a new sprite rather than a pooled one, and this method does
        // not attach it; it is drawn through the batch.
        Sprite s = new Sprite(p.x, p.y, textureRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());

        SnowEntity snow = new SnowEntity();
        s.setPosition(p.x, p.y);
        s.setRotation(50f);
        s.setVisible(true);
        snow.setS(s);
        snow.setType(type);
        if ("snow1".equals(type)) {
            snow1Size++;
        } else if ("snow2".equals(type)) {
            snow2Size++;
        } else if ("snow3".equals(type)) {
            snow3Size++;
        } else if ("snow4".equals(type)) {
            snow4Size++;
        }
        // Speed, the per-frame step in x and y, comes from GameUtil.getRandomInteger(3, 8), a
        // tenth of that in a boss fight, e.g. 6 becomes 0.6.
        snow.setSpeed(GameUtil.getRandomInteger(3, 8));
        if (gScene.getGameWorld().isFightBoss()) {
            snow.setSpeed(snow.getSpeed() * 0.1f);
        }

        // Tracking is capped at 500, the batch capacity set in drawSnow.
        if (totalSprite.size() < 500) {
            totalSprite.add(snow);
        }
    }

    public void drawSnow() {

        // Built on the snow1 texture with room for 500 sprites; each update advances and draws
        // every tracked flake.
        dynamicSpriteBatch = new DynamicSpriteBatch(RidingHeroActivity.getResourceManager().getTextureRegion(gScene, "snow1").getTexture(), 500, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager()) {
            @Override
            public boolean onUpdateSpriteBatch() {

                for (int i = 0; i < totalSprite.size(); i++) {
                    SnowEntity snow = totalSprite.get(i);
                    if (snow.getS().getY() >= endY) {
                        // Flakes at or past endY are handed to EntityUtil.secheduleDetach and
                        // dropped from tracking, and their type's count falls.
                        EntityUtil.secheduleDetach(snow.getS());

                        totalSprite.remove(i);
                        if ("snow1".equals(snow.getType())) {
                            snow1Size--;
                        } else if ("snow2".equals(snow.getType())) {
                            snow2Size--;
                        } else if ("snow3".equals(snow.getType())) {
                            snow3Size--;
                        } else if ("snow4".equals(snow.getType())) {
                            snow4Size--;
                        }
                        // Steps back so the element shifted into slot i is not skipped.
                        i--;
                    } else {
                        // E.g. speed 5 from (400, -100) reaches y 500 after 120 frames at x -200.
                        snow.getS().setPosition(snow.getS().getX() - snow.getSpeed(), snow.getS().getY() + snow.getSpeed());
                        this.draw(snow.getS());
                    }
                }
                return true;
            }
        };

        gScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(dynamicSpriteBatch);
    }

    /**
     * Divides each tracked flake's speed by ten; flakes spawned afterwards are unaffected.
     */
    public void slowSnow() {
        for (int i = 0; i < totalSprite.size(); i++) {
            SnowEntity snow = totalSprite.get(i);
            snow.setSpeed(snow.getSpeed() * 0.1f);

        }
    }

    /**
     * Multiplies speeds by ten, undoing slowSnow. Unlike onTick, it does not zero the counters
     * before calling letSnow, so the restarted wave only tops up types below their targets.
     */
    public void recoverSnow() {
        for (int i = 0; i < totalSprite.size(); i++) {
            SnowEntity snow = totalSprite.get(i);
            snow.setSpeed(snow.getSpeed() * 10f);
        }
        if (this.delayTimer != null) {
            TimeManager.destroyTimer(this.delayTimer);
            this.delayTimer = null;
            letSnow();
        }
    }

    /**
     * Random point with x from 20 to 780 and y from 290 to 470.
     */
    public Point getGroundPoint() {
        Integer x = GameUtil.getRandomInteger(20, 780);
        Integer y = GameUtil.getRandomInteger(290, 470);

        return new Point(x, y);
    }

    /**
     * x comes from the type's current window, or is 0 for an unrecognised type; y is fixed at
     * -100.
     */
    public Point getStartPoint(String type) {
        Integer x = 0;
        if ("snow1".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX_snow1, endRdX_snow1);
        } else if ("snow2".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX_snow2, endRdX_snow2);
        } else if ("snow3".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX_snow3, endRdX_snow3);
        } else if ("snow4".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX_snow4, endRdX_snow4);
        }
        return new Point(x, -100);
    }

    /**
     * E.g. (900, -100) gives (73, 500).
     */
    public Point getEndPoint(Point p) {
        return new Point(p.x - moveDistance, endY);

    }

    @Override
    public void onTick(IntervalTimer timer) {
        // Only the pending wave timer triggers the next wave.
        if (timer == this.delayTimer) {
            this.snow1Size = 0;
            this.snow2Size = 0;
            this.snow3Size = 0;
            this.snow4Size = 0;
            TimeManager.destroyTimer(this.delayTimer);
            this.delayTimer = null;
            this.letSnow();
        }
    }

    /**
     * Hides the batch and stops its updates at once; flakes are cleared and counters zeroed only
     * while a wave timer is pending, otherwise they stay tracked.
     */
    public void stopSnow() {
        dynamicSpriteBatch.setVisible(false);
        dynamicSpriteBatch.setIgnoreUpdate(true);
        if(delayTimer!=null){
            snow1Size = 0;
            snow2Size = 0;
            snow3Size = 0;
            snow4Size = 0;
            for (SnowEntity snow : totalSprite) {
                snow.getS().setPosition(900, -100);
                EntityUtil.secheduleDetach(snow.getS());
            }
            totalSprite.clear();
            TimeManager.destroyTimer(this.delayTimer);
            this.delayTimer = null;
        }
    }

}
