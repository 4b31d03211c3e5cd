/*
 * Runs one course of play on a GameScene: start() wires the scene's knight, HP bar, power bar,
 * score UI and GameWorld to this object as listener, starts and at once pauses a CourseSpawner,
 * then slides the knight in with enter(). When that slide finishes, onEntered() starts background
 * and world scrolling, sets mStarted and resumes the spawner, and from then on update() drives the
 * spawner and the world's checks each frame. Spawner callbacks (onMake*) take pooled objects,
 * place them at the configured barrier start X and hand them to GameWorld; world and knight
 * callbacks play hit, collision and flight effects. mDisableControl gates all player input and is
 * raised during every scripted move. The course ends through onEndSpawn() or gameOver(), both of
 * which call exit(), which saves game data and queues a GameProcedure.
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
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.game.spawner.CourseSpawner;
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
 * Acts as the listener for the spawner, the game world and the knight, so all spawn, hit and jump
 * events come back into this class.
 */
public class GameCourseProcedure extends BaseProcedure implements
		SpawnerListener,GameWorld.GameWorldListener,Knight.KnightListener {
	
	private CourseSpawner mSpawner;
	private KnightHp mKnightHp;
	private Knight mKnight;
	private ScoreUi mScoreUi;
	private GameWorld mGameWorld;
	private ProgressBar mPowerProgressBar;
	
	private GameConfig mGameConfig;
	
	/**
	 * False until the first onEntered(); until then update() does nothing.
	 */
	private boolean mStarted = false;
	/**
	 * While true, onJump, onFall, onAttack and onCollided ignore input; it starts true and is only
	 * cleared in onEntered() and releasePower().
	 */
	private boolean mDisableControl = true;
	/**
	 * Fill level of the power bar, kept in 0..1: it is clamped to 1 and then reset to 0 by
	 * releasePower().
	 */
	private Float mPower;
	/**
	 * A single blood sprite reused for every hit: it is detached from the last enemy and attached
	 * to the next.
	 */
	private AnimatedSprite hitSprite;
	private GameData gameData;
	private AnimatedSprite fireSprite;
	/**
	 * True while the fire effect of a power release is still shrinking; playRemoveSkill() clears
	 * it.
	 */
	private boolean powerReleasing;
	/**
	 * Seconds elapsed in the current fire effect; reset to 0 when the effect ends.
	 */
	private Float sumSeconds = 0F;
	private Float sumWidth = 0F;
	
	public GameCourseProcedure(GameScene scene) {
		super(scene);
		// Taken once at construction; increasePower() counts power releases on this object.
		this.gameData = DataManager.getGameData();
	}

	@Override
	public void disableControl() {
		mDisableControl = true;
	}
	
	@Override
	public void enableControl() {
		mDisableControl = false;
	}
	
	@Override
	public void addGold(Integer num) {
		mScoreUi.setAddGold(num);
	}
	
	@Override
	public void clearGold(){
		mScoreUi.clearGold();
	}
	
	@Override
	public void onEvent(String event) {

		// Events are plain strings compared with equals, so an unknown event falls through with no
		// effect.
		if(event.equals(GameEvents.JUMP)) {
			onJump();
		}
		else if(event.equals(GameEvents.FALL)) {
			onFall();
		}
		else if(event.equals(GameEvents.ATTACK)) {
			onAttack();
		}
		else if(event.equals(GameEvents.ENTER_CHILD_SCENE)) {
			// Run music is stopped only while the knight is running, so opening a child scene at
			// another time leaves the music alone.
			if(mKnight != null && mKnight.isRunning()) {
				MusicManager.stop("music_run");
			}
		}
		else if(event.equals(GameEvents.LEAVE_CHILD_SCENE)) {
			if(mKnight != null && mKnight.isRunning()) {
				MusicManager.play("music_run");
			}
		}
	}
	
	@Override
	public void start() {
        // Config must be read before enter(), which uses the knight Y from it.
        mGameConfig = this.getScene().getGameConfig();
		// 隐藏弹出后黑色遮罩层
		this.getScene().getEntityManager().getEntity("screen_mask").hide();
		this.getScene().getBackGroundManager().setSpeed(0F);
		
		// create spawner
		createSpawner();
		
		// get power progress bar
		mPower = 0F;
		mPowerProgressBar = (ProgressBar)this.getScene().getEntityManager()
				.getEntity("power_progress");
		mPowerProgressBar.setProgress(mPower);
		
		// get knight
		mKnight = this.getScene().getKnight();
		mKnight.setJumpListener(this);
		
		mKnightHp = this.getScene().getKnightHp();
		
		// The ScoreUi built here is what addGold() and clearGold() forward to, so those must not
		// be called before start().
		mScoreUi = new ScoreUi(this.getScene());
		
		mGameWorld = getScene().getGameWorld();
		mGameWorld.setListener(this);

        TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(getScene(),"blood");
        Point size = new Point((int)ttr.getWidth(),(int)ttr.getHeight());
		// Offset is relative to the enemy the sprite is later attached to; for a 100x80 region it
		// sits at (-30, -32).
		this.hitSprite = new AnimatedSprite(0F-size.x*0.3f, 0F-size.y*0.4f,
                ttr, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		
		powerReleasing = false;
		
		
		// Starting then pausing keeps the spawner ready while nothing spawns; onEntered() calls
		// resume().
		mSpawner.start();
		mSpawner.pause();
		// Slow devices get a higher game speed: with a measured average of 25 fps or less and a
		// configured speed of 10, GameDefs speed becomes 14.
		if(this.getScene().getAverageFps()<=25){
			GameDefs.setSpeed(mGameConfig.getSpeed() + 4F);
		}else{
			GameDefs.setSpeed(mGameConfig.getSpeed());
		}
		// Resets the FPS measurement so exit() judges only the frames of this course.
		this.getScene().clearFps();
		// enter() needs mKnight and mGameConfig, so it must follow their assignment above.
		enter();
        if(this.getScene().getGameData().round==1){
            SoundManager.play("se_enter");
        }

		mDisableControl = true;
		
		
	}

	@Override
	public void update(float updateSecondsElapsed) {
		// Nothing is updated until the knight's first entry has finished and set mStarted.
		if(mStarted) {
			mSpawner.update(updateSecondsElapsed);
			if(mKnight != null) {
				// While flying, every enemy is cleared each frame and the fire effect advances,
				// and wine, barriers and gold are not checked.
				if(mKnight.isFlying()){
					mGameWorld.killEmAll();
					playRemoveSkill(updateSecondsElapsed);
				}else{
					if(mGameWorld.checkWine()){//吃到酒
						// Each wine adds 0.5 power, so two wines fill the bar and trigger a
						// release.
						increasePower(0.5F,false,new Point((int)mKnight.getEntity().getX(),(int)mKnight.getEntity().getY()));
					}
					mGameWorld.autoBarrier();
					mGameWorld.autoEnemy();  
					mGameWorld.checkGold();
					mGameWorld.autoEnemy();
				}
				// Runs every frame whether or not the knight is flying.
				mGameWorld.autoMovePoint();
			}
		}
	}
	
	// 自己角色跳跃事件
	@Override
	public void onJump() {
		if(!mDisableControl)
			mKnight.jump();
	}

	// 自己角色下坠事件
	@Override
	public void onFall() {
		if(!mDisableControl)
			mKnight.fall();
	}
	
	// 自己角色攻击事件
	@Override
	public void onAttack() {
		if(!mDisableControl) {
			// The world is told of the attack only when the knight actually started one.
			if(mKnight.attack())
				mGameWorld.onCharacterAttack();
		}
	}
	
	public void exit() {
		super.exit();
		
		// onEndSpawn() nulls mSpawner before calling exit(), so in that path the spawner is not
		// reset or stopped here.
		if(mSpawner != null) {
			mSpawner.reset();
			mSpawner.stop();
		}

		// Uses a threshold of 32 fps, not the 25 used in start(), to store is_fast in the saved
		// game data.
		if(this.getScene().getAverageFps()<=32){
			getScene().getGameData().is_fast = true;
 		}else{
 			getScene().getGameData().is_fast = false;
 		}
		// Both flags are written before the save call so that the save includes them.
		this.getScene().getGameData().show_course = false;
 		DataManager.getSaveLoadManager().saveGameData();
 		
		// Detaches this object from the knight's jump callbacks before the next procedure takes
		// over.
		mKnight.setJumpListener(null);
		
 		// Queued on every exit path, including gameOver(), which then adds a GameOverProcedure as
 		// well.
 		this.getScene().addProcedure(
 				new GameProcedure(this.getScene()));
	}
	
	public void onMakeBarrier(Integer type) {
		// Type 0 uses barrier Y, 1 stone Y and 2 hole Y; any other type keeps the barrier Y set
		// here.
		Float y = mGameConfig.getBarrierY();
        if(type == 0) {
            y = mGameConfig.getBarrierY();
        }
        else if(type == 1) {
            y = mGameConfig.getStoneY();
        }
        else if(type == 2) {
            y = mGameConfig.getHoleY();
        }

		// Each type has its own pool, so the Y chosen above must match the pool's barrier kind.
		Barrier barrier = this.getScene().getBarriersPool(type).obtainPoolItem();
		barrier.setPosition(mGameConfig.getBarrierInitialX(), y);
		barrier.setVisible(true);
		// Pooled barriers are reused, so their passed state is reset before they re-enter the
		// world.
		barrier.noPassed();
		mGameWorld.addBarrier(barrier);
	}


	@Override
	public void onMakeWine(Float x,Float y) {
		// The spawner's x is ignored; every item starts at the configured barrier start X.
		Float w_y = y;
       if(y==null){
    	   w_y = mGameConfig.getGoldY();
       }
        Wine wine = this.getScene().getWinePool().obtainPoolItem();
        wine.setPosition(mGameConfig.getBarrierInitialX(), w_y);
        wine.setVisible(true);
        // Bob of 5 pixels up and back over one second in total; the Y values are read once, after
        // setPosition, so they are based on w_y.
        SequenceEntityModifier sem = new SequenceEntityModifier(
  			     new MoveYModifier(0.5f,wine.getY(),wine.getY()-5f),
  			     new MoveYModifier(0.5f,wine.getY()-5f,wine.getY()));
        wine.registerEntityModifier(new LoopEntityModifier(sem));
        mGameWorld.addWine(wine);
	}

    @Override
    public void onEndSpawn() {
        // 关卡已经走完
    	 
    	if(!mKnight.isFlying()){
    		this.getScene().getBackGroundManager().setFinalMeters();
    		this.clearGold();
    		getScene().getBackGroundManager().clearMeters();
    		this.getScene().getBackGroundManager().setColor(1f, 200, 150, 100,null);
    		// Slides the knight back to its initial X and config Y over one second;
    		// RoundStartProcedure is added only when the slide ends, while exit() below queues a
    		// GameProcedure at once.
    		mKnight.getEntity().registerEntityModifier(new MoveModifier(1,
	        		mKnight.getEntity().getX(),
	        		GameDefs.Knight_initx.floatValue(),
	        		mKnight.getEntity().getY(),
	        		this.getScene().getGameConfig().getKnightY().floatValue(),new IEntityModifier.IEntityModifierListener(){
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
								
						}
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							getScene().addProcedure(
					 				new RoundStartProcedure(getScene()));
							MusicManager.stop("music_run");
						}
	        }));
    		
    		// Nulled first so that exit() skips its spawner reset and stop.
    		mSpawner = null;
    		exit();
    	}
    }

	@Override
	public void onCollided() {
		// Invincibility or an already disabled control makes the collision a no-op, so several
		// collisions in one frame cost only one hit.
		if((!mKnight.isInvincible()) && (!mDisableControl)) {

			mDisableControl = true;

			SoundManager.play("se_injure");
			VibratorManager.vibrate();
			// Deals one point of damage, then the HP bar is refreshed from the knight's config.
			mKnight.onAttacked(1f, false);
			mKnightHp.setHp(mKnight.getConfig().getHp());
			if(mKnight.isAlive()) {

				// Grants 2 seconds of invincibility (1 plus the extra second in onEnter), and
				// leave() then walks the knight out and back in.
				onEnter(1F);
				leave();
			}
			else {
				// A dead knight slides from Knight_x to its initial X in 0.5 seconds at its
				// current Y before gameOver() runs.
				Point pos = new Point(GameDefs.Knight_x.intValue(), (int)mKnight.getEntity().getY());
				Point endPos = new Point(GameDefs.Knight_initx.intValue(), (int)mKnight.getEntity().getY());

				MoveModifier modifier = new MoveModifier(0.5F,
														pos.x, endPos.x,
														pos.y, endPos.y,
														new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {

                        gameOver();
					}
				});

				// Earlier movement modifiers are cleared so they cannot fight the death slide.
				mKnight.getEntity().clearEntityModifiers();
				mKnight.getEntity().registerEntityModifier(modifier);
			}
		}
	}

	/**
	 * Adds power and, at 1 or more, clamps and fires releasePower(); with catchEnemy true the bar
	 * update waits until a power sprite has flown from pos to the origin.
	 */
	private void increasePower(Float power,boolean catchEnemy,Point pos) {
		if(catchEnemy)
		{
			// A default Point is (0, 0), the target of the flying power sprite.
			final Point endPos = new Point();
		
			mPower += power;
			if(mPower>=1){
				mPower=1F;
				// Each release increments the knight_flying counter in the game data.
				gameData.knight_flying = gameData.knight_flying+1;
				releasePower();
			}
			
			AnimatedSprite powerSprite = new AnimatedSprite(0.0f,
															0.0f,
															WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(getScene(), "power"),
															WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());

			MoveModifier modifier = new MoveModifier(0.5F,
														pos.x, endPos.x,
														pos.y, endPos.y,
														new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(
						IModifier<IEntity> pModifier, IEntity pItem) {
					
				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> pEntityModifier,
						IEntity pEntity) {

					EntityUtil.secheduleDetach(pEntity);
					// The bar shows the new level only after the 0.5-second flight; releasePower()
					// may already have reset mPower to 0 by then.
					mPowerProgressBar.setProgress(mPower);
				}
			});
			
			powerSprite.animate(200);
			powerSprite.registerEntityModifier(modifier);

			// Placed on the layer just above the knight layer so it is drawn over the knight.
			getScene().getScene().getChild(GameDefs.KNIGHT_LAYER.intValue()+1).attachChild(powerSprite);
		}else{
			mPower += power;
			// For example 0.5 then 0.5 reaches 1.0, which is clamped and triggers the release;
			// releasePower() then sets mPower to 0, so the bar update below shows 0.
			if(mPower>=1){
				mPower=1F;
				gameData.knight_flying = gameData.knight_flying+1;
				releasePower();
			}
			mPowerProgressBar.setProgress(mPower);
		}
		
	}
	
	/**
	 * Empties the bar and, unless the knight is injured or dead, starts flight at double speed;
	 * otherwise control is left disabled by this method and the power is lost.
	 */
	private void releasePower() {

		mDisableControl = true;
		
		SoundManager.play("se_power_release");

		mPower = 0F;
        mPowerProgressBar.setProgress(mPower);
        
        if(!mKnight.injureOrDead()) {
        	powerReleasing = true;
        	VibratorManager.vibrate(4000);

        	
        	getScene().showChildScene(GameScenes.GAME_POWER_SCENE);
			// Background and world both move at double their normal speed until onFlyFinished()
			// restores them.
			getScene().getBackGroundManager().setSpeed(GameDefs.getTotalSpeed()*2F);
			mGameWorld.move(GameDefs.getSpeed()*2F);
			mKnight.fly();
			mDisableControl = false;
        }
	}
	
	/**
	 * Shrinks the fire effect linearly from 145 pixels wide to 0 over 3.5 seconds (145 divided by
	 * 290/7 per second); it runs only while powerReleasing is set.
	 */
	protected void playRemoveSkill(float updateSecondsElapsed) {
		if(powerReleasing){
			if(fireSprite==null){
				TiledTextureRegion fire_ttr = WSWAndEngineActivity.getResourceManager()
	                                          .getTiledTextureRegion(getScene(), "power_fire");
				// The texture region is deep-copied because its texture X and width are changed
				// each frame below, which would otherwise alter the shared region.
				fireSprite = new AnimatedSprite(55.0F, 34.0F,
				                                fire_ttr.deepCopy(),
				                                WSWAndEngineActivity.getInstance()
				                                .getVertexBufferObjectManager());
				this.getScene().getEntityManager().getEntity("Layer5").getEntity().attachChild(fireSprite);
			}
			sumSeconds += updateSecondsElapsed;
			// Per-frame crop width: at 0.02 seconds per frame this is about 0.83 pixels.
			Float cutWidth = 290F/7F*updateSecondsElapsed;
			sumWidth += cutWidth;
			// At 1 second the width is 145 - 41.43 = 103.57; at 3.5 seconds it reaches 0 and the
			// effect ends.
			if((145F-(sumSeconds)*(145F*2F/7F)) <= 0){
				powerReleasing = false;
				EntityUtil.secheduleDetach(fireSprite);
				// Clearing the reference lets the next release build a fresh sprite.
				fireSprite = null;
				sumSeconds = 0F;
				sumWidth = 0F;
			}else{
				fireSprite.setWidth(145F-(sumSeconds)*(145F*2F/7F));
				TextureRegion txr = (TextureRegion)fireSprite.getTiledTextureRegion().getTextureRegion(0);
				// Moving the texture X right by the same amount the width shrinks keeps the right
				// edge of the image fixed and trims from the left.
				txr.setTextureX(txr.getTextureX()+cutWidth);
				txr.setTextureWidth(145F-(sumSeconds)*(145F*2F/7F));
				fireSprite.setFlippedHorizontal(false);
			}
		}
	}
	
	private void enter() {

		// Control stays off for the whole 0.6-second slide and is turned back on by onEntered().
		mDisableControl = true;
		
		getScene().getKnight().run();
		getScene().getKnight().getEntity().setVisible(true);
		Point pos = new Point(GameDefs.Knight_initx.intValue(), mGameConfig.getKnightY().intValue());
		Point endPos = new Point(GameDefs.Knight_x.intValue(), mGameConfig.getKnightY().intValue());
		// Slides the knight from its initial X to Knight_x at the config Y; starting it grants 1.6
		// seconds of invincibility through onEnter.
		MoveModifier modifier = new MoveModifier(0.6F,
				pos.x, endPos.x,
				pos.y, endPos.y,
				new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				onEnter(pModifier.getDuration());
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier,
					IEntity pEntity) {

				onEntered();
			}
		});

		mKnight.getEntity().registerEntityModifier(modifier);

	}

	private void onEnter(Float time) {
		// Invincibility lasts one second beyond the given time, so it outlasts the movement that
		// triggered it.
		mKnight.setInvincible(time + 1F);
	}


	private void onEntered() {
		// The first entry also starts scrolling; re-entries after a collision only re-enable
		// control and resume the spawner.
		if(!mStarted) {
            getScene().getBackGroundManager().clearMeters();
			getScene().getBackGroundManager().setSpeed(GameDefs.getTotalSpeed());
			mGameWorld.move(GameDefs.getSpeed());
			mStarted = true;
		}

		mDisableControl = false;

		mSpawner.resume();
	}
	
	/**
	 * Walks the knight back to its initial X at 400 pixels per second, then calls enter() again.
	 */
	private void leave() {

		Point pos = new Point((int)mKnight.getEntity().getX(), (int)mKnight.getEntity().getY());
		Point endPos = new Point(GameDefs.Knight_initx.intValue(), this.getScene().getGameConfig().getKnightY().intValue());
		// Duration is distance over 400: from X 200 to an initial X of -100 takes 0.75 seconds.
		MoveModifier modifier = new MoveModifier((pos.x - endPos.x)/400F,
												pos.x, endPos.x,
												pos.y, endPos.y,
												new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier,
					IEntity pEntity) {

				enter();
			}
		});

		mKnight.getEntity().clearEntityModifiers();
		mKnight.getEntity().registerEntityModifier(modifier);
	}

	/**
	 * Moves an enemy to EnemyEndX at the background's current speed and detaches it once it
	 * arrives.
	 */
	private void enemyLeave(final MyCharacter enemy) {
		Point pos = new Point((int)enemy.getEntity().getX(), (int)enemy.getEntity().getY());
		Point endPos;
		if(enemy.getClass().getName().equals("Eagle"))
			endPos = new Point(GameDefs.EnemyEndX.intValue(), pos.y);
		else
			endPos = new Point(GameDefs.EnemyEndX.intValue(), pos.y);
		Float speed = getScene().getBackGroundManager().getSpeed();
		MoveModifier modifier = new MoveModifier((pos.x - endPos.x)/speed,
												pos.x, endPos.x,
												pos.y, endPos.y,
												new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier,
					IEntity pEntity) {

				EntityUtil.detach(enemy);
			}
		});
		enemy.getEntity().registerEntityModifier(modifier);
	}

	/**
	 * Plays a death hop: 0.2 seconds up 50 and right 30 while fading in, then 0.2 seconds back
	 * down while fading out, before removing the enemy.
	 */
	private void enemyDied(final MyCharacter enemy) {
		// Clears any movement so the death hop is the only modifier acting on the enemy.
		enemy.getEntity().clearEntityModifiers();
		Point pos = new Point((int)enemy.getEntity().getX(), (int)enemy.getEntity().getY());
		Point endPos = new Point(pos.x+30, pos.y-50);
		Point endPos2 = new Point(pos.x+30, pos.y);
		// Each call of makeFlyGold adds 10 gold, so a boss, which calls it again at the top of the
		// hop, yields 20.
		makeFlyGold(enemy.getEntity().getX(),enemy.getEntity().getY());
		final MoveModifier moveModifier2 = new MoveModifier(0.2F,
				endPos.x, endPos2.x,
				endPos.y, endPos2.y,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				// Eagles are detached directly, while other enemies go through the world, and a
				// boss also ends the boss fight there.
				if(enemy.getClass() == Eagle.class ) {
					EntityUtil.detach(enemy);
				}
				else {
					mGameWorld.removeEnemy(enemy);
					if(enemy.isBoss()){
						mGameWorld.finishFightBoss();
					}
				}
				
			}
		});
		final AlphaModifier almodifier2 = new AlphaModifier(0.2F,1.0F,0.0F);
		MoveModifier modifier = new MoveModifier(0.2F,
												pos.x, endPos.x,
												pos.y, endPos.y,
												new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier,
					IEntity pEntity) {
				if(enemy.isBoss()){
					makeFlyGold(enemy.getEntity().getX(),enemy.getEntity().getY());
				}
				// Alpha blending is set so that the fade-out below is visible on the sprite.
				enemy.getCurrentState().getSprite().getAnimatedSprite().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				enemy.getEntity().registerEntityModifier(moveModifier2);
				enemy.getEntity().registerEntityModifier(almodifier2);
				
			}
		});
		AlphaModifier almodifier = new AlphaModifier(0.2F,0.0F,1.0F);
		enemy.getEntity().registerEntityModifier(modifier);
		enemy.getEntity().registerEntityModifier(almodifier);
	}
	
	//knight dead
	private void gameOver() {

		getScene().getBackGroundManager().setSpeed(0F);
		mGameWorld.move(0F);
		mDisableControl = true;

        SoundManager.play("bgm_lose");

        exit();
        getScene().addProcedure(new GameOverProcedure(this.getScene(), false));
	}
 	
	
	/**
	 * The spawner reads the map from the activity and reports spawns back to this object.
	 */
	private void createSpawner() {
		mSpawner = new CourseSpawner(this,
				RidingHeroActivity.getMap(),
				getScene());
	
	}
	
	@Override
	public void onEnemyPassed(MyCharacter enemy) {
		mGameWorld.removeEnemy(enemy);
	}

	@Override
	public void onEnemyHit(MyCharacter enemy,boolean bySkill) {
		// A null enemy is ignored entirely.
		if(enemy != null) 
		{
			SoundManager.play("se_attack");
			
			// Detaches the shared blood sprite from the enemy it was last attached to before
			// reuse.
			hitSprite.detachSelf();
			hitSprite.setVisible(true);
			// Plays once at 100 ms per frame and then hides itself.
			hitSprite.animate(100,false,new AnimatedSprite.IAnimationListener() {
	
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
					
					
				}
	
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
						int pNewFrameIndex) {
					
					
				}
	
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
					
					
				}
	
				@Override
				public void onAnimationFinished(
						AnimatedSprite pAnimatedSprite) {

					hitSprite.setVisible(false);
				}
				
			});
			enemy.getEntity().attachChild(hitSprite);
			
			// Eagles get their own died() call before the common death hop.
			if(enemy.getClass()==Eagle.class){
				((Eagle)enemy).died();
			}
			enemyDied(enemy);
		}
	}

	@Override
	public void onBarrierHit(Barrier barrier) {
		// Stones (type 1) start their debris sprite 60 pixels left and 80 up of the barrier; other
		// types start at the barrier's own position.
		Point pBegin = new Point();
        if(barrier.getType()==1){
        	pBegin = new Point((int)barrier.getX()-60,(int)barrier.getY()-80);
        }else{
        	pBegin = new Point((int)barrier.getX(),(int)barrier.getY());
        }
        // A barrier with no tiled region gets no debris and is not detached here.
        if(barrier.getTiledTextureRegion()!=null){
        	Sprite barrierSprite = new AnimatedSprite(pBegin.x, pBegin.y, 
	      		  barrier.getTiledTextureRegion(),
                  WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
	          ((AnimatedSprite) barrierSprite).animate(100L,false, new AnimatedSprite.IAnimationListener() {
	
					@Override
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						
					}
	
					@Override
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {
						
					}
	
					@Override
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {
						
					}
	
					@Override
					public void onAnimationFinished(final AnimatedSprite pAnimatedSprite2) {
						// Detaching is posted to the update thread, which keeps the scene graph
						// change out of the animation callback.
						WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable(){
							public void run(){
								pAnimatedSprite2.detachSelf();
							}
						});
						
					}
	
					});
	          Point pEnd = new Point((int)barrier.getX()+50,(int)barrier.getY()-100);
	          // Debris flies 50 pixels right and 100 up in 0.2 seconds while it animates.
	          MoveModifier modifier = new MoveModifier(0.2F,
			    		barrierSprite.getX(), pEnd.x,
			    		barrierSprite.getY(), pEnd.y);
	          
			  barrierSprite.registerEntityModifier(modifier);
			  getScene().getEntityManager().getEntity("Layer5").getEntity().attachChild(barrierSprite);
			  EntityUtil.secheduleDetach(barrier);
        }
	}

	@Override
	public void onBucketHit(final Bucket bucket) {
		// Uses the second tiled texture region in the bucket config for the broken bucket.
		TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager()
        .getTiledTextureRegion(getScene(), 
        DataManager.getConfigManager().getGameConfig()
        .getBucketConfig().getTiledTextureRegionConfig().get(1).getId());

        Sprite bucketSprite = new AnimatedSprite(bucket.getX()+20, bucket.getY()-20,ttr,
                WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		((AnimatedSprite) bucketSprite).animate(100L,false, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
			
			}

			@Override
			public void onAnimationFinished(final AnimatedSprite pAnimatedSprite2) {
				WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable(){
					public void run(){
						pAnimatedSprite2.detachSelf();
					}
				});
				
			}

			});
        if(bucketSprite!=null){
        	// The move starts from the bucket's position, not from the +20/-20 offset the sprite
        	// was created at.
        	MoveModifier modifier = new MoveModifier(0.2F,
        			bucket.getX(), bucket.getX()+50,
        			bucket.getY(), bucket.getY()-100);
        	
        	bucketSprite.registerEntityModifier(modifier);
        	getScene().getEntityManager().getEntity("Layer5").getEntity().attachChild(bucketSprite);
        	mGameWorld.removeBucket(bucket);
        }
		
	}
	
	@Override
	public void onEnemyCollide(MyCharacter enemy) {
		onCollided();
	}

	@Override
	public void onJumpFinished(Knight knight) {
		// Asks the world for its count of passed barriers whenever a jump ends.
		Integer num = mGameWorld.checkPassedBarrier();
		if(num==0){
		}
		
	}

	// 飞行技能结束时触发
	@Override
	public void onFlyFinished(Knight knight) {
		// Grants 3 seconds of invincibility and returns background and world to normal speed after
		// flight.
		onEnter(2F);
		getScene().getBackGroundManager().setSpeed(GameDefs.getTotalSpeed());
		mGameWorld.move(GameDefs.getSpeed());
	}

	@Override
	public void onMiss() {
		SoundManager.play("se_attack_miss");
	}

	@Override
	public void onMakeGold(Float x,Float y) {
		Float gold_y = y;
	   if(y==null){
		   gold_y = mGameConfig.getGoldY();
	   }
	   Gold gold = this.getScene().getGoldPool().obtainPoolItem();
	   // As with other spawns, x is ignored and only y, or gold Y when null, is used.
	   gold.setPosition(this.getScene().getGameConfig().getBarrierInitialX(), gold_y);
	   // Pooled gold may have been set to ignore updates, so updates are turned back on before it
	   // rolls.
	   gold.setIgnoreUpdate(false);
	   gold.setVisible(true);
	   gold.roll();
	   mGameWorld.addGold(gold);
	}
	
	/**
	 * Adds 10 gold to the world and flies a pooled gold from just below-right of the point to
	 * (570, 52) in 0.5 seconds, then returns it to the pool.
	 */
	public void makeFlyGold(final Float g_x,final Float g_y){
		mGameWorld.addGoldNum(10);
		final Gold gold = this.getScene().getGoldPool().obtainPoolItem();
		gold.setIgnoreUpdate(false);
		gold.setPosition(g_x+30, g_y+30);
		gold.setVisible(true);
		gold.registerEntityModifier(new MoveModifier(0.5F,
			gold.getX(), 570.0F,
			gold.getY(), 52.0F,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				getScene().getGoldPool().recyclePoolItem(gold);
     	        gold.setVisible(false);
			}
		}));
		
	}
	
	
	@Override
	public void onMakeHeart(Float x,Float y) {
		Float heart_y = y;
	   if(heart_y==null){
		   heart_y = mGameConfig.getGoldY();
	   }
	   Heart heart = this.getScene().getHeartPool().obtainPoolItem();
       heart.setPosition(this.getScene().getGameConfig().getBarrierInitialX(), heart_y);
       heart.setVisible(true);
       mGameWorld.addHeart(heart);
	}
	
	@Override
	public void onMakeInfantry(Float x,Float y) {
		// y is unboxed here, so a null y throws before anything is taken from the pool.
		Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
		MyCharacter enemy = this.getScene().getInfantryPool().obtainPoolItem();
		enemy.getEntity().setPosition(pos.x, pos.y);
		enemy.getEntity().setVisible(true);
		// Position and visibility are set before init() on the pooled enemy.
		enemy.init();
		mGameWorld.addEnemy(enemy);
	}
	
	@Override
	public void onMakeAssassin(Float x,Float y) {
		Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
		MyCharacter enemy = this.getScene().getAssassinPool().obtainPoolItem();
		enemy.getEntity().setPosition(pos.x, pos.y);
		enemy.getEntity().setVisible(true);
		enemy.init();
		mGameWorld.addEnemy(enemy);
	}
	
	@Override
	public void onMakeTengjia(Float x,Float y) {
		Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
		MyCharacter enemy = this.getScene().getTengjiaPool().obtainPoolItem();
		enemy.getEntity().setPosition(pos.x, pos.y);
		enemy.getEntity().setVisible(true);
		enemy.init();
		mGameWorld.addEnemy(enemy);
	}
	
	

	@Override
	public void onMakeEagle(Float x, Float y) {
		Eagle eagle = this.getScene().getEaglePool().obtainPoolItem();
        // Eagles take the spawner's y directly and start flying with no init() call.
        eagle.getEntity().setPosition(this.getScene().getGameConfig().getBarrierInitialX(), y);
        eagle.getEntity().setVisible(true);
        SoundManager.play("se_eagle");
        eagle.fly();
        mGameWorld.addEnemy(eagle);

	}

	@Override
	public void onMakeBucket(Float x, Float y) {
		Bucket bucket = this.getScene().getBucketPool().obtainPoolItem();
		// The spawner's y is ignored; buckets always use GameDefs.Bucket_Y.
		bucket.setPosition(this.getScene().getGameConfig().getBarrierInitialX(), GameDefs.Bucket_Y);
        bucket.setVisible(true);
        bucket.noPassed();
        mGameWorld.addBucket(bucket);
	}

	@Override
	public void onMakeSeniorInfantry(Float x,Float y,GameObjectConfig goc) {
		Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
		MyCharacter enemy = this.getScene().getSeniorInfantryPool().obtainPoolItem();
		enemy.getEntity().setPosition(pos.x, pos.y);
		enemy.getEntity().setVisible(true);
		// Fight type and type come from the spawn config and are set before init().
		enemy.setFightType(goc.getFightType());
		enemy.setType(goc.getType());
		enemy.init();
		mGameWorld.addEnemy(enemy);
	}

	@Override
	public void onMakeSeniorAssassin(Float x,Float y,GameObjectConfig goc) {
		Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
		MyCharacter enemy = this.getScene().getSeniorAssassinPool().obtainPoolItem();
		enemy.getEntity().setPosition(pos.x, pos.y);
		enemy.getEntity().setVisible(true);
		enemy.setFightType(goc.getFightType());
		enemy.setType(goc.getType());
		enemy.init();
		mGameWorld.addEnemy(enemy);
	}

	@Override
	public void onMakeSeniorTengjia(Float x,Float y,GameObjectConfig goc) {
		Point pos = new Point(this.getScene().getGameConfig().getBarrierInitialX().intValue(), y.intValue());
		MyCharacter enemy = this.getScene().getSeniorTengjiaPool().obtainPoolItem();
		enemy.getEntity().setPosition(pos.x, pos.y);
		enemy.getEntity().setVisible(true);
		enemy.setFightType(goc.getFightType());
		enemy.setType(goc.getType());
		enemy.init();
		mGameWorld.addEnemy(enemy);
	}


	
}
