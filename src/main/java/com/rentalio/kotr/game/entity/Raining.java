/*
 * Simulates rain in waves: drawRain builds one sprite batch that, every frame, moves each tracked
 * drop diagonally and recycles it to its type's pool once it reaches endY. letRain spawns a wave
 * of thick, long and normal drops (plus ground splashes outside boss fights) and starts a delay
 * timer whose tick zeroes the per-type counters and calls letRain again, so waves repeat until
 * stopRain. drawRain must run before letRain or stopRain, since both use the batch it creates.
 * slowRain and recoverRain scale every tracked drop's speed by 0.1 and 10, so one call of each
 * restores the speeds.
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

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.DynamicSpriteBatch;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.util.modifier.IModifier;

public class Raining implements IntervalTimer.IntervalTimerListener {

    /**
     * Base wave size: letRain spawns rainNum thick, rainNum + 2 long and rainNum + 1 normal drops,
     * 18 in all per wave.
     */
    private static final Integer rainNum = 5;

    private GameScene gScene;

    private List<RainEntity> totalSprite;

    private List<Sprite> roundSprite;

    private SpriteBatch dynamicSpriteBatch;

    /**
     * Drops whose y reaches this value are recycled; getEndPoint also uses it as the end y.
     */
    private static final Integer endY = 500;
    /**
     * Horizontal offset that getEndPoint subtracts from a start x.
     */
    private static final Integer moveDistance = 827;

    /**
     * Sliding x window for thick drops: each spawn in letRain moves begin to the old end and end
     * forward by 400, wrapping end to 0 once it reaches 1400.
     */
    private Integer beginRdX = 0;
    private Integer endRdX = 80;

    /**
     * Same window for long drops, stepping by 300.
     */
    private Integer beginRdX_long = 0;
    private Integer endRdX_long = 60;

    /**
     * Same window for normal drops, stepping by 200.
     */
    private Integer beginRdX_normal = 0;
    private Integer endRdX_normal = 30;

    /**
     * Per-type counts raised in makeRain and lowered when a drop is recycled; letRain's loops
     * spawn until they reach their targets, and onTick and recoverRain zero them first so each
     * call yields a full wave.
     */
    private int rainThickSize = 0;

    private int rainNormalSize = 0;

    private int rainLongSize = 0;

    /**
     * Live ground splashes, raised in makeRainGround and lowered when a splash's scale animation
     * ends.
     */
    private int rainGroundSize = 0;

    /**
     * Pending one-shot pause before the next wave, null when none is scheduled; each tick destroys
     * it and letRain creates the next.
     */
    private Timer delayTimer;

    public Raining(GameScene gs) {
        this.gScene = gs;
        this.totalSprite = new ArrayList<RainEntity>();
        this.roundSprite = new ArrayList<Sprite>();
    }

    public void letRain() {
        dynamicSpriteBatch.setVisible(true);
        dynamicSpriteBatch.setIgnoreUpdate(false);

        while (rainThickSize < rainNum) {
            // Worked example for thick drops starting from end 80: windows 80–480, 480–880,
            // 880–1280, 1280–1680, after which end resets to 0 and the next window is 0–400.
            beginRdX = endRdX;
            endRdX = endRdX + 400;
            makeRain("thick");
            if (endRdX >= 1400) {
                endRdX = 0;
            }
        }

        while (rainLongSize < (rainNum + 2)) {
            beginRdX_long = endRdX_long;
            endRdX_long = endRdX_long + 300;
            makeRain("long");
            if (endRdX_long >= 1400) {
                endRdX_long = 0;
            }
        }

        while (rainNormalSize < (rainNum + 1)) {
            beginRdX_normal = endRdX_normal;
            endRdX_normal = endRdX_normal + 200;
            makeRain("normal");
            if (endRdX_normal >= 1400) {
                endRdX_normal = 0;
            }
        }

        // Ground splashes are only added outside boss fights, where the next wave also comes after
        // 0.1 s instead of 1 s.
        if (!gScene.getGameWorld().isFightBoss()) {
            while (rainGroundSize < 2) {
                makeRainGround();
            }

            this.delayTimer = TimeManager.createIntervalTimer(0.1f, this);

        } else {
            this.delayTimer = TimeManager.createIntervalTimer(1f, this);
        }

    }

    public void makeRain(String type) {
        Point p = getStartPoint(type);
        // Sprites come from the scene's pool for this type and go back to it in drawRain's update
        // or in stopRain.
        final Sprite s = gScene.getRainPool(type).obtainPoolItem();
        s.setIgnoreUpdate(false);
        RainEntity re = new RainEntity();
        s.setPosition(p.x, p.y);
        // Starts at y -100, beyond the visible area, tilted 50 degrees.
        s.setRotation(50f);
        s.setVisible(true);
        re.setS(s);
        re.setType(type);
        if ("thick".equals(type)) {
            rainThickSize++;
        } else if ("long".equals(type)) {
            rainLongSize++;
        } else if ("normal".equals(type)) {
            rainNormalSize++;
        }

        // Speed is the per-frame step in both x and y, from GameUtil.getRandomInteger(10, 20), cut
        // to a tenth during a boss fight, e.g. 15 becomes 1.5.
        re.setSpeed(GameUtil.getRandomInteger(10, 20));
        if (gScene.getGameWorld().isFightBoss()) {
            re.setSpeed(re.getSpeed() * 0.1f);
        }

        // Tracking is capped at 500 entries, the batch capacity set in drawRain.
        if (totalSprite.size() < 500) {
            totalSprite.add(re);
        }
    }

    public void drawRain() {

        // The batch uses the rain_thick texture and holds up to 500 sprites; its per-frame
        // callback both advances and draws the drops, so they move only while the batch is
        // updated.
        dynamicSpriteBatch = new DynamicSpriteBatch(RidingHeroActivity.getResourceManager().getTextureRegion(gScene, "rain_thick").getTexture(), 500, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager()) {
            @Override
            public boolean onUpdateSpriteBatch() {

                for (int i = 0; i < totalSprite.size(); i++) {
                    RainEntity rain = totalSprite.get(i);
                    // A drop at or past endY is hidden, returned to its pool, removed from
                    // tracking and subtracted from its type's count.
                    if (rain.getS().getY() >= endY) {
                        rain.getS().setVisible(false);
                        gScene.getRainPool(rain.getType()).recyclePoolItem(rain.getS());
                        rain.getS().setIgnoreUpdate(true);
                        totalSprite.remove(i);
                        if ("thick".equals(rain.getType())) {
                            rainThickSize--;
                        } else if ("long".equals(rain.getType())) {
                            rainLongSize--;
                        } else if ("normal".equals(rain.getType())) {
                            rainNormalSize--;
                        }
                        // Steps back so the element shifted into slot i by the removal is not
                        // skipped.
                        i--;
                    } else {
                        // Each frame x falls and y rises by speed; e.g. speed 12 from (300, -100)
                        // reaches y 500 after 50 frames at x -300.
                        rain.getS().setPosition(rain.getS().getX() - rain.getSpeed(), rain.getS().getY() + rain.getSpeed());
                        this.draw(rain.getS());
                    }
                }
                return true;
            }
        };

        gScene.getEntityManager().getEntity("Layer7").getEntity().attachChild(dynamicSpriteBatch);
    }

    /**
     * Divides every tracked drop's speed by ten; drops spawned later keep full speed unless a boss
     * fight is on.
     */
    public void slowRain() {
        for (int i = 0; i < totalSprite.size(); i++) {
            RainEntity rain = totalSprite.get(i);
            rain.setSpeed(rain.getSpeed() * 0.1f);
        }
    }

    /**
     * Multiplies drop speeds by ten, undoing slowRain, then clears all ground splashes and zeroes
     * the counters; if a wave was pending, it cancels that timer and spawns the next wave at once.
     */
    public void recoverRain() {
        for (int i = 0; i < totalSprite.size(); i++) {
            RainEntity rain = totalSprite.get(i);
            rain.setSpeed(rain.getSpeed() * 10f);
        }
        // Clearing modifiers first keeps each splash's finish listener from recycling it a second
        // time; it is then moved off-screen to (900, -100) and returned to the ground pool.
        for (Sprite s : roundSprite) {
            s.clearEntityModifiers();
            s.setPosition(900f,-100f);
            s.setVisible(false);
            gScene.getRainPool("ground").recyclePoolItem(s);
        }
        roundSprite.clear();
        rainThickSize = 0;
        rainNormalSize = 0;
        rainLongSize = 0;
        rainGroundSize = 0;
        if (this.delayTimer != null) {
            TimeManager.destroyTimer(this.delayTimer);
            this.delayTimer = null;
            letRain();
        }
    }

    /**
     * Spawns one splash at a random ground point that, over 0.5 s, slides 200 pixels left while
     * growing from scale 0 to 2.
     */
    public void makeRainGround() {
        Point p = this.getGroundPoint();
        final Sprite s = gScene.getRainPool("ground").obtainPoolItem();
        s.setIgnoreUpdate(false);
        s.setPosition(p.x, p.y);
        s.setVisible(true);

        final Float endX = 200f;
        Float t = 0.5f;
        final MoveXModifier xmodifier = new MoveXModifier(t, p.x, p.x - endX);
        final ScaleModifier smodifier = new ScaleModifier(t, 0f, 2f, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            // Fires when the scale animation ends; both modifiers share the 0.5 s duration, so the
            // slide has finished too.
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                gScene.getRainPool("ground").recyclePoolItem(s);
                s.setVisible(false);
                rainGroundSize--;
                roundSprite.remove(s);
            }
        });
        rainGroundSize++;
        s.registerEntityModifier(xmodifier);
        s.registerEntityModifier(smodifier);

        roundSprite.add(s);

    }

    /**
     * x from 20 to 780 and y from 290 to 470, via GameUtil.getRandomInteger.
     */
    public Point getGroundPoint() {
        Integer x = GameUtil.getRandomInteger(20, 780);
        Integer y = GameUtil.getRandomInteger(290, 470);

        return new Point(x, y);
    }

    /**
     * Picks x within the type's current window; an unrecognised type gives x 0, and y is always
     * -100.
     */
    public Point getStartPoint(String type) {
        Integer x = 0;
        if ("thick".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX, endRdX);
        } else if ("long".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX_long, endRdX_long);
        } else if ("normal".equals(type)) {
            x = GameUtil.getRandomInteger(beginRdX_normal, endRdX_normal);
        }
        return new Point(x, -100);
    }

    /**
     * E.g. (900, -100) maps to (73, 500).
     */
    public Point getEndPoint(Point p) {
        return new Point(p.x - moveDistance, endY);

    }

    @Override
    public void onTick(IntervalTimer timer) {
        // Only the pending wave timer triggers a new wave; other timers are ignored.
        if (timer == this.delayTimer) {
            this.rainThickSize = 0;
            this.rainNormalSize = 0;
            this.rainLongSize = 0;
            this.rainGroundSize = 0;
            TimeManager.destroyTimer(this.delayTimer);
            this.delayTimer = null;
            this.letRain();
        }
    }

    /**
     * Returns every drop and splash to its pool, zeroes the counters, cancels any pending wave and
     * disables the batch; the batch stays attached, so letRain can start the rain again.
     */
    public void stopRain() {
        for(RainEntity rain : totalSprite){
            rain.getS().setPosition(900,-100);
            rain.getS().setVisible(false);
            gScene.getRainPool(rain.getType()).recyclePoolItem(rain.getS());
        }
        totalSprite.clear();
        for (Sprite s : roundSprite) {
            s.clearEntityModifiers();
            s.setPosition(900,-100);
            s.setVisible(false);
            gScene.getRainPool("ground").recyclePoolItem(s);
        }
        roundSprite.clear();
        rainThickSize = 0;
        rainNormalSize = 0;
        rainLongSize = 0;
        rainGroundSize = 0;
        if (this.delayTimer != null) {
            TimeManager.destroyTimer(this.delayTimer);
            this.delayTimer = null;
        }
        dynamicSpriteBatch.setVisible(false);
        dynamicSpriteBatch.setIgnoreUpdate(true);
    }

}
