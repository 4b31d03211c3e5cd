/*
 * Runs one round of the riding game, from the knight's entry run to a round finish or game over.
 * start() connects the spawner, the knight, the game world and the HP and score displays. The
 * spawner stays paused until the entry move finishes. update() then advances the spawner and the
 * world's collision checks each frame, or, while the knight flies, clears every enemy and shrinks
 * the fire bar. Spawner, world and knight callbacks take pooled objects, turn hits into HP loss,
 * power, gold and achievements, and hand off to the next procedure. The mDisableControl flag gates
 * player input and also decides whether a collision counts.
 */
package com.rentalio.kotr.game.procedure;

import android.graphics.Point;

import javax.microedition.khronos.opengles.GL10;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.config.GameConfig;
import com.rentalio.kotr.data.config.entity.GameObjectConfig;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameEvents;
import com.rentalio.kotr.def.GameScenes;
import com.rentalio.kotr.entity.Barrier;
import com.rentalio.kotr.entity.Bucket;
import com.rentalio.kotr.entity.Eagle;
import com.rentalio.kotr.entity.Gold;
import com.rentalio.kotr.entity.Heart;
import com.rentalio.kotr.entity.Knight;
import com.rentalio.kotr.entity.MyCharacter;
import com.rentalio.kotr.entity.Wine;
import com.rentalio.kotr.game.GameWorld;
import com.rentalio.kotr.game.data.AchievementData;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.game.spawner.RoundSpawner;
import com.rentalio.kotr.game.spawner.SpawnerListener;
import com.rentalio.kotr.game.ui.KnightHp;
import com.rentalio.kotr.game.ui.ScoreUi;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.audio.MusicManager;
import com.zenvetix.andengine.audio.SoundManager;
import com.zenvetix.andengine.entity.ProgressBar;
import com.zenvetix.andengine.hardware.VibratorManager;
import com.zenvetix.andengine.util.EntityUtil;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as the listener for the round spawner, the game world and the knight, so most public
 * methods here are callbacks run by those objects rather than by the scene.
 */
public class GameProcedure extends BaseProcedure implements SpawnerListener, GameWorld.GameWorldListener, Knight.KnightListener {
    private GameConfig mGameConfig;
    private RoundSpawner mSpawner;
    private GameWorld mGameWorld;
    private Knight mKnight;
    /**
     * Fill level of the power bar, from 0 to 1. It is clamped to 1 just before a release and set
     * back to 0 by releasePower.
     */
    private Float mPower;
    private ProgressBar mPowerProgressBar;
    private KnightHp mKnightHp;
    private ScoreUi mScoreUi;
    /**
     * Set only in onEntered and never cleared here, so update() does nothing before the first
     * entry finishes. Later re-entries after a hit skip the one-time background start.
     */
    private boolean mStarted = false;//是否已经开始游戏（在游戏前飞奔跑入场）

    /**
     * Seconds the current fire bar has been shown; playRemoveSkill sets it back to 0 when the bar
     * reaches zero width.
     */
    private Float sumSeconds=0f;  //跑过的秒数
	private Float sumWidth=0f;    //能量条剪去的宽度
    /**
     * Starts true. When true, jump, fall and attack input is dropped and onCollided ignores hits.
     */
    private boolean mDisableControl = true;
    /**
     * A single sprite shared by every hit. onEnemyHit detaches it and reattaches it to the newest
     * enemy, so a second hit before the animation ends moves it.
     */
    private AnimatedSprite bloodSprite;
    /**
     * Created lazily by playRemoveSkill and set back to null once the bar has fully shrunk.
     */
    private AnimatedSprite fireSprite;
    private boolean showFireEffect;//放烈火的特效
    /**
     * Loaded once when the procedure is built; achievement flags and the flight count are read and
     * written on this object.
     */
    private GameData gameData = DataManager.getGameData();//游戏数据对象

    public GameProcedure(GameScene p_Scene) {
        super(p_Scene);
    }

    public void disableControl() {
        mDisableControl = true;
    }

    public void enableControl() {
        mDisableControl = false;
    }

    /**
     * mScoreUi is created in start(), so this and clearGold need start() to have run first.
     */
    public void addGold(Integer gold) {
        mScoreUi.setAddGold(gold);
    }

    public void clearGold() {
        mScoreUi.clearGold();
    }
    // ===========================================================
    // Super Methods
    // ===========================================================

    public void onEvent(String key) {
        // Keys are compared with equals on the key, so a null key throws. Keys that match no
        // branch are ignored.
        if (key.equals(GameEvents.JUMP)) {
            onJump();
        } else if (key.equals(GameEvents.FALL)) {
            onFall();
        } else if (key.equals(GameEvents.ATTACK)) {
            onAttack();
        } else if (key.equals(GameEvents.ENTER_CHILD_SCENE)) {
            // The run music is stopped or restarted only while the knight is running, so opening
            // and closing a child scene does not start the music during other states.
            if (mKnight != null && mKnight.isRunning())
                MusicManager.stop("music_run");
        } else if (key.equals(GameEvents.LEAVE_CHILD_SCENE)) {
            if (mKnight != null && mKnight.isRunning())
                MusicManager.play("music_run");
        }

    }

    /**
     * The steps must run in this order. The spawner is created before it is asked for the finish
     * distance, then it is started and paused at once. enter() plays the entry move, and only
     * onEntered resumes the spawner and starts scrolling.
     */
    public void start() {
        mGameConfig = this.getScene().getGameConfig();

        // The background stays still while the knight runs in from off screen.
        this.getScene().getBackGroundManager().setSpeed(0f);

        createSpawner();

        // Every round starts with an empty power bar.
        mPower = 0f;
        mPowerProgressBar = (ProgressBar) this.getScene().getEntityManager().getEntity("power_progress");
        mPowerProgressBar.setProgress(mPower);
        mKnight = this.getScene().getKnight();
        // Registers this procedure for the knight's jump and flight callbacks; exit() clears it
        // again.
        mKnight.setJumpListener(this);
        mKnightHp = this.getScene().getKnightHp();

        mScoreUi = new ScoreUi(this.getScene());

        mGameWorld = this.getScene().getGameWorld();
        mGameWorld.setListener(this);

        TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager()
                .getTiledTextureRegion(getScene(), "blood");

        // The blood sprite is offset up and left by 30% of the region's width and 40% of its
        // height inside the enemy it is attached to. For example, a 100×80 region is placed at
        // (-30, -32).
        Point size = new Point((int) ttr.getWidth(), (int) ttr.getHeight());
        bloodSprite = new AnimatedSprite(0 - size.x * 0.3f, 0 - size.y * 0.4f, ttr,
                WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());

        showFireEffect=false;
        clearGold();
        mGameWorld.resetGold();

        // start() must run before getFinishMeters is read, and the pause keeps objects from
        // spawning during the entry run.
        mSpawner.start();
        this.getScene().setFinishMeters(mSpawner.getFinishMeters());

        mSpawner.pause();
        enter();
        // The entry sound plays only in the first round.
        if(this.getScene().getGameData().round==1){
        	SoundManager.play("se_enter");
        }

        // Control stays off until the entry move finishes and onEntered turns it back on.
        mDisableControl = true;
        
        RidingHeroActivity.showAd(1);
    }

    /**
     * While flying, killEmAll runs every frame and no pickups or collisions are checked. Otherwise
     * a wine adds 0.5 power, so two wines fill the bar and trigger a release.
     */
    public void update(float updateSecondsElapsed) {
        if (mStarted) {
            mSpawner.update(updateSecondsElapsed);
            if (mKnight != null) {
                if (mKnight.isFlying()) {
                    mGameWorld.killEmAll();
                    playRemoveSkill(updateSecondsElapsed);
                } else {
                    if (mGameWorld.checkWine()) {
                        // The point is only used when bySkill is true, so here only the bar
                        // changes.
                        this.increasePower(0.5f, false, new Point((int) mKnight.getEntity().getX(), (int) mKnight.getEntity().getY()));
                    }
                    mGameWorld.checkBarrier();
                    mGameWorld.checkBucket();
                    mGameWorld.checkGold();
                    mGameWorld.checkEnemy();
                    mGameWorld.checkHeart();

                    // While the scene's showCourse flag is set, the world handles barriers by
                    // itself in the first and third steps and enemies in the second.
                    if (this.getScene().showCourse) {
                        if (this.getScene().showFirst || this.getScene().showThird)
                            mGameWorld.autoBarrier();
                        if (this.getScene().showSecond)
                            mGameWorld.autoEnemy();
                    }

                }
                // Runs every frame once the round has started, whether or not the knight is
                // flying.
                mGameWorld.checkUnLockMap();
            }
        }
    }

    /**
     * onEndSpawn sets mSpawner to null before calling this, so the spawner is reset and stopped
     * only on other exits. mKnight must already be set, which start() does.
     */
    public void exit() {
        super.exit();
        if (mSpawner != null) {
            mSpawner.reset();
            mSpawner.stop();
        }
        mKnight.setJumpListener(null);
        RidingHeroActivity.HideAd(1);
    }

    /**
     * Type 0 uses the barrier height, 1 the stone height and 2 the hole height. Any other type
     * keeps the barrier height but still picks the pool by type.
     */
    public void onMakeBarrier(Integer type) {
        Float y = mGameConfig.getBarrierY();
        if (type == 0) {
            y = mGameConfig.getBarrierY();
        } else if (type == 1) {
            y = mGameConfig.getStoneY();
        } else if (type == 2) {
            y = mGameConfig.getHoleY();
        }

        // Each type has its own pool, and items are placed at the shared spawn X on the right.
        Barrier barrier = this.getScene().getBarriersPool(type).obtainPoolItem();
        barrier.setPosition(mGameConfig.getBarrierInitialX(), y);
        barrier.setVisible(true);
        barrier.noPassed();
        mGameWorld.addBarrier(barrier);
    }

    /**
     * The x argument is ignored and the wine always appears at the spawn X. A null y falls back to
     * the gold height.
     */
    public void onMakeWine(Float x, Float y) {
        if (y == null) {
            y = mGameConfig.getGoldY();
        }
        Wine wine = this.getScene().getWinePool().obtainPoolItem();
        wine.setPosition(mGameConfig.getBarrierInitialX(), y);
        wine.setVisible(true);
        // The start and end heights are read once here, so the wine bobs 5 pixels up and back over
        // one second, looping forever around its spawn height.
        SequenceEntityModifier sem = new SequenceEntityModifier(
                new MoveYModifier(0.5f, wine.getY(), wine.getY() - 5),
                new MoveYModifier(0.5f, wine.getY() - 5, wine.getY()));
        wine.registerEntityModifier(new LoopEntityModifier(sem));
        mGameWorld.addWine(wine);
    }

    /**
     * Placed like wine. Clearing the ignore-update flag lets the pooled gold run its roll
     * animation and any modifiers again.
     */
    public void onMakeGold(Float x, Float y) {
        if (y == null) {
            y = mGameConfig.getGoldY();
        }
        Gold gold = this.getScene().getGoldPool().obtainPoolItem();
        gold.setPosition(this.getScene().getGameConfig().getBarrierInitialX(), y);
        gold.setIgnoreUpdate(false);
        gold.setVisible(true);
        gold.roll();
        mGameWorld.addGold(gold);
    }

    /**
     * Adds 10 gold to the world's count at once. It then flies a pooled coin from 30 pixels right
     * and below the given point to (570, 52) in 0.5 s. The coin is never added to the world, so it
     * cannot be collected.
     */
    public void makeFlyGold(final Float x, final Float y) {
        mGameWorld.addGoldNum(10);
        final Gold gold = this.getScene().getGoldPool().obtainPoolItem();
        gold.setIgnoreUpdate(false);
        gold.setPosition(x + 30, y + 30);
        gold.setVisible(true);
        gold.registerEntityModifier(new MoveModifier(0.5f, gold.getX(), 570f, gold.getY(), 52f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // The coin goes back to the pool and is hidden when the flight ends.
                getScene().getGoldPool().recyclePoolItem(gold);
                gold.setVisible(false);
            }
        }));
    }

    /**
     * Placed like wine and gold, at the spawn X, with a null y falling back to the gold height.
     */
    public void onMakeHeart(Float x, Float y) {
        if (y == null) {
            y = mGameConfig.getGoldY();
        }
        Heart heart = this.getScene().getHeartPool().obtainPoolItem();
        heart.setPosition(this.getScene().getGameConfig().getBarrierInitialX(), y);
        heart.setVisible(true);
        mGameWorld.addHeart(heart);
    }

    /**
     * The x argument is ignored and y must not be null, because it is unboxed with intValue. Both
     * coordinates are cut to whole pixels through Point.
     */
    public void onMakeInfantry(Float x, Float y) {
        Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
        MyCharacter enemy = this.getScene().getInfantryPool().obtainPoolItem();
        enemy.getEntity().setPosition(pos.x, pos.y);
        enemy.getEntity().setVisible(true);
        enemy.init();
        mGameWorld.addEnemy(enemy);
    }

    /**
     * Same placement as infantry, using the assassin pool.
     */
    public void onMakeAssassin(Float x, Float y) {
        Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
        MyCharacter enemy = this.getScene().getAssassinPool().obtainPoolItem();
        enemy.getEntity().setPosition(pos.x, pos.y);
        enemy.getEntity().setVisible(true);
        enemy.init();
        mGameWorld.addEnemy(enemy);
    }

    /**
     * Same placement as infantry, using the tengjia pool.
     */
    public void onMakeTengjia(Float x, Float y) {
        Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
        MyCharacter enemy = this.getScene().getTengjiaPool().obtainPoolItem();
        enemy.getEntity().setPosition(pos.x, pos.y);
        enemy.getEntity().setVisible(true);
        enemy.init();

        mGameWorld.addEnemy(enemy);
    }

    /**
     * Unlike the other enemies, y is used as a float, and the eagle plays its sound and starts
     * flying when spawned.
     */
    public void onMakeEagle(Float x, Float y) {
        Eagle eagle = this.getScene().getEaglePool().obtainPoolItem();
        eagle.getEntity().setPosition(this.getScene().getGameConfig().getBarrierInitialX(), y);
        eagle.getEntity().setVisible(true);
        SoundManager.play("se_eagle");
        eagle.fly();

        mGameWorld.addEnemy(eagle);
    }

    /**
     * Both arguments are ignored. Buckets always use the fixed height from GameDefs.
     */
    public void onMakeBucket(Float x, Float y) {
        Bucket bucket = this.getScene().getBucketPool().obtainPoolItem();
        bucket.setPosition(this.getScene().getGameConfig().getBarrierInitialX(), GameDefs.Bucket_Y);
        bucket.setVisible(true);
        bucket.noPassed();
        mGameWorld.addBucket(bucket);
    }

    /**
     * Does nothing while the knight is flying. Otherwise it fixes the final distance, queues the
     * round-finish procedure and leaves this one.
     */
    public void onEndSpawn() {
        if (!mKnight.isFlying()) {
            this.getScene().getBackGroundManager().setFinalMeters();
            this.getScene().addProcedure(new RoundFinishProcedure(this.getScene()));
            mSpawner = null;
            this.exit();
        }
    }

    /**
     * Speed and shadow are restored on every collision, even ignored ones. A hit counts only when
     * the knight is not invincible and control is on, so hits during entry or leave runs are
     * dropped.
     */
    public void onCollided() {
        mKnight.recoverSpeed();
        mKnight.clearShadow();

        if (mKnight.isInvincible() || mDisableControl) return;

        mDisableControl = true;
        SoundManager.play("se_injure");
        VibratorManager.vibrate();

        // The spawner is delayed and the knight takes 1 damage, then the HP display is refreshed
        // from the knight's config.
        mSpawner.delay(10);
        mKnight.onAttacked(1f, false);
        mKnightHp.setHp(mKnight.getConfig().getHp());
        if (mKnight.isAlive()) {
            // A survivor gets 1 + 1 = 2 s of invincibility, runs off to the left and then
            // re-enters through enter().
            this.onEnter(1f);
            this.leave();
        } else {
            // A dead knight slides from the play position back to the start X at its current
            // height over 0.5 s, and then the game ends.
            Point pos = new Point(GameDefs.Knight_x.intValue(), (int) mKnight.getEntity().getY());
            Point endPos = new Point(GameDefs.Knight_initx.intValue(), (int) mKnight.getEntity().getY());
            MoveModifier modifier = new MoveModifier(0.5f, pos.x, endPos.x, pos.y, endPos.y, new IEntityModifier.IEntityModifierListener() {

                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                    gameOver();
                }

            });
            // Running moves are cleared so they do not conflict with the exit slide.
            mKnight.getEntity().clearEntityModifiers();
            mKnight.getEntity().registerEntityModifier(modifier);
        }
    }

    /**
     * Jump, fall and attack input only acts while control is on.
     */
    public void onJump() {
        if (!mDisableControl) {
            mKnight.jump();
        }
    }

    public void onFall() {
        if (!mDisableControl) {
            mKnight.fall();
        }
    }

    public void onAttack() {
        if (!mDisableControl) {
            // Only when the knight's attack actually starts does the world resolve hits on
            // enemies.
            if (mKnight.attack()) {
                mGameWorld.onCharacterAttack();
            }
        }
    }

    public void onMiss() {
        SoundManager.play("se_attack_miss");
    }

    /**
     * Each time a jump lands, the world checks for passed barriers.
     */
    public void onJumpFinished(Knight knight) {
        Integer count = mGameWorld.checkPassedBarrier();
        if (count == 0) {
        }
    }

    /**
     * After a flight the knight gets 2 + 1 = 3 s of invincibility, and the background and world go
     * back from double speed to the normal total speed.
     */
    public void onFlyFinished(Knight knight) {
        this.onEnter(2f);
        this.getScene().getBackGroundManager().setSpeed(GameDefs.getTotalSpeed());
        mGameWorld.move(GameDefs.getTotalSpeed());
    }

    /**
     * A null enemy is ignored. Each frame of the blood animation lasts 100 ms, it plays once, and
     * the sprite hides itself at the end.
     */
    public void onEnemyHit(MyCharacter enemy, boolean bySkill) {
        if (enemy != null) {
            SoundManager.play("se_attack");
            bloodSprite.detachSelf();
            bloodSprite.setVisible(true);
            bloodSprite.animate(100, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                }

                @Override
                public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                    bloodSprite.setVisible(false);
                }

            });
            enemy.getEntity().attachChild(bloodSprite);
            // The class is compared exactly, so only Eagle instances get the died() call.
            if (enemy.getClass() == Eagle.class) {
                ((Eagle) enemy).died();
            }
            enemyDied(enemy);
            // Only kills not made by the skill count toward enemyKill. Each achievement fires when
            // the count equals its threshold exactly, and its flag stops it from firing again. The
            // achievement and the game data are both saved at once.
            if (!bySkill) {
				/* 申请成就--战士、英雄 */
                mGameWorld.enemyKill++;

                if (!gameData.cj_warrior && mGameWorld.enemyKill == GameDefs.ACHIEVEMENT_WARRIOR) {   //申请成就--战士
                    mGameWorld.unLockMap(AchievementData.achievementWarrior().getUnlockPrompt());
                    gameData.cj_warrior = true;
                    AchievementData.saveAchievement();
                    DataManager.getSaveLoadManager().saveGameData();
                }

                if (!gameData.cj_hero && mGameWorld.enemyKill == GameDefs.ACHIEVEMENT_HORE) {   //申请成就--英雄
                    mGameWorld.unLockMap(AchievementData.achievementHero().getUnlockPrompt());
                    gameData.cj_hero = true;
                    AchievementData.saveAchievement();
                    DataManager.getSaveLoadManager().saveGameData();
                }
            }
        }
    }

    /**
     * A stone (type 1) debris sprite starts 60 pixels left and 80 pixels up; other types start at
     * the barrier's own position. The debris moves to 50 pixels right and 100 pixels up over 0.2
     * s. If the barrier has no tiled region, nothing happens and the barrier stays.
     */
    public void onBarrierHit(Barrier barrier) {

        final Point p_begin = new Point();
        Point p_end = new Point();
        if (barrier.getType() == 1) {
            p_begin.set((int) barrier.getX() - 60, (int) barrier.getY() - 80);
        } else {
            p_begin.set((int) barrier.getX(), (int) barrier.getY());
        }
        if (barrier.getTiledTextureRegion() != null) {
            final Sprite barrierSprite = new AnimatedSprite(p_begin.x, p_begin.y, barrier.getTiledTextureRegion(), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
            ((AnimatedSprite) barrierSprite).animate(100, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                }

                @Override
                public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                    // Detaching from inside the animation callback is passed to the update thread,
                    // so the scene's child list is not changed while it is being walked.
                    WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable() {
                        public void run() {
                            pAnimatedSprite.detachSelf();
                        }
                    });
                }

            });
            p_end.set((int) barrier.getX() + 50, (int) barrier.getY() - 100);
            MoveModifier modifier = new MoveModifier(0.2f, barrierSprite.getX(), p_end.x, barrierSprite.getY(), p_end.y);
            barrierSprite.registerEntityModifier(modifier);
            this.getScene().getEntityManager().getEntity("Layer5").getEntity().attachChild(barrierSprite);
            // The hit barrier itself is removed through a scheduled detach, and only its debris
            // copy stays on screen.
            EntityUtil.secheduleDetach(barrier);
        }

    }

    /**
     * Uses the second region (index 1) of the bucket config for the broken bucket. The sprite
     * starts 20 pixels right and 20 pixels up from the bucket, flies 50 right and 100 up over 0.2
     * s, and the bucket is removed from the world.
     */
    public void onBucketHit(Bucket bucket) {
        TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager()
                .getTiledTextureRegion(getScene(), DataManager.getConfigManager().getGameConfig().getBucketConfig().getTiledTextureRegionConfig().get(1).getId());
        final Sprite bucketSprite = new AnimatedSprite(bucket.getX() + 20f, bucket.getY() - 20f, ttr, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());

        ((AnimatedSprite) bucketSprite).animate(100, false, new AnimatedSprite.IAnimationListener() {

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable() {
                    public void run() {
                        pAnimatedSprite.detachSelf();
                    }

                });
            }

        });

        if (bucketSprite != null) {
            MoveModifier modifier = new MoveModifier(0.2f, bucketSprite.getX(), bucketSprite.getX() + 50f, bucketSprite.getY(), bucketSprite.getY() - 100f);
            bucketSprite.registerEntityModifier(modifier);
            this.getScene().getEntityManager().getEntity("Layer5").getEntity().attachChild(bucketSprite);
            mGameWorld.removeBucket(bucket);
        }

    }

    /**
     * Senior enemies take their fight type and type from the spawn config, and both must be set
     * before init().
     */
    public void onMakeSeniorInfantry(Float x, Float y, GameObjectConfig goc) {
        Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
        MyCharacter enemy = this.getScene().getSeniorInfantryPool().obtainPoolItem();
        enemy.getEntity().setPosition(pos.x, pos.y);
        enemy.getEntity().setVisible(true);
        enemy.setFightType(goc.getFightType());
        enemy.setType(goc.getType());
        enemy.init();
        mGameWorld.addEnemy(enemy);
    }

    /**
     * Same order as senior infantry: fight type and type first, then init().
     */
    public void onMakeSeniorAssassin(Float x, Float y, GameObjectConfig goc) {
        Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
        MyCharacter enemy = this.getScene().getSeniorAssassinPool().obtainPoolItem();
        enemy.getEntity().setPosition(pos.x, pos.y);
        enemy.getEntity().setVisible(true);
        enemy.setFightType(goc.getFightType());
        enemy.setType(goc.getType());
        enemy.init();
        mGameWorld.addEnemy(enemy);
    }

    /**
     * Same order as senior infantry: fight type and type first, then init().
     */
    public void onMakeSeniorTengjia(Float x, Float y, GameObjectConfig goc) {
        Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
        MyCharacter enemy = this.getScene().getSeniorTengjiaPool().obtainPoolItem();
        enemy.getEntity().setPosition(pos.x, pos.y);
        enemy.getEntity().setVisible(true);
        enemy.setFightType(goc.getFightType());
        enemy.setType(goc.getType());
        enemy.init();
        mGameWorld.addEnemy(enemy);
    }

    /**
     * An enemy that runs past the knight is only removed from the world, with no damage or reward.
     */
    public void onEnemyPassed(MyCharacter character) {
        mGameWorld.removeEnemy(character);
    }

    /**
     * Touching an enemy is handled the same way as hitting a barrier.
     */
    public void onEnemyCollide(MyCharacter enemy) {
        onCollided();
    }

    // ===========================================================
    // Protected Methods
    // ===========================================================

    private void increasePower(Float power, boolean bySkill, Point point) {
        // Both branches add power and clamp at 1. A full bar triggers a release and adds one to
        // the persistent flight count, and a partial increase adds 1 to speed instead. In the
        // skill branch the bar is updated only after a power sprite flies from the given point to
        // (0, 0) in 0.5 s. If a release happened, that later update shows 0.
        if (bySkill) {
            Point endPoint = new Point();
            mPower += power;
            if (mPower >= 1f) {
                mPower = 1f;
                // The flight count is kept in the game data, and releasePower checks it for values
                // 1 and 3.
                gameData.knight_flying = gameData.knight_flying + 1;
                releasePower();
            } else {
                GameDefs.addSpeed(1f);
            }
            AnimatedSprite powerSprite = new AnimatedSprite(0, 0, WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(getScene(), "power"),
                    WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
            MoveModifier modifier = new MoveModifier(0.5f, point.x, endPoint.x, point.y, endPoint.y, new IEntityModifier.IEntityModifierListener() {
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                }

                public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                    EntityUtil.secheduleDetach(pEntity);
                    mPowerProgressBar.setProgress(mPower);
                }
            });
            powerSprite.animate(200);
            powerSprite.registerEntityModifier(modifier);
            // The flying power sprite is attached to the layer just above the knight's layer.
            this.getScene().getScene().getChild(GameDefs.KNIGHT_LAYER + 1).attachChild(powerSprite);
        } else {
            mPower += power;
            if (mPower >= 1f) {
                mPower = 1f;
                gameData.knight_flying = gameData.knight_flying + 1;
                releasePower();
            } else {
                GameDefs.addSpeed(1f);
            }
            mPowerProgressBar.setProgress(mPower);
        }
    }

    /**
     * Control is turned off first. The first and third releases unlock their achievements, and the
     * bar always empties. Only a knight that is not injured or dead actually flies; otherwise the
     * power is used up and control stays off.
     */
    private void releasePower() {
        mDisableControl = true;
        mKnight.clearShadow();

        if (!gameData.cj_nonstop_runner && gameData.knight_flying == 1) {   //申请成就--不停歇的跑者
            mGameWorld.unLockMap(AchievementData.achievementNonstopRunner().getUnlockPrompt());
            gameData.cj_nonstop_runner = true;
            AchievementData.saveAchievement();
            DataManager.getSaveLoadManager().saveGameData();
        }
        if (!gameData.cj_unbeatable_knight && gameData.knight_flying == 3) {   //申请成就--不可战胜的骑士
            mGameWorld.unLockMap(AchievementData.achievementUnbeatableKnight().getUnlockPrompt());
            gameData.cj_unbeatable_knight = true;
            AchievementData.saveAchievement();
            DataManager.getSaveLoadManager().saveGameData();
        }


        SoundManager.play("se_power_release");
        mPower = 0f;
        mPowerProgressBar.setProgress(mPower);

        if (!mKnight.injureOrDead()) {
            showFireEffect=true;
            VibratorManager.vibrate(4000L);
            this.getScene().showChildScene(GameScenes.GAME_POWER_SCENE);

            // The background runs at twice the total speed during flight, while the world moves at
            // twice the base speed. onFlyFinished restores both.
            this.getScene().getBackGroundManager().setSpeed(GameDefs.getTotalSpeed() * 2);
            mGameWorld.move(GameDefs.getSpeed() * 2);

            mKnight.fly();
            mDisableControl = false;
            this.getScene().setTouchValid(true);
        }
    }

    /**
     * The fire bar starts at 145 pixels wide and shrinks at 145/3.5 ≈ 41.4 pixels per second, so
     * it is gone after 3.5 s. After 1 s it is about 103.6 pixels wide.
     */
    protected void playRemoveSkill(float updateSecondsElapsed) {
        if (showFireEffect) {
            if (fireSprite == null) {
				//添加烈火特效(移动条子)
				TiledTextureRegion fire_ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(
						getScene(), "power_fire" );
				// The region is copied deeply because its texture X and width are changed each
				// frame below, which would otherwise change the shared region.
				fireSprite = new AnimatedSprite(55,34, fire_ttr.deepCopy(), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				getScene().getEntityManager().getEntity("Layer5").getEntity().attachChild(fireSprite);
            }
            sumSeconds+=updateSecondsElapsed;
            // At 60 frames per second a frame lasts about 0.0167 s, which cuts about 0.69 pixels.
            Float cutWidth=(145f/3.5f)*updateSecondsElapsed;//本帧剪去的宽度
            sumWidth+=cutWidth;

            // When the remaining width reaches zero, the sprite is scheduled for detach and the
            // timers reset, so the next release builds a new sprite.
            if(145-sumSeconds*(145f/3.5f)<=0){
                showFireEffect=false;
                EntityUtil.secheduleDetach(fireSprite);
                fireSprite=null;
                sumSeconds=0f;
                sumWidth=0f;
            }else{
                fireSprite.setWidth(145-sumSeconds*(145f/3.5f));

                TextureRegion txr=(TextureRegion) fireSprite.getTiledTextureRegion().getTextureRegion(0);
                // Moving the texture's left edge by the same amount as the cut keeps the right end
                // of the image in place while the bar shrinks from the left.
                txr.setTextureX(txr.getTextureX()+cutWidth);
                txr.setTextureWidth(145-sumSeconds*(145f/3.5f));

                fireSprite.setFlippedHorizontal(false);
            }

        }
    }

    /**
     * The knight runs from the off-screen start X to the play X at the configured height in 0.6 s.
     * When the move starts, it grants 0.6 + 1 = 1.6 s of invincibility, and when it ends,
     * onEntered runs.
     */
    private void enter() {
        mDisableControl = true;
        this.getScene().getKnight().run();
        this.getScene().getKnight().getEntity().setVisible(true);
        Point pos = new Point(GameDefs.Knight_initx.intValue(), mGameConfig.getKnightY().intValue());
        Point endPos = new Point(GameDefs.Knight_x.intValue(), mGameConfig.getKnightY().intValue());
        MoveModifier modifier = new MoveModifier(0.6f, pos.x, endPos.x, pos.y, endPos.y, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                onEnter(pModifier.getDuration());
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                onEntered();
            }

        });
        mKnight.getEntity().registerEntityModifier(modifier);
    }

    private void onEnter(Float time) {
        mKnight.setInvincible(time + 1f);
    }

    /**
     * Distance is cleared and scrolling starts only on the first entry. Every entry, including
     * re-entries after a hit, resets jumps, turns control and touch back on and resumes the
     * spawner.
     */
    private void onEntered() {
        if (!mStarted) {
            this.getScene().getBackGroundManager().clearMeters();
            this.getScene().getBackGroundManager().setSpeed(GameDefs.getTotalSpeed());
            mGameWorld.move(GameDefs.getSpeed());
            mStarted = true;
        }
        mKnight.resetJumpTimes();
        mDisableControl = false;
        this.getScene().setTouchValid(true);

        // Pairs with the pause in start(). After a hit it also resumes a spawner that onCollided
        // had delayed.
        mSpawner.resume();
    }

    /**
     * The knight leaves at 400 pixels per second, so the duration is distance / 400. For example,
     * going from X 300 to X -100 takes 1 s. When the move ends, enter() brings it back.
     */
    private void leave() {
        Point pos = new Point((int) mKnight.getEntity().getX(), (int) mKnight.getEntity().getY());
        Point endPos = new Point(GameDefs.Knight_initx.intValue(), this.getScene().getGameConfig().getKnightY().intValue());
        MoveModifier modifier = new MoveModifier((pos.x - endPos.x) / 400f, pos.x, endPos.x, pos.y, endPos.y, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                enter();
            }

        });
        // Clearing first stops any earlier move from fighting this one.
        mKnight.getEntity().clearEntityModifiers();
        mKnight.getEntity().registerEntityModifier(modifier);

    }

    /**
     * The duration is the distance to EnemyEndX divided by the current background speed, so the
     * enemy moves at scroll speed. The enemy is detached when it arrives.
     */
    private void enemyLeave(final MyCharacter enemy) {
        Point pos = new Point((int) enemy.getEntity().getX(), (int) enemy.getEntity().getY());
        enemy.getClass().getName().equals("Eagle");
        Point endPos = new Point(GameDefs.EnemyEndX.intValue(), pos.y);
        Float speed = this.getScene().getBackGroundManager().getSpeed();
        MoveModifier modifier = new MoveModifier((pos.x - endPos.x) / speed, pos.x, endPos.x, pos.y, endPos.y, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                EntityUtil.detach(enemy);
            }

        });
        enemy.getEntity().registerEntityModifier(modifier);
    }

    /**
     * Earlier moves are cleared and 10 gold flies off at once. The enemy then rises 30 pixels
     * right and 50 up while fading in, and drops back to its starting height while fading out,
     * each step taking 0.2 s. A boss drops a second coin at the top, for 20 gold in all.
     */
    private void enemyDied(final MyCharacter enemy) {
        enemy.getEntity().clearEntityModifiers();

        Point pos = new Point((int) enemy.getEntity().getX(), (int) enemy.getEntity().getY());
        Point endPos = new Point(pos.x + 30, pos.y - 50);
        Point endPos2 = new Point(pos.x + 30, pos.y);
        makeFlyGold(enemy.getEntity().getX(), enemy.getEntity().getY());

        final MoveModifier moveModifier2 = new MoveModifier(0.2f, endPos.x, endPos2.x, endPos.y, endPos2.y, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // Eagles are only detached. Other enemies are removed from the world, and a boss
                // also ends the boss fight.
                if (enemy.getClass() == Eagle.class) {
                    EntityUtil.detach(enemy);
                } else {
                    mGameWorld.removeEnemy(enemy);

                    if (enemy.isBoss()) {
                        mGameWorld.finishFightBoss();
                    }
                }
            }
        });
        final AlphaModifier almodifier2 = new AlphaModifier(0.2f, 1f, 0f);

        MoveModifier modifier = new MoveModifier(0.2f, pos.x, endPos.x, pos.y, endPos.y, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
            	if (enemy.isBoss()) {
                    makeFlyGold(enemy.getEntity().getX(), enemy.getEntity().getY());
                }
            	// The GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA blend factors let the fade-out show as
            	// growing transparency.
            	enemy.getCurrentState().getSprite().getAnimatedSprite().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                enemy.getEntity().registerEntityModifier(moveModifier2);
                enemy.getEntity().registerEntityModifier(almodifier2);
            }

        });
        AlphaModifier almodifier = new AlphaModifier(0.2f, 0f, 1f);
        enemy.getEntity().registerEntityModifier(modifier);
        enemy.getEntity().registerEntityModifier(almodifier);


    }

    /**
     * Stops the scroll and the world, locks control, leaves this procedure and queues the
     * game-over procedure, passing false.
     */
    private void gameOver() {
        this.getScene().getBackGroundManager().setSpeed(0f);
        mGameWorld.move(0f);

        mDisableControl = true;

        SoundManager.play("bgm_lose");
        this.exit();
        this.getScene().addProcedure(new GameOverProcedure(this.getScene(), false));
    }

    /**
     * This procedure is the spawner's listener, and the spawner reads the current map from the
     * activity.
     */
    private void createSpawner() {
        mSpawner = new RoundSpawner(this, RidingHeroActivity.getMap(), getScene());
    }
}
