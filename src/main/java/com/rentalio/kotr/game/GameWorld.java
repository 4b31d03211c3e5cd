/*
 * Runs the play field of a side-scrolling run: it holds the lists of barriers, buckets, wines,
 * golds, hearts and enemies that the scene adds, shifts them left on each move call, and returns
 * those that scroll past GameDefs.EnemyEndX to the scene's pools. The check methods test the
 * knight's hitbox against these entities and report hits, pickups and misses to a
 * GameWorldListener. The auto methods drive the tutorial alerts and a self-playing demo. fightBoss
 * and autoFightBoss start a boss minigame, tapping points or dragging handles along arcs, after
 * slowing the world to a tenth of its speed. A boss timer, a touch callback or the demo chain then
 * ends the fight through finishFightBoss or finishFightBossArc, which restore the saved speed.
 */
package com.rentalio.kotr.game;

import android.graphics.Point;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Assassin;
import com.rentalio.kotr.entity.Barrier;
import com.rentalio.kotr.entity.Bucket;
import com.rentalio.kotr.entity.Eagle;
import com.rentalio.kotr.entity.Gold;
import com.rentalio.kotr.entity.Heart;
import com.rentalio.kotr.entity.Infantry;
import com.rentalio.kotr.entity.Knight;
import com.rentalio.kotr.entity.MyCharacter;
import com.rentalio.kotr.entity.Props;
import com.rentalio.kotr.entity.SeniorAssassin;
import com.rentalio.kotr.entity.SeniorInfantry;
import com.rentalio.kotr.entity.SeniorTengjia;
import com.rentalio.kotr.entity.Tengjia;
import com.rentalio.kotr.entity.Wine;
import com.rentalio.kotr.game.data.AchievementData;
import com.rentalio.kotr.game.data.BossArcSprite;
import com.rentalio.kotr.game.data.BossBattleArc;
import com.rentalio.kotr.game.data.BossBattlePoint;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.audio.MusicManager;
import com.zenvetix.andengine.audio.SoundManager;
import com.zenvetix.andengine.entity.Image;
import com.zenvetix.andengine.time.IntervalTimer;
import com.zenvetix.andengine.time.TimeManager;
import com.zenvetix.andengine.time.Timer;
import com.zenvetix.andengine.util.EntityUtil;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Implements IntervalTimerListener so that the boss, arc, unlock-banner and finger-hide timers all
 * report to onTick, which tells them apart by comparing the timer instance against each field.
 */
public class GameWorld implements IntervalTimer.IntervalTimerListener {
	
	private Knight mKnight;
	private GameScene gScene;
	/**
	 * Last nonzero speed passed to move; every move helper subtracts it from an entity's x on each
	 * move call.
	 */
	private Float mSpeed = 0f;
	/**
	 * Active entities on screen, in the order they were added; each is removed and recycled once
	 * its x reaches GameDefs.EnemyEndX or it is consumed by a check.
	 */
	private ArrayList<Barrier> mBarriers = new ArrayList<Barrier>();
	private ArrayList<Gold> mGolds = new ArrayList<Gold>();
	private ArrayList<Heart> mHearts = new ArrayList<Heart>();
	private ArrayList<MyCharacter> mEnemies = new ArrayList<MyCharacter>();
	private List<Wine> mWines = new ArrayList<Wine>();
	private List<Sprite> mPoints = new ArrayList<Sprite>();
	private ArrayList<Bucket> mBuckets = new ArrayList<Bucket>();
	/**
	 * Gold collected in the current run, raised by addGoldNum and zeroed by resetGold; it drives
	 * the text_gold label and the gold achievements.
	 */
	private Long goldNum = 0L;
	/**
	 * Public counter that clearAll zeroes; this class never increments it.
	 */
	public Integer enemyKill = 0;
	/**
	 * Cleared by finishFightBoss() and by a lost boss fight; no method here sets it true.
	 */
	private boolean isFightBoss = false;
	/**
	 * Starts true and is set false when a boss fight begins; the touch callbacks only finish a
	 * fight while it is false, so completions arriving after the fight has ended do nothing.
	 */
	private boolean isFinishFightBoss = true;
	private GameData gameData;
	/**
	 * totalPoint is the number of tap points in the current point fight, and touchedPoint is how
	 * many have finished their tap animation.
	 */
	private int totalPoint = 0;
	private int touchedPoint = 0;
	/**
	 * Seconds the player gets in a boss minigame before the boss or arc timer fires.
	 */
	private Float bossFightTime = 4f;
	private boolean isCheckUnlockMap = false;
	public Integer gg = 0;
	private Float fightSpeed = 0.0f;
	private Float savedSpeed = 0.0f;
	/**
	 * Enemy of the current boss fight, handed to the listener when the fight ends.
	 */
	private MyCharacter boss;
	public ArrayList<MyCharacter> mRecycleEnemies;
	public ArrayList<Props> mRecycleProps;
	/**
	 * Holds the two arc guides and two draggable handles of an arc fight, plus the per-side
	 * finished flags the touch handlers set.
	 */
	private BossArcSprite bossArcSprite;
	private Timer bossTimer;
	private Timer bossArcTimer;
	/**
	 * Index of the point that the reveal and demo chains work on next; each chain sets it back to
	 * 0 after passing the last point.
	 */
	private int pointIndex = 0;
	private Timer unlockTimer;
	private Sprite unlockSprite;
	/**
	 * Timer that hides the right finger 0.2 s after the demo places it over a point.
	 */
	private Timer hideFingerTimer;
	/**
	 * 0 means no arc demo is running; 1 moves both handles along the upper arcs; 2 moves the left
	 * handle along the upper arc and the right handle along the lower arc.
	 */
	private int autoFightBossType = 0;
	/**
	 * Position in the BossBattleArc point lists, advanced by 2 on each autoMovePoint call.
	 */
	private int arcIndex = 0;

	/**
	 * Caches the GameData from DataManager once; the achievement flags are later read and written
	 * on this shared object.
	 */
	public GameWorld(Knight knight, GameScene gScene) {
		this.mKnight = knight;
		this.gScene = gScene;
		
		gameData = DataManager.getGameData();
	}
	
	/**
	 * Only clears the flag; the boolean overload finishFightBoss(boolean) does the teardown.
	 */
	public void finishFightBoss() {
		isFightBoss = false;
	}
  	
	public boolean isFightBoss() {
  		return isFightBoss;
  	}
	
	/**
	 * Starts the demo's tap sequence at the first point. It shows the right finger 6 px right of
	 * and 30 px below the point, starts a 0.2 s timer that hides the finger again, and fades and
	 * grows the point over 0.4 s. The fade's listener mlDis moves on to the next point in the same
	 * way, so one call runs the whole chain until finishFightBoss(false). automl calls it once the
	 * reveal chain has reached the end.
	 */
	public void autoTouchPoint(){
		// With no points there is nothing to tap, and reading index 0 would throw.
		if(mPoints == null || mPoints.size() == 0){
			return;
		}
		 gScene.getRightFinger().setVisible(true);
		 gScene.getRightFinger().setPosition(mPoints.get(0).getX() + 6, mPoints.get(0).getY() + 30);
		 hideFingerTimer = TimeManager.createIntervalTimer(0.2f, this);
		 
		 mPoints.get(0).setAlpha(1.0f);
		 // Standard alpha blending, so that the alpha fade from 1 to 0 shows on screen.
		 mPoints.get(0).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		 AlphaModifier af = new AlphaModifier(0.4f, 1.0f, 0.0f, mlDis);
		 ScaleModifier sm = new ScaleModifier(0.4f, 1.0f, 2.0f, new IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Detaches the point from the scene once it has grown to double size; it stays in
				// mPoints until clearFightBoss empties the list.
				EntityUtil.secheduleDetach(pItem);
			}
			 
		 });
		 mPoints.get(0).registerEntityModifier(af);
		 mPoints.get(0).registerEntityModifier(sm);
	}
	
	/**
	 * Steps the demo arc fight by one frame. It puts each handle on the arcIndex-th point of its
	 * arc list and the fingers beside the handles (92 px left for the left one, 6 px right for the
	 * right one, 30 px lower). arcIndex runs 0, 2, …, 56, 58; the call at 58 still places the
	 * handles and then resets, so 30 positions are shown and each arc list needs at least 59
	 * entries. The last step hides both fingers and wins the fight through
	 * finishFightBossArc(false).
	 */
	public void autoMovePoint(){
		// Returns at once while no demo arc fight is active or before any arc sprites exist.
		if(autoFightBossType == 0) return;
		if(bossArcSprite == null) return;
		if(autoFightBossType == 1){
			bossArcSprite.getLeft_touch().setPosition(BossBattleArc.getLeftUpArcPoint().get(arcIndex).getX(), BossBattleArc.getLeftUpArcPoint().get(arcIndex).getY());
			bossArcSprite.getRight_touch().setPosition(BossBattleArc.getRightUpArcPoint().get(arcIndex).getX(), BossBattleArc.getRightUpArcPoint().get(arcIndex).getY());
			gScene.getLeftFinger().setPosition(bossArcSprite.getLeft_touch().getX() - 92, bossArcSprite.getLeft_touch().getY() + 30);
			gScene.getRightFinger().setPosition(bossArcSprite.getRight_touch().getX() + 6, bossArcSprite.getRight_touch().getY() + 30);
		} else if(autoFightBossType == 2){
			bossArcSprite.getLeft_touch().setPosition(BossBattleArc.getLeftUpArcPoint().get(arcIndex).getX(), BossBattleArc.getLeftUpArcPoint().get(arcIndex).getY());
			bossArcSprite.getRight_touch().setPosition(BossBattleArc.getRightDownArcPoint().get(arcIndex).getX(), BossBattleArc.getRightDownArcPoint().get(arcIndex).getY());
			gScene.getLeftFinger().setPosition(bossArcSprite.getLeft_touch().getX() - 92, bossArcSprite.getLeft_touch().getY() + 30);
			gScene.getRightFinger().setPosition(bossArcSprite.getRight_touch().getX() + 6, bossArcSprite.getRight_touch().getY() + 30);
		}
		if(arcIndex < 57){
			arcIndex +=2;
		} else {
			arcIndex = 0;
			autoFightBossType = 0;
			gScene.getLeftFinger().setVisible(false);
			gScene.getRightFinger().setVisible(false);
			finishFightBossArc(false);
		}
	}
	
	
	/**
	 * Callbacks through which the world reports events to the scene. This class calls onCollided,
	 * onMiss, onEnemyCollide, onEnemyHit, addGold, onBarrierHit, onBucketHit and clearGold.
	 */
	public interface GameWorldListener {
		
		public void onJump();
		
		public void onFall();
		
		public void onAttack();
		
		public void onMiss();
		
		public void onCollided();
		
		public void onEnemyPassed(MyCharacter enemyCollided);
		
		public void onEnemyCollide(MyCharacter enemyCollided);
		
		/**
		 * isKilledByCollide is true only from killEmAll; attacks and won boss fights pass false.
		 */
		public void onEnemyHit(MyCharacter enemyCollided, boolean isKilledByCollide);
		
		public void addGold(Integer size);
		
		public void onBarrierHit(Barrier barrierCollided);
		
		public void onBucketHit(Bucket bucketCollided);
		
		public void disableControl();
		
		public void enableControl();
		
		public void clearGold();
		
	}
	
	/**
	 * Used without null checks by the check, attack, finish and clear methods, so it must be set
	 * before any of them runs.
	 */
	private GameWorldListener mListener;
	
	public void setListener(GameWorldListener listener) {
		mListener = listener;
	}
	
	public GameWorldListener getListener() {
		return mListener;
	}
	
	public Float getSpeed() {
		return mSpeed;
	}
	
	public Long getGoldNum() {
		return goldNum;
	}
	
	/**
	 * Stores the speed and shifts every active entity left by it. An entity already at or past
	 * GameDefs.EnemyEndX is removed and recycled instead of moved. A speed of exactly 0 is
	 * ignored: mSpeed keeps its old value and nothing moves. Eagles and buckets move 1.5 times as
	 * far as the others.
	 */
	public void move(Float speed) {
		if (speed != 0f) {
			mSpeed = speed;
			
			for (int i = 0; i < mBarriers.size(); i++) {
				Barrier barrier = mBarriers.get(i);
				if (barrier.getX() <= GameDefs.EnemyEndX) {
					removeBarrier(barrier);
					// The removal shifts later items one place down, so the index steps back to
					// visit the item that now sits at i.
					i--;	
					continue;
				}
				moveBarrier(barrier);
			}
			
			for (int i = 0; i < mEnemies.size(); i++) {
				MyCharacter enemy = mEnemies.get(i);
				if (enemy.getEntity().getX() <= GameDefs.EnemyEndX) {
					removeEnemy(enemy);
					i--;
					continue;
				}
			
				// The exact class is compared. An Eagle has its entity modifiers cleared before
				// moveEagle shifts it; every other enemy goes through moveEnemy.
				if(enemy.getClass() == Eagle.class){
					enemy.getEntity().clearEntityModifiers();
					moveEagle((Eagle)enemy);
				}else{
					moveEnemy(enemy);
				}
			}
			
			for (int i = 0; i < mWines.size(); i++) {
				Wine wine = mWines.get(i);
				if (wine.getX() <= GameDefs.EnemyEndX) {
					removeWine(wine);
					i--;
					continue;
				}
				moveWine(wine);
			}
			
			for (int i = 0; i < mGolds.size(); i++) {
				Gold gold = mGolds.get(i);
				if (gold.getX() <= GameDefs.EnemyEndX) {
					removeGold(gold);
					i--;
					continue;
				}
				moveGold(gold);
			}
			
			for (int i = 0; i < mHearts.size(); i++) {
				Heart heart = mHearts.get(i);
				if (heart.getX() <= GameDefs.EnemyEndX) {
					removeHeart(heart);
					i--;
					continue;
				}
				moveHeart(heart);
			}
			
			for (int i = 0; i < mBuckets.size(); i++) {
				Bucket bucket = mBuckets.get(i);
				if (bucket.getX() <= GameDefs.EnemyEndX) {
					removeBucket(bucket);
					i--;
					continue;
				}
				moveBucket(bucket);
			}
		}
	}
	
	/**
	 * Reports each barrier that overlaps the knight once. The knight's box starts at x plus the
	 * config offset, is 40 px narrower than the body width and ends 20 px above the sprite's
	 * bottom; the barrier's box comes from the getBarrier helpers. For example, with x 100, offset
	 * 10 and body width 120, the knight spans 110 to 190. The comparisons are inclusive, so
	 * touching edges count. setPassed keeps the same barrier from firing onCollided on later
	 * frames.
	 */
	public void checkBarrier() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth() - 40; 
		Integer knightUp = (int) mKnight.getEntity().getY();
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight() - 20.0f);
		
		for (Barrier barrier : mBarriers) {
			Integer barrierLeft = getBarrierLeft(barrier);
			Integer barrierRight = getBarrierRight(barrier);
			Integer barrierUp = getBarrierUp(barrier);
			Integer barrierDown = (int) (barrier.getY() + barrier.getHeight());
			
			if (!barrier.passed()) {
				if (knightLeft <= barrierRight && knightRight >= barrierLeft
						&& knightDown >= barrierUp && knightUp <= barrierDown) {	
					mListener.onCollided();
					barrier.setPassed();
				}
			}
		}
	}
	
	/**
	 * Triggers the one-time tutorial alerts. An unpassed barrier qualifies when its inset left
	 * edge is 1 to 79 px ahead of the knight's full right edge: a gap of 50 triggers, a gap of 80
	 * or 0 does not. The first type-0 barrier shows alert type 1. The first type-1 barrier shows
	 * alert type 3 and also settles the game speed. The showFirst and showThird flags make each
	 * alert fire only once.
	 */
	public void autoBarrier(){
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth(); 
		
		for (Barrier barrier : mBarriers) {
			Integer barrierLeft = getBarrierLeft(barrier);
			if (!barrier.passed()) {
				if(barrierLeft - knightRight < 80 && barrierLeft - knightRight > 0){	
					if(gScene.showFirst && barrier.getType() == 0){
						gScene.setType(1);
						gScene.showFirst = false;
						gScene.addFpsList(RidingHeroActivity.getFPSLogger().getFPS());
						gScene.showChildScene("AlertScene");
					} else if(gScene.showThird && barrier.getType() == 1){
						gScene.setType(3);
						gScene.showThird = false;
						gScene.showChildScene("AlertScene");
						gScene.addFpsList(RidingHeroActivity.getFPSLogger().getFPS());
						// If the scene's average FPS is 30 or below, the speed rises by 4 and
						// is_fast is set. Otherwise the speed is set back to its own value,
						// leaving it unchanged.
						if(gScene.getAverageFps() <= 30f){
							GameDefs.setSpeed(GameDefs.getSpeed() + 4.0f);
							DataManager.getGameData().is_fast = true;
						} else {
							GameDefs.setSpeed(GameDefs.getSpeed());
							DataManager.getGameData().is_fast = false;
						}
						gScene.clearFps();
						// Clears show_course and saves the game data right away, so the speed
						// choice and the flag are stored together.
						DataManager.getGameData().show_course = false;
						DataManager.getSaveLoadManager().saveGameData();
					} 
				}
			}
		}
	}
	
	/**
	 * Hitbox left edge by barrier type: types 0 and 2 are inset 20 px, type 1 is inset 30 px, and
	 * any other type uses the raw x. For example, a type-1 barrier at x 300 starts at 330.
	 */
	public Integer getBarrierLeft(Barrier barrier) {
		if (barrier.getType() == 0) {
			return (int) barrier.getX() + 20;
		} else if (barrier.getType() == 1) {
			return (int) barrier.getX() + 30;
		} else if (barrier.getType() == 2) {
			return (int) barrier.getX() + 20;
		}
		
		return (int) barrier.getX();
	}
	
	/**
	 * Hitbox right edge: types 1 and 2 stop 30 px short of the full width, while type 0 and
	 * unknown types use it all. For example, a type-2 barrier at x 300 with width 100 ends at 370.
	 */
	public Integer getBarrierRight(Barrier barrier) {
		if (barrier.getType() == 0) {
			return (int) (barrier.getX() + barrier.getWidth());
		} else if (barrier.getType() == 1) {
			return (int) (barrier.getX() + barrier.getWidth() - 30.0f);
		} else if (barrier.getType() == 2) {
			return (int) (barrier.getX() + barrier.getWidth() - 30.0f);
		}
		
		return (int) (barrier.getX() + barrier.getWidth());
	}
	
	/**
	 * Types 0 and 1 lower the hitbox top by 40 px; other types use the raw y. The bottom is
	 * computed by the caller from the full height.
	 */
	public Integer getBarrierUp(Barrier barrier) {
		if (barrier.getType() == 0) {
			return (int) barrier.getY() + 40;
		} else if (barrier.getType() == 1) {
			return (int) barrier.getY() + 40;
		}
		
		return (int) barrier.getY();
	}
	
	/**
	 * Picks up at most one wine per call and returns true when it does. The knight's box is raised
	 * by 20 px and is 60 px narrower than the body. A wine that overlaps leaves mWines at once, so
	 * move and later checks no longer see it. It then flies to (110, 80) over 0.3 s and is
	 * recycled when it arrives.
	 */
	public boolean checkWine() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth() - 60;
		Integer knightUp = (int) mKnight.getEntity().getY() - 20;
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight());
		
		for (int i = 0; i < mWines.size(); i++) {
			Wine wine = mWines.get(i);
			
			Integer wineLeft = (int) wine.getX();
			Integer wineRight = (int) (wineLeft + wine.getWidth());
			Integer wineUp = (int) wine.getY();
			Integer wineDown = (int) (wineUp + wine.getHeight());
			
			// A separating-axis test: if any of these holds, the boxes do not overlap and the
			// empty branch skips the wine.
			if (knightLeft > wineRight
					|| knightRight < wineLeft
					|| knightDown < wineUp
					|| knightUp > wineDown) {
				
			} else {
				SoundManager.play("se_wine");
				mWines.remove(i--);
				
				// Drops any running modifiers so that only the fly-to-counter move acts on the
				// wine.
				wine.clearEntityModifiers();
				wine.registerEntityModifier(new MoveModifier(0.3f, wine.getX(), 110.0f, wine.getY(), 80.0f, new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// The wine was already taken off mWines, so this call only hides it and
						// returns it to the pool.
						removeWine(wine);
					}
				}));
				
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Same one-time overlap report as checkBarrier, but with raw bucket bounds and the knight's
	 * full sprite height.
	 */
	public void checkBucket() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth() - 40; 
		Integer knightUp = (int) mKnight.getEntity().getY();
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight());
		
		for (Bucket bucket : mBuckets) {
			Integer bucketLeft = (int) bucket.getX();
			Integer bucketRight = (int) (bucketLeft + bucket.getWidth());
			Integer bucketUp = (int) bucket.getY();
			Integer bucketDown = (int) (bucketUp + bucket.getHeight());
			
			if (!bucket.passed()) {
				if (knightLeft <= bucketRight && knightRight >= bucketLeft
						&& knightDown >= bucketUp && knightUp <= bucketDown) {					
					mListener.onCollided();
					bucket.setPassed();
				}
			}
		}
	}
	
	/**
	 * Demo handling of buckets. When an unpassed bucket's left edge is 1 to 39 px ahead of the
	 * knight's full right edge, it shows the left finger at (-56, 386), makes the knight jump and
	 * marks the bucket passed, which also keeps checkBucket from reporting it. Once a passed
	 * bucket's right edge is more than 40 px behind the knight's left edge, it hides the finger,
	 * makes the knight fall and stops scanning for this call.
	 */
	public void autoBucket(){
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth(); 
		
		for (Bucket bucket : mBuckets) {
			Integer bucketLeft = (int) bucket.getX();
			Integer bucketRight = (int) (bucketLeft + bucket.getWidth());
			
			if (!bucket.passed()) {
				if(bucketLeft - knightRight < 40 && bucketLeft - knightRight > 0){
					gScene.getLeftFinger().setVisible(true);
					gScene.getLeftFinger().setPosition(-56f, 386f);
					mKnight.jump();
					bucket.setPassed();
				}
			} else if(bucket.passed()) { 
				if(knightLeft - bucketRight > 40){
					gScene.getLeftFinger().setVisible(false);
					mKnight.fall();
					break;
				}
			}

		}
	}
	
	/**
	 * Collects at most one gold per call. The knight's box is 40 px narrower than the body and the
	 * gold uses its raw bounds. A gold that overlaps is worth 10 and leaves mGolds at once. It
	 * then flies to (570, 52) over 0.5 s before being recycled.
	 */
	public void checkGold() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth() - 40; 
		Integer knightUp = (int) mKnight.getEntity().getY();
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight());
		
		for (int i = 0; i < mGolds.size(); i++) {
			final Gold gold = mGolds.get(i);
			
			Integer goldLeft = (int) gold.getX();
			Integer goldRight = (int) (gold.getX() + gold.getWidth());
			Integer goldUp = (int) gold.getY();
			Integer goldDown = (int) (gold.getY() + gold.getHeight());
			
			if (knightLeft > goldRight
					|| knightRight < goldLeft
					|| knightDown < goldUp
					|| knightUp > goldDown) {
				
			} else {
				addGoldNum(10);
				SoundManager.play("se_gold");
				mGolds.remove(i--);
				
				gold.registerEntityModifier(new MoveModifier(0.5f, gold.getX(), 570f, gold.getY(), 52f, new IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						removeGold(gold);
					}
				}));
				
				break;
			}
		}
	}
	
	/**
	 * Notifies the listener first, then adds the amount to the run total and shows it on the
	 * text_gold label. The gold achievements compare with >=, so a total that jumps past a
	 * threshold still unlocks it. Each flag is set and saved straight away, so each unlock happens
	 * once. If both thresholds are crossed in one call, both banners are requested and the second
	 * prompt's text is the one displayed.
	 */
	public void addGoldNum(Integer num) {
		mListener.addGold(num);
		goldNum += num;
		
		Text text = (Text) gScene.getEntityManager().getEntity("text_gold").getEntity();
		text.setText(goldNum.toString());
		
		if (!gameData.cj_gold_master) {
			if (goldNum >= GameDefs.ACHIEVEMENT_GOLD_MASTER) {
				unLockMap(AchievementData.achievementGoldMaster().getUnlockPrompt());
				gameData.cj_gold_master = true;
				//调用成就保存接口
				AchievementData.saveAchievement();
				//调用游戏保存接口
				DataManager.getSaveLoadManager().saveGameData();
			}
		}
		
		if (!gameData.cj_gold_king) {
			if (goldNum >= GameDefs.ACHIEVEMENT_GOLD_KING) {
				unLockMap(AchievementData.achievementGoldKing().getUnlockPrompt());
				gameData.cj_gold_king = true;
				//调用成就保存接口
				AchievementData.saveAchievement();
				//调用游戏保存接口
				DataManager.getSaveLoadManager().saveGameData();
			}
		}
	}
	
	/**
	 * Picks up at most one heart per call, using a heart box inset 10 px on every side and a
	 * knight box 50 px narrower than the body. The heart is consumed even at full health. Hit
	 * points rise by 1 only while they are below 3, and the scene's HP display is updated to
	 * match.
	 */
	public void checkHeart() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth() - 50; 
		Integer knightUp = (int) mKnight.getEntity().getY();
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight());
		
		for (int i = 0; i < mHearts.size(); i++) {
			final Heart heart = mHearts.get(i);
			
			Integer heartLeft = (int) heart.getX() + 10;
			Integer heartRight = (int) (heart.getX() + heart.getWidth() - 10.0f);
			Integer heartUp = (int) heart.getY() + 10;
			Integer heartDown = (int) (heart.getY() + heart.getHeight() - 10.0f);
			
			if (knightLeft > heartRight
					|| knightRight < heartLeft
					|| knightDown < heartUp
					|| knightUp > heartDown) {
				
			} else {
				if (gScene.getKnight().getConfig().getHp() < 3.0f) {
					gScene.getKnight().getConfig().setHp(gScene.getKnight().getConfig().getHp() + 1.0f);
					gScene.getKnightHp().setHp(gScene.getKnight().getConfig().getHp());
				}

				SoundManager.play("se_heart");
				removeHeart(heart);
				
				break;
			}
		}
	}
	
	/**
	 * Zeroes the run total and the label only; the listener is not told, and clearAll calls
	 * clearGold on it separately.
	 */
	public void resetGold() {
		goldNum = 0L;
		 
		Text text = (Text) gScene.getEntityManager().getEntity("text_gold").getEntity();
		text.setText(goldNum.toString());
	}
	
	/**
	 * Counts barriers whose point two-thirds of the way across lies left of the knight's raw x,
	 * without the offset. Each is marked passed, so it is counted only once, and barriers already
	 * passed by a collision are skipped. For example, a barrier at x 100 with width 90 gives 160,
	 * so a knight at x 170 counts it. The result is 0 when none qualify.
	 */
	public Integer checkPassedBarrier() {
		Integer count = 0;
		
		Integer knightLeft = (int) mKnight.getEntity().getX();
		
		for (Barrier barrier : mBarriers) {
			Integer barrierRight = (int) (barrier.getX() + barrier.getWidth() * 2.0f / 3.0f);
			
			if (barrierRight < knightLeft) {
				if (barrier.passed() == false) {
					barrier.setPassed();
					
					count++;
				}
			}
		}
		
		return count;
	}
	
	/**
	 * Reports each enemy that overlaps the knight once through onEnemyCollide. The knight's box is
	 * moved down 30 px and is 50 px narrower than the body; the enemy's top is 40 px below its
	 * entity y.
	 */
	public void checkEnemy() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth() - 50; 
		Integer knightUp = (int) mKnight.getEntity().getY() + 30;
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight());
		
		for (MyCharacter enemy : mEnemies) {
			Integer enemyLeft = (int) enemy.getEntity().getX() + enemy.getConfig().getOffset();
			Integer enemyRight = enemyLeft + enemy.getConfig().getBodyWidth(); 
			Integer enemyUp = (int) enemy.getEntity().getY() + 40;
			Integer enemyDown = (int) (enemyUp + enemy.getCurrentState().getSprite().getAnimatedSprite().getHeight());
			
			if (!enemy.passed()) {
				if (knightLeft <= enemyRight && knightRight >= enemyLeft
						&& knightDown >= enemyUp && knightUp <= enemyDown) {					
					mListener.onEnemyCollide(enemy);
					enemy.setPassed();
				}
			}
		}
	}
	
	/**
	 * Shows the enemy tutorial alert (type 2) when an unpassed enemy's offset left edge is 1 to 79
	 * px ahead of the knight's full right edge. Clearing showSecond makes it fire only for the
	 * first such enemy.
	 */
	public void autoEnemy(){
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth();
		for (MyCharacter enemy : mEnemies) {
			Integer enemyLeft = (int) enemy.getEntity().getX() + enemy.getConfig().getOffset();
			
			if(gScene.showSecond && !enemy.passed() && enemyLeft - knightRight < 80 && enemyLeft - knightRight > 0){
				gScene.setType(2);
				gScene.showSecond = false;
				gScene.addFpsList(RidingHeroActivity.getFPSLogger().getFPS());
				gScene.showChildScene("AlertScene");
			}
		}
	}
	
	/**
	 * Starts an interactive boss fight. It marks the fight unfinished, turns scene touch handling
	 * off, slows the world, weather and animations, stops the run music and shows the boss
	 * backdrop. In point mode the player taps the points as the ml chain reveals them one by one,
	 * and tapping all of them before the timer fires wins. In arc mode the player drags both
	 * handles along their arcs into the end zones. Either way, a timer of bossFightTime seconds
	 * makes onTick settle the fight unless it was won first.
	 */
	public void fightBoss(MyCharacter enemy){
		SoundManager.play("boss_begin");
		
		isFinishFightBoss = false;
		
		hideController();
		
		boss = enemy;
		
		// savedSpeed keeps the speed from before the fight so clearFightBoss and finishFightBossArc
		// can restore it with move(savedSpeed). The world runs at a tenth during the fight, e.g. 12
		// becomes 1.2.
		savedSpeed = mSpeed;
		
		// Example: a speed of 12 becomes 1.2.
		fightSpeed = savedSpeed / 10.0f;
		gScene.getBackGroundManager().setSpeed(fightSpeed);
		move(fightSpeed);
		
		if("summer".equals(RidingHeroActivity.getMap())){
			gScene.getRaining().slowRain();
		} else if("autumn".equals(RidingHeroActivity.getMap())){
			gScene.getSanding().slowSand();
		} else if("winter".equals(RidingHeroActivity.getMap())){
			gScene.getSnowing().slowSnow();
		}
		
		// The argument is the frame time in milliseconds, so both characters animate slowly at
		// 200; the finish methods set it back to 66.
		enemy.getCurrentState().getSprite().getAnimatedSprite().animate(200);
		mKnight.getCurrentState().getSprite().getAnimatedSprite().animate(200);
		
		MusicManager.stop("music_run");
	 	
		gScene.getEntityManager().getEntity("boss_bg").show();
		 
		// An enemy without a fight type fights in point mode.
		if(enemy.getFightType() == null){
			enemy.setFightType("point");
		} 
		if("point".equals(enemy.getFightType())){
			gScene.getEntityManager().getEntity("boss_pointbg").show();
			
			// The point list for this enemy type sets totalPoint; it must not be empty, because
			// index pointIndex is read below.
			List<Point> plist = BossBattlePoint.getBossBattlePoint(enemy.getType());
			totalPoint = plist.size();
			 
			for (int i = 0; i < totalPoint; i++) {
				final int j  = i;
				Sprite p_touch = new Sprite(plist.get(j).x, plist.get(j).y, WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_point"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager()) {
					// Per-sprite flag, so repeated taps on the same point start its animation only
					// once.
					boolean isTouched = false;
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Only the finger-up event counts as a tap.
						if (pSceneTouchEvent.isActionUp()) {
							if(isTouched) return true;
							isTouched = true;
							setAlpha(1.0f);
							setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
							AlphaModifier af = new AlphaModifier(0.2f, 1.0f, 0.0f);
							ScaleModifier sm = new ScaleModifier(0.2f, 1.0f, 2.0f, new IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									EntityUtil.secheduleDetach(pItem);
									// A tap is counted when its 0.2 s scale animation ends, not at
									// the touch itself, so onTick sees only the taps that have
									// finished animating.
									touchedPoint += 1;
									// After the timer or another path has ended the fight, a late
									// finishing tap only adds to the count.
									if(!isFinishFightBoss){
										if(touchedPoint == totalPoint){
											finishFightBoss(false);
										}
									}
									isTouched = true;
								}
							 });
							registerEntityModifier(af);
							registerEntityModifier(sm);
						}
						return true;
					}
				};
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(p_touch);
				gScene.getScene().registerTouchArea(p_touch);
				p_touch.setVisible(false);
				mPoints.add(p_touch);
			}
			// Shows the point at pointIndex and fades it in over 0.2 s; the ml listener then
			// reveals the next point in turn.
			mPoints.get(pointIndex).setVisible(true);
			mPoints.get(pointIndex).registerEntityModifier(new AlphaModifier(0.2f, 0.0f, 1.0f, ml));
			
			// When this fires, onTick loses the fight unless every point has been counted.
			bossTimer = TimeManager.createIntervalTimer(bossFightTime, this);
			
		} else if("arc".equals(enemy.getFightType())){			
			bossArcSprite = new BossArcSprite();
			// When no arc setup exists for this enemy type, this branch creates no sprites and no
			// timer.
			BossBattleArc barc = BossBattleArc.getPosition(enemy.getType());
			if(barc != null){
				TextureRegion arcRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_arc");
				Sprite left_arc = new Sprite(BossBattleArc.arc_left.x, BossBattleArc.arc_left.y, arcRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				Sprite right_arc = new Sprite(BossBattleArc.arc_right.x, BossBattleArc.arc_right.y, arcRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				
				// An arc marked "right" is the same texture turned 180 degrees.
				if(barc.getLeftArc().equals("right")){
					left_arc.setRotation(180f);
				}
				
				if(barc.getRightArc().equals("right")){
					right_arc.setRotation(180f);
				}
				
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(left_arc);
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(right_arc);
				
				bossArcSprite.setLeft_arc(left_arc);
				bossArcSprite.setRight_arc(right_arc);
				
				Sprite left_touch = new Sprite(barc.getLeftBeginPoint().x, barc.getLeftBeginPoint().y, WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_point"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// While a drag stays inside this side's arc, the handle follows the
						// finger, centred under it. Leaving the arc snaps the handle back to its
						// start point.
						if (pSceneTouchEvent.isActionMove()) {
							if(BossBattleArc.checkInArc("left", barc, pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
								setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
								
								// The end zone is the box 76 px wide and 78 px tall to the right
								// of and below the end point. For example, with the end point at
								// (300, 200), a touch at (340, 240) is inside it and (380, 240) is
								// not.
								if(pSceneTouchEvent.getX() > barc.getLeftEndPoint().x 
								  && pSceneTouchEvent.getX() < barc.getLeftEndPoint().x + 76
								  && pSceneTouchEvent.getY() > barc.getLeftEndPoint().y
								  && pSceneTouchEvent.getY() < barc.getLeftEndPoint().y + 78){
									// Removes the handle and marks this side done; the fight is
									// won only once both sides are done and the fight is still
									// open.
									EntityUtil.secheduleDetach(this);
									bossArcSprite.setIs_finish_left(true);
									if(!isFinishFightBoss){
										if(bossArcSprite.getIs_finish_left() && bossArcSprite.getIs_finish_right()){
											finishFightBossArc(false);
										}
									}
								}
							} else {
								setPosition(barc.getLeftBeginPoint().x, barc.getLeftBeginPoint().y);
							}
						}
						
						// Releasing inside the end zone also finishes the side; releasing anywhere
						// else sends the handle back to its start.
						if (pSceneTouchEvent.isActionUp()) {
							if(pSceneTouchEvent.getX() > barc.getLeftEndPoint().x 
							  && pSceneTouchEvent.getX() < barc.getLeftEndPoint().x + 76
							  && pSceneTouchEvent.getY() > barc.getLeftEndPoint().y
							  && pSceneTouchEvent.getY() < barc.getLeftEndPoint().y + 78){
								EntityUtil.secheduleDetach(this);
								bossArcSprite.setIs_finish_left(true);
								if(!isFinishFightBoss){
									if(bossArcSprite.getIs_finish_left() && bossArcSprite.getIs_finish_right()){
										finishFightBossArc(false);
									}
								}
							} else {
								setPosition(barc.getLeftBeginPoint().x, barc.getLeftBeginPoint().y);
							}
							
						}
						return true;
					}
				};
				
				Sprite right_touch = new Sprite(barc.getRightBeginPoint().x, barc.getRightBeginPoint().y, WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_point"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionMove()) {
							if(BossBattleArc.checkInArc("right", barc, pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
								setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
								if(pSceneTouchEvent.getX() > barc.getRightEndPoint().x 
								   && pSceneTouchEvent.getX() < barc.getRightEndPoint().x + 76
								   && pSceneTouchEvent.getY() > barc.getRightEndPoint().y
								   && pSceneTouchEvent.getY() < barc.getRightEndPoint().y + 78){
									EntityUtil.secheduleDetach(this);
									bossArcSprite.setIs_finish_right(true);
									if(!isFinishFightBoss){	  
										if(bossArcSprite.getIs_finish_left() && bossArcSprite.getIs_finish_right()){
											finishFightBossArc(false);
										}
									}
								}
							} else {
								setPosition(barc.getRightBeginPoint().x, barc.getRightBeginPoint().y);
							}
						}
						
						if (pSceneTouchEvent.isActionUp()) {
							if(pSceneTouchEvent.getX() > barc.getRightEndPoint().x 
							   && pSceneTouchEvent.getX() < barc.getRightEndPoint().x + 76
							   && pSceneTouchEvent.getY() > barc.getRightEndPoint().y
							   && pSceneTouchEvent.getY() < barc.getRightEndPoint().y + 78){
								EntityUtil.secheduleDetach(this);
								bossArcSprite.setIs_finish_right(true);
								if(!isFinishFightBoss){	  
									if(bossArcSprite.getIs_finish_left() && bossArcSprite.getIs_finish_right()){
										finishFightBossArc(false);
									}
								}
							} else {
								setPosition(barc.getRightBeginPoint().x, barc.getRightBeginPoint().y);
							}
						}
						return true;
					}
				};
				
				bossArcSprite.setLeft_touch(left_touch);
				bossArcSprite.setRight_touch(right_touch);
				
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(left_touch);
				gScene.getScene().registerTouchArea(left_touch);
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(right_touch);
				gScene.getScene().registerTouchArea(right_touch);
				
				// Keeps move events going to the handle pressed first, even when the finger moves
				// faster than the handle follows.
				gScene.getScene().setTouchAreaBindingOnActionDownEnabled(true); 
				
				// When this fires, onTick wins the fight if both sides are done and loses it
				// otherwise.
				bossArcTimer = TimeManager.createIntervalTimer(bossFightTime, this);
			}
		}
		
	}
	
	/**
	 * Sets up the same boss fight as fightBoss, but the game plays it itself. Point sprites get no
	 * touch handler: the automl reveal chain ends by calling autoTouchPoint, whose tap chain calls
	 * finishFightBoss(false). In arc mode the handles are plain sprites that autoMovePoint moves
	 * through autoFightBossType. No boss timer is created here, so the fight ends only when one of
	 * these chains finishes.
	 */
	public void autoFightBoss(MyCharacter enemy){
		SoundManager.play("boss_begin");
		
		isFinishFightBoss = false;
		
		hideController();
		
		boss = enemy;
		
		savedSpeed = mSpeed;
		
		fightSpeed = savedSpeed / 10.0f;
		gScene.getBackGroundManager().setSpeed(fightSpeed);
		move(fightSpeed);
		
		if("summer".equals(RidingHeroActivity.getMap())){
			gScene.getRaining().slowRain();
		} else if("autumn".equals(RidingHeroActivity.getMap())){
			gScene.getSanding().slowSand();
		} else if("winter".equals(RidingHeroActivity.getMap())){
			gScene.getSnowing().slowSnow();
		}
		
		enemy.getCurrentState().getSprite().getAnimatedSprite().animate(200);
		mKnight.getCurrentState().getSprite().getAnimatedSprite().animate(200);
		
		MusicManager.stop("music_run");
	 	
		gScene.getEntityManager().getEntity("boss_bg").show();
		 
		if(enemy.getFightType() == null){
			enemy.setFightType("point");
		} 
		if("point".equals(enemy.getFightType())){
			gScene.getEntityManager().getEntity("boss_pointbg").show();
			
			List<Point> plist = BossBattlePoint.getBossBattlePoint(enemy.getType());
			totalPoint = plist.size();
			 
			for (int i = 0; i < totalPoint; i++) {
				final int j  = i;
				Sprite p_touch = new Sprite(plist.get(j).x, plist.get(j).y, WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_point"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(p_touch);
				gScene.getScene().registerTouchArea(p_touch);
				p_touch.setVisible(false);
				mPoints.add(p_touch);
			}
			mPoints.get(pointIndex).setVisible(true);
			mPoints.get(pointIndex).registerEntityModifier(new AlphaModifier(0.2f, 0.0f, 1.0f, automl));
			
		} else if("arc".equals(enemy.getFightType())){			
			bossArcSprite = new BossArcSprite();
			
			String type;
			// The exact class picks the arc setup: SeniorTengjia uses setup "1" with both upper
			// arcs, and any other enemy uses "5" with the right handle on the lower arc. The
			// enemy's own type is not consulted.
			if(enemy.getClass() == SeniorTengjia.class){
				type = "1";
			} else {
				type = "5";
			}
			
			BossBattleArc barc = BossBattleArc.getPosition(type);
			if(barc != null){
				TextureRegion arcRegion = WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_arc");
				Sprite left_arc = new Sprite(BossBattleArc.arc_left.x, BossBattleArc.arc_left.y, arcRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				Sprite right_arc = new Sprite(BossBattleArc.arc_right.x, BossBattleArc.arc_right.y, arcRegion, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				
				if(barc.getLeftArc().equals("right")){
					left_arc.setRotation(180f);
				}
				
				if(barc.getRightArc().equals("right")){
					right_arc.setRotation(180f);
				}
				
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(left_arc);
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(right_arc);
				
				bossArcSprite.setLeft_arc(left_arc);
				bossArcSprite.setRight_arc(right_arc);
				
				Sprite left_touch = new Sprite(barc.getLeftBeginPoint().x, barc.getLeftBeginPoint().y, WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_point"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				
				Sprite right_touch = new Sprite(barc.getRightBeginPoint().x, barc.getRightBeginPoint().y, WSWAndEngineActivity.getResourceManager().getTextureRegion(gScene, "boss_point"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
				
				bossArcSprite.setLeft_touch(left_touch);
				bossArcSprite.setRight_touch(right_touch);
				
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(left_touch);
				gScene.getScene().getChild(GameDefs.BOSS_FIGHT_LAYER).attachChild(right_touch);
				
				gScene.getLeftFinger().setVisible(true);
				// Puts each finger 6 px right of and 30 px below its handle; from then on
				// autoMovePoint positions them on every step.
				gScene.getLeftFinger().setPosition(bossArcSprite.getLeft_touch().getX() + 6, bossArcSprite.getLeft_touch().getY() + 30);
				gScene.getRightFinger().setVisible(true);
				gScene.getRightFinger().setPosition(bossArcSprite.getRight_touch().getX() + 6, bossArcSprite.getRight_touch().getY() + 30);
				if(type.equals("1")){
					autoFightBossType = 1;
				} else {
					autoFightBossType = 2;
				}
			}
		}
		
	}
	
	/**
	 * Continues the reveal chain of a player fight. Each finished fade-in advances pointIndex and
	 * fades in the next point. Once the index reaches the list size it goes back to 0. For
	 * example, with 3 points: after point 0 comes index 1, then 2, then 3, which equals the size
	 * and resets to 0.
	 */
	IEntityModifierListener ml = new IEntityModifierListener(){
		 
		 @Override
		 public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

			pointIndex += 1;
			if(pointIndex < mPoints.size()){
				mPoints.get(pointIndex).setVisible(true);
				mPoints.get(pointIndex).registerEntityModifier(new AlphaModifier(0.2f, 0.0f, 1.0f, ml));
			}
			if(pointIndex == mPoints.size()){
				pointIndex = 0;
			}
			
		 }

		 @Override
		 public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			 
		 }

	};
	
	/**
	 * Same reveal chain for the demo fight, except that reaching the end also starts
	 * autoTouchPoint, which works through the points again from index 0.
	 */
	IEntityModifierListener automl = new IEntityModifierListener(){
		 
		 @Override
		 public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

			pointIndex += 1;
			if(pointIndex < mPoints.size()){
				mPoints.get(pointIndex).setVisible(true);
				mPoints.get(pointIndex).registerEntityModifier(new AlphaModifier(0.2f, 0.0f, 1.0f, automl));
			}
			if(pointIndex == mPoints.size()){
				pointIndex = 0;
				autoTouchPoint();
			}
			
		 }

		 @Override
		 public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			 
		 }

	};
	
	/**
	 * Continues the demo's tap chain. When a point's 0.4 s fade-out ends, it advances pointIndex,
	 * moves the right finger onto the next point with a fresh 0.2 s hide timer, and fades and
	 * grows that point in turn. After the last point it resets the index and wins the fight
	 * through finishFightBoss(false).
	 */
	IEntityModifierListener mlDis = new IEntityModifierListener(){
		 
		 @Override
		 public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

			pointIndex += 1;
			if(pointIndex < mPoints.size()){
				gScene.getRightFinger().setVisible(true);
				gScene.getRightFinger().setPosition(mPoints.get(pointIndex).getX() + 6, mPoints.get(pointIndex).getY() + 30);
				hideFingerTimer = TimeManager.createIntervalTimer(0.2f, gScene.getGameWorld());
				 
				mPoints.get(pointIndex).setAlpha(1.0f);
				mPoints.get(pointIndex).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				AlphaModifier af = new AlphaModifier(0.4f, 1.0f, 0.0f, mlDis);
				ScaleModifier sm = new ScaleModifier(0.4f, 1.0f, 2.0f, new IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						EntityUtil.secheduleDetach(pItem);
					}
					 
				 });
				mPoints.get(pointIndex).registerEntityModifier(af);
				mPoints.get(pointIndex).registerEntityModifier(sm);
			}
			if(pointIndex == mPoints.size()){
				pointIndex = 0;
				finishFightBoss(false);
			}
			
		 }

		 @Override
		 public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			 
		 }

	};
	
	/**
	 * Plays the 0.2 s tap animation on a point and detaches it afterwards, without touching
	 * touchedPoint.
	 */
	public void clearPoint(Sprite p_touch){
		p_touch.setAlpha(1.0f);
		p_touch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		AlphaModifier af = new AlphaModifier(0.2f, 1.0f, 0.0f);
		ScaleModifier sm = new ScaleModifier(0.2f, 1.0f, 2.0f, new IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				EntityUtil.secheduleDetach(pItem);
			}
			 
		 });
		p_touch.registerEntityModifier(af);
		p_touch.registerEntityModifier(sm);
	}
	
	/**
	 * Ends a point fight. Animation speed and touch control are restored, the fight is marked
	 * finished, and the point sprites are cleared. isHit true means the player lost: isFightBoss
	 * is cleared and the boss is reported as colliding with the knight. False means a win: the
	 * knight runs on and the boss is reported hit. The boss timer is destroyed at the end.
	 */
	public void finishFightBoss(boolean isHit){
		mKnight.getCurrentState().getSprite().getAnimatedSprite().animate(66);

		showController();
		
		// Set before the teardown and the listener calls, so tap animations that finish afterwards
		// cannot end the fight a second time.
		isFinishFightBoss = true;
		
		clearFightBoss();

		// Reset here so that the next point fight counts from zero.
		touchedPoint = 0;
		
		if(isHit){
		    isFightBoss = false;
		    mListener.onEnemyCollide(boss);
		} else {
			mKnight.run();
			mListener.onEnemyHit(boss, false);
		}
	
		TimeManager.destroyTimer(bossTimer);
	    bossTimer = null;
	}
	
	/**
	 * Detaches all point sprites and empties mPoints, hides both boss backdrops and recovers the
	 * map's weather. World entities go back to the speed saved when the fight began, and the
	 * background goes back to GameDefs.getTotalSpeed().
	 */
	public void clearFightBoss(){
		
		for(Sprite p_touch : mPoints){
			if(p_touch != null){
				EntityUtil.secheduleDetach(p_touch);
			}
	    }
	    mPoints.clear();
		gScene.getEntityManager().getEntity("boss_bg").hide();
		gScene.getEntityManager().getEntity("boss_pointbg").hide();

		move(savedSpeed);
		
		gScene.getBackGroundManager().setSpeed(GameDefs.getTotalSpeed());
		
		if("summer".equals(RidingHeroActivity.getMap())){
			gScene.getRaining().recoverRain();
		} else if("autumn".equals(RidingHeroActivity.getMap())){
			gScene.getSanding().recoverSand();
		} else if("winter".equals(RidingHeroActivity.getMap())){
			gScene.getSnowing().recoverSnow();
		}
	}
	
	/**
	 * Ends an arc fight in the same way as finishFightBoss(boolean), with the same meaning of
	 * isHit. Here the arc sprites are cleared when present and the background goes back to
	 * GameDefs.getSpeed().
	 */
	public void finishFightBossArc(boolean isHit){
		mKnight.getCurrentState().getSprite().getAnimatedSprite().animate(66);
		
		showController();
		
		isFinishFightBoss = true;
		
		if(bossArcSprite != null){
			bossArcSprite.clearBossArcSprite();
		}
		
		gScene.getEntityManager().getEntity("boss_bg").hide();
		gScene.getBackGroundManager().setSpeed(GameDefs.getSpeed());
		
		move(savedSpeed);
		
		if("summer".equals(RidingHeroActivity.getMap())){
			gScene.getRaining().recoverRain();
		}else if("autumn".equals(RidingHeroActivity.getMap())){
			gScene.getSanding().recoverSand();
		}else if("winter".equals(RidingHeroActivity.getMap())){
			gScene.getSnowing().recoverSnow();
		}
	    
		if(isHit){
		    isFightBoss = false;
		    mListener.onEnemyCollide(boss);
		} else {
			mKnight.run();
			mListener.onEnemyHit(boss, false);
		}
		
		TimeManager.destroyTimer(bossArcTimer);
		bossArcTimer = null;
	}
	
	/**
	 * Resolves a sword swing. The attack box runs from the knight's x plus offset to 40 px past
	 * the sprite's right edge and covers the sprite's full height. For example, x 100, offset 10
	 * and sprite width 150 give 110 to 290. Every unpassed enemy that overlaps is reported hit and
	 * taken off mEnemies without being recycled here. onMiss fires only when nothing was hit.
	 */
	public void onCharacterAttack() {
		Integer knightLeft = (int) mKnight.getEntity().getX() + mKnight.getConfig().getOffset();
		Integer knightRight = (int) (mKnight.getEntity().getX() + mKnight.getCurrentState().getSprite().getAnimatedSprite().getWidth()) + 40;
		Integer knightUp = (int) mKnight.getEntity().getY();
		Integer knightDown = (int) (knightUp + mKnight.getCurrentState().getSprite().getAnimatedSprite().getHeight());
		
		boolean missed = true;
		
		for (int i = 0; i < mEnemies.size(); i++) {
			MyCharacter enemy = mEnemies.get(i);
			
			Integer enemyLeft = (int) enemy.getEntity().getX() + enemy.getConfig().getOffset();
			Integer enemyRight = enemyLeft + enemy.getConfig().getBodyWidth(); 
			Integer enemyUp = (int) enemy.getEntity().getY();
			Integer enemyDown = (int) (enemyUp + enemy.getCurrentState().getSprite().getAnimatedSprite().getHeight());
			
			if (!enemy.passed()) {
				if (knightLeft <= enemyRight && knightRight >= enemyLeft
						&& knightDown >= enemyUp && knightUp <= enemyDown) {					
					missed = false;
					
					mListener.onEnemyHit(enemy, false);
					enemy.setPassed();
					// Removes the enemy at i and steps back, so the loop then visits the item that
					// moved into its slot.
					mEnemies.remove(i--);
				}
			}
		}
		
		if (missed) {
			mListener.onMiss();
		}
	}
	
	/**
	 * Clears everything that overlaps the knight horizontally, ignoring height, using the raw x
	 * and body width. Enemies are reported killed by collision and removed. A type-2 barrier is
	 * only marked passed and keeps scrolling; other barriers are reported and removed. Buckets are
	 * marked passed and reported but stay in the list. The pickup checks then run, so a gold, wine
	 * and heart within reach are collected as well.
	 */
	public void killEmAll() {
		Integer knightLeft = (int) mKnight.getEntity().getX();
		Integer knightRight = knightLeft + mKnight.getConfig().getBodyWidth();
		
		for (int i = 0; i < mEnemies.size(); i++) {
			MyCharacter enemy = mEnemies.get(i);
			
			Integer enemyLeft = (int) enemy.getEntity().getX();
			Integer enemyRight = enemyLeft + enemy.getConfig().getBodyWidth(); 
			
			if (enemyLeft <= knightRight && enemyRight >= knightLeft) {
				if (enemy.passed() == false) {
					mListener.onEnemyHit(enemy, true);
					
					enemy.setPassed();
					mEnemies.remove(enemy);
					i--;	
				}
			}
		}
		
		for (int i = 0; i < mBarriers.size(); i++) {
			Barrier barrier = mBarriers.get(i);
			
			Integer barrierLeft = getBarrierLeft(barrier);
			Integer barrierRight = getBarrierRight(barrier);
			
			if (barrier.passed() == false) {
				if (knightLeft <= barrierRight && knightRight >= barrierLeft) {
					if (barrier.getType() == 2) {
						barrier.setPassed();
					} else {
						mListener.onBarrierHit(barrier);
						mBarriers.remove(i--);
					}
				}
			}
		}
		
		for (int i = 0; i < mBuckets.size(); i++) {
			Bucket bucket = mBuckets.get(i);
			
			Integer bucketLeft = (int) bucket.getX();
			Integer bucketRight = bucketLeft + (int) bucket.getWidth();
			
			if (bucket.passed() == false) {
				if (knightLeft <= bucketRight && knightRight >= bucketLeft) {
					bucket.setPassed();
					mListener.onBucketHit(bucket);
				}
			}
		}
		
		checkGold();
		checkWine();
		checkHeart();
	}
	
	public void addBarrier(Barrier barrier) {
		mBarriers.add(barrier);
	}
	
	/**
	 * Hides the barrier, returns it to the pool for its own type and drops it from the list.
	 */
	public void removeBarrier(Barrier barrier) {
		barrier.setVisible(false);
		gScene.getBarriersPool(barrier.getType()).recyclePoolItem(barrier);
		mBarriers.remove(barrier);
	}
	
	private void moveBarrier(Barrier barrier) {
		if (mSpeed != 0f) {
			barrier.setPosition(barrier.getX() - mSpeed, barrier.getY());
		}
	}
	
	public void addWine(Wine wine) {
		mWines.add(wine);
	}
	
	/**
	 * Recycles before hiding; calling it for a wine already taken off mWines leaves the list as it
	 * was.
	 */
	public void removeWine(Wine wine) {	
		gScene.getWinePool().recyclePoolItem(wine);
		wine.setVisible(false);
		mWines.remove(wine);
	}
	
	public void addBucket(Bucket bucket) {
		mBuckets.add(bucket);
	}
	
	public void removeBucket(Bucket bucket) {
		bucket.setVisible(false);
		gScene.getBucketPool().recyclePoolItem(bucket);
		mBuckets.remove(bucket);
	}
	
	private void moveWine(Wine wine) {
		if (mSpeed != 0f) {
			wine.setPosition(wine.getX() - mSpeed, wine.getY());
		}
	}
	
	public void addGold(Gold gold) {
		mGolds.add(gold);
	}
	
	public void removeGold(Gold gold) {
		gold.setVisible(false);
		gScene.getGoldPool().recyclePoolItem(gold);
		mGolds.remove(gold);
	}
	
	public void addHeart(Heart heart) {
		mHearts.add(heart);
	}
	
	public void removeHeart(Heart heart) {
		gScene.getHeartPool().recyclePoolItem(heart);
		heart.setVisible(false);
		mHearts.remove(heart);
	}
	
	public void addEnemy(MyCharacter enemy) {
		mEnemies.add(enemy);
	}
	
	/**
	 * Eagles are detached from the scene rather than pooled; every other enemy is hidden and
	 * returned to its class's pool.
	 */
	public void removeEnemy(MyCharacter enemy) {
		if(enemy.getClass() == Eagle.class){
			EntityUtil.detach(enemy);
		}else{
			enemy.getEntity().setVisible(false);
			recycleEnemy(enemy);
		}
		mEnemies.remove(enemy);
	}
	
	/**
	 * Picks the pool by exact class. Any class not listed here goes back to no pool.
	 */
	public void recycleEnemy(MyCharacter enemy) {
		if(enemy.getClass() == Infantry.class){
			gScene.getInfantryPool().recyclePoolItem((Infantry)enemy);
		}else if( enemy.getClass() == Assassin.class){
			gScene.getAssassinPool().recyclePoolItem((Assassin)enemy);
		}else if( enemy.getClass() == Tengjia.class){
			gScene.getTengjiaPool().recyclePoolItem((Tengjia)enemy);
		}else if( enemy.getClass() == SeniorInfantry.class){
			gScene.getSeniorInfantryPool().recyclePoolItem((SeniorInfantry)enemy);
		}else if( enemy.getClass() == SeniorAssassin.class){
			gScene.getSeniorAssassinPool().recyclePoolItem((SeniorAssassin)enemy);
		}else if( enemy.getClass() == SeniorTengjia.class){
			gScene.getSeniorTengjiaPool().recyclePoolItem((SeniorTengjia)enemy);
		}else if( enemy.getClass() == Eagle.class){
			gScene.getEaglePool().recyclePoolItem((Eagle)enemy);
		}
	}
	
	private void moveEnemy(MyCharacter enemy) {
		if (mSpeed != 0f) {
			enemy.getEntity().setPosition(enemy.getEntity().getX() - mSpeed, enemy.getEntity().getY());
		}
	}
	
	public void moveGold(Gold gold) {
		if (mSpeed != 0f) {
			gold.setPosition(gold.getX() - mSpeed, gold.getY());
		}
	}
	
	public void moveHeart(Heart heart) {
		if (mSpeed != 0f) {
			heart.setPosition(heart.getX() - mSpeed, heart.getY());
		}
	}
	
	/**
	 * Eagles fly 1.5 times the world speed: a speed of 8 moves them 12 px per call.
	 */
	public void moveEagle(Eagle eagle) {
		if (mSpeed != 0f) {
			eagle.getEntity().setPosition(eagle.getEntity().getX() - mSpeed * 1.5f, eagle.getEntity().getY());
		}
	}
	
	/**
	 * Buckets also move 1.5 times the world speed, so they close in faster than barriers do.
	 */
	public void moveBucket(Bucket bucket) {
		if (mSpeed != 0f) {
			bucket.setPosition(bucket.getX() - mSpeed * 1.5f, bucket.getY());
		}
	}
	
	/**
	 * Resets the world for a new run. Every active entity is recycled and hidden and every list is
	 * emptied. The listener's gold and the gold label are cleared, and the meters, enemyKill and
	 * knight_flying are reset. The tent backdrops are hidden.
	 */
	public void clearAll() {
		for (MyCharacter c: mEnemies) {
			recycleEnemy(c);
			c.getEntity().setVisible(false);
		}
		mEnemies.clear();
		for (Barrier b : mBarriers) {
			gScene.getBarriersPool(b.getType()).recyclePoolItem(b);
			b.setVisible(false);
		}
		mBarriers.clear();
		for(Gold g : mGolds){
			gScene.getGoldPool().recyclePoolItem(g);
			g.setVisible(false);
		}
		mGolds.clear();
		for(Wine w : mWines){
			gScene.getWinePool().recyclePoolItem(w);
			w.setVisible(false);
		}
		mWines.clear();
		for(Bucket bu : mBuckets){
			gScene.getBucketPool().recyclePoolItem(bu);
			bu.setVisible(false);
		}
		mBuckets.clear();
		for(Heart ht : mHearts){
			gScene.getHeartPool().recyclePoolItem(ht);
			ht.setVisible(false);
		}
		mHearts.clear();
		mListener.clearGold();
		gScene.getBackGroundManager().clearMeters();
		resetGold();
		enemyKill = 0;
		gameData.knight_flying = 0;
		gScene.getEntityManager().getEntity("tent_bg").hide();
		gScene.getEntityManager().getEntity("tent_fg").hide();
	}
	
	/**
	 * Performs only the entity part of clearAll, leaving gold, meters, counters and backdrops as
	 * they are.
	 */
	public void clearObject() {
		for (MyCharacter c: mEnemies) {
			recycleEnemy(c);
			c.getEntity().setVisible(false);
		}
		mEnemies.clear();
		for (Barrier b : mBarriers) {
			gScene.getBarriersPool(b.getType()).recyclePoolItem(b);
			b.setVisible(false);
		}
		mBarriers.clear();
		for(Gold g : mGolds){
			gScene.getGoldPool().recyclePoolItem(g);
			g.setVisible(false);
		}
		mGolds.clear();
		for(Wine w : mWines){
			gScene.getWinePool().recyclePoolItem(w);
			w.setVisible(false);
		}
		mWines.clear();
		for(Bucket bu : mBuckets){
			gScene.getBucketPool().recyclePoolItem(bu);
			bu.setVisible(false);
		}
		mBuckets.clear();
		for(Heart ht : mHearts){
			gScene.getHeartPool().recyclePoolItem(ht);
			ht.setVisible(false);
		}
		mHearts.clear();
	}

	/**
	 * Dispatches on which timer fired. The boss timer settles a point fight and the arc timer
	 * settles an arc fight. The unlock timer slides the banner away, and the finger timer hides
	 * the demo finger.
	 */
	@Override
	public void onTick(IntervalTimer timer) {		
		if (timer == bossTimer) {
			// For example, with 5 points and 4 counted, the fight is lost: finishFightBoss(true).
			if (touchedPoint != totalPoint){
				finishFightBoss(true);
			} else {
				finishFightBoss(false);
			}
			TimeManager.destroyTimer(bossTimer);
			bossTimer = null;
		} else if(timer == bossArcTimer){
			// Both handles reached their end zones before time ran out, so the fight is won.
			if(bossArcSprite.getIs_finish_left() && bossArcSprite.getIs_finish_right()){
				bossArcSprite.clearBossArcSprite();
				finishFightBossArc(false);
			} else {
				finishFightBossArc(true);
			}
			TimeManager.destroyTimer(bossArcTimer);
			bossTimer = null;
		} else if (timer == unlockTimer) {
			if (unlockSprite != null) {
				Point p = new Point((int) unlockSprite.getX(), (int) unlockSprite.getY());
				// Slides the banner from its current y down to 480 over 0.5 s and hides the bar
				// and the text afterwards; the hiding is skipped when the scene's entity manager
				// is null by then.
				MoveYModifier mod = new MoveYModifier(0.5f, p.y, 480, new IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						if(gScene.getEntityManager() != null){
							gScene.getEntityManager().getEntity("unlock_bar").hide();
							gScene.getEntityManager().getEntity("unlock_text").hide();
						}
					}
				});
				
				unlockSprite.registerEntityModifier(mod);
			}
			TimeManager.destroyTimer(unlockTimer);
			unlockTimer = null;
		} else if(timer == hideFingerTimer){
			gScene.getRightFinger().setVisible(false);
			TimeManager.destroyTimer(hideFingerTimer);
			hideFingerTimer = null;
		}
	}
	
	/**
	 * Destroys every timer that is still set, so none of them can call onTick after the world
	 * stops.
	 */
	public void stopTimer(){
		if (bossTimer != null) {
			TimeManager.destroyTimer(bossTimer);
		}
		if(bossArcTimer != null){
			TimeManager.destroyTimer(bossArcTimer);
		}
		if (unlockTimer != null) {
			TimeManager.destroyTimer(unlockTimer);
		}
		if (hideFingerTimer != null) {
			TimeManager.destroyTimer(hideFingerTimer);
		}
	}
	
	//解锁地图
	public void checkUnLockMap() {
		// Each distance achievement is tested for equality with the meter count, so it fires on a
		// call where the count is exactly that value. Its flag is then set and saved, so it fires
		// once.
		Long meters = gScene.getMeters().longValue();
		
		if (!gameData.cj_runner) {
			if (meters.intValue() == GameDefs.ACHIEVEMENT_RUNNER) {	
				unLockMap(AchievementData.achievementRunner().getUnlockPrompt());
				gameData.cj_runner = true;
				//调用成就保存接口
				AchievementData.saveAchievement();
				//调用游戏保存接口
				DataManager.getSaveLoadManager().saveGameData();
			}
		}
	
		if (!gameData.cj_knight) {
			if (meters.intValue() == GameDefs.ACHIEVEMENT_KNIGHT) {	
				unLockMap(AchievementData.achievementKnight().getUnlockPrompt());
				gameData.cj_knight = true;
				//调用成就保存接口
				AchievementData.saveAchievement();
				//调用游戏保存接口
				DataManager.getSaveLoadManager().saveGameData();
			}
		}
	}
	
	/**
	 * Shows an achievement banner with the given prompt in red. The text is moved under the bar,
	 * which is placed at (192, 402) and slides up from y 480 over 0.5 s. A 5 s timer then makes
	 * onTick slide the banner back down and hide it.
	 */
	public void unLockMap(String un_text) {
		gScene.getEntityManager().getEntity("unlock_bar").show();
		gScene.getEntityManager().getEntity("unlock_text").show();
		
		unlockSprite = ((Image)gScene.getEntityManager().getEntity("unlock_bar")).getEntity();
		Text text = (Text)gScene.getEntityManager().getEntity("unlock_text").getEntity();
		
		gScene.getEntityManager().getEntity("unlock_text").getEntity().setColor(1f, 0.0f, 0.0f);
		((Text)gScene.getEntityManager().getEntity("unlock_text").getEntity()).setText(un_text);
		// Making the text a child of the bar lets the slide animations move both together.
		text.detachSelf();
		unlockSprite.attachChild(text);
		unlockSprite.setPosition(192, 402);
		Point p = new Point((int) unlockSprite.getX(), (int) unlockSprite.getY());
		unlockSprite.registerEntityModifier(new MoveYModifier(0.5f, 480, p.y));
		unlockTimer = TimeManager.createIntervalTimer(5.0f, this);
	}
	
	/**
	 * Turns off the scene's touch handling during a boss fight; showController turns it back on.
	 */
	public void hideController() {
		gScene.setTouchValid(false);
	}
	
	public void showController() {
		gScene.setTouchValid(true);
	}
}
