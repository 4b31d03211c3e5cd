/*
 * Runs the main play scene. onLoad registers every texture region named by character and sprite
 * configs. onStart builds the background, the knight, the game world, the object pools and the
 * weather effects, then starts a RoundStartProcedure. On each frame, onUpdate scrolls the
 * background, moves the world and updates every active procedure, and procedures also receive
 * events forwarded by onEvent and the child-scene hooks. Touch input becomes attack, jump and fall
 * calls on the game world's listener, but only after setTouchValid(true) has been called.
 */
package com.rentalio.kotr.scene;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.config.GameConfig;
import com.rentalio.kotr.data.config.entity.SpriteConfig;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameEvents;
import com.rentalio.kotr.def.GameScenes;
import com.rentalio.kotr.entity.Knight;
import com.rentalio.kotr.entity.pool.AddGoldPool;
import com.rentalio.kotr.entity.pool.AssassinPool;
import com.rentalio.kotr.entity.pool.BarriersPool;
import com.rentalio.kotr.entity.pool.BucketPool;
import com.rentalio.kotr.entity.pool.EaglePool;
import com.rentalio.kotr.entity.pool.GoldPool;
import com.rentalio.kotr.entity.pool.HeartPool;
import com.rentalio.kotr.entity.pool.InfantryPool;
import com.rentalio.kotr.entity.pool.RainPool;
import com.rentalio.kotr.entity.pool.SeniorAssassinPool;
import com.rentalio.kotr.entity.pool.SeniorInfantryPool;
import com.rentalio.kotr.entity.pool.SeniorTengjiaPool;
import com.rentalio.kotr.entity.pool.TengjiaPool;
import com.rentalio.kotr.entity.pool.WinePool;
import com.rentalio.kotr.game.BackGroundManager;
import com.rentalio.kotr.game.GameWorld;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.game.entity.Raining;
import com.rentalio.kotr.game.entity.Sanding;
import com.rentalio.kotr.game.entity.Snowing;
import com.rentalio.kotr.game.procedure.BaseProcedure;
import com.rentalio.kotr.game.procedure.GameProcedure;
import com.rentalio.kotr.game.procedure.RoundStartProcedure;
import com.rentalio.kotr.game.ui.KnightHp;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.config.entity.CharacterConfig;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.resource.TiledTextureRegionConfig;
import com.zenvetix.andengine.entity.EntityManager;
import com.zenvetix.andengine.scene.SceneBase;
import com.zenvetix.andengine.scene.SceneManager;
import com.zenvetix.andengine.time.IntervalTimer;
import com.zenvetix.andengine.time.TimeManager;
import com.zenvetix.andengine.time.Timer;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class GameScene extends SceneBase implements IntervalTimer.IntervalTimerListener {
	private GameWorld mGameWorld;
	
	private KnightHp mKnightHp;
	private Sprite leftFinger;
	private Sprite rightFinger;
	private GameConfig mGameConfig;
	private BackGroundManager mBackGroundManager;
	private Knight mKnight;
	private GameData mGameData;
	private InfantryPool mInfantryPool;
	private AssassinPool mAssassinPool;
	private TengjiaPool mTengjiaPool;
	private SeniorInfantryPool mSeniorInfantryPool;
	private SeniorAssassinPool mSeniorAssassinPool;
	private SeniorTengjiaPool mSeniorTengjiaPool;
	private EaglePool mEaglePool;
	private GoldPool mGoldPool;
	private BucketPool mBucketPool;	
	private HeartPool mHeartPool;
	private WinePool mWinePool;
	private AddGoldPool mAddGoldPool;
	
	private Raining raining;
	private Snowing snowing;
	private Sanding sanding;
	
	
	private BarriersPool mBarriersPool;
	private BarriersPool mStonePool;
	private BarriersPool mHolePool;
		
	private RainPool mThickRainPool;
	private RainPool mLongRainPool;
	private RainPool mNormalRainPool;
	private RainPool mGroundRainPool;
	
	public int goldnumber=0;
	
	/**
	 * Stays null until setFinishMeters is called.
	 */
	private Float finishMeters;
	private Timer jumpTimer=null;
	/**
	 * Null until the first onUpdate copies it from the background manager, so getMeters returns
	 * null before then.
	 */
	private Float meters;
	/**
	 * Filled by addFpsList and emptied by clearFps. getAverageFps averages whatever samples are
	 * held at the time.
	 */
	private List<Float> fpsList=new ArrayList<Float>();
	private float beginX;
	private float beginY;
	/**
	 * isJump and isAttack act as latches so that one swipe fires at most one jump and one attack.
	 * Lifting the finger clears both, and setIsJump(false) clears the jump latch.
	 */
	private boolean isJump=false;
	private boolean isAttack=false;
	/**
	 * Starts false, so every touch is consumed and ignored until setTouchValid(true) is called.
	 */
	private boolean touchValid=false;
	public void setTouchValid(boolean enabled) {
		touchValid = enabled;
	}
	
	public void setIsJump(boolean enabled)
	{
		isJump=enabled;
	}
	/**
	 * Created in onStart, so every method that iterates it needs onStart to have run first.
	 */
	private ArrayList<BaseProcedure> mActiveProcedures;
	
	public Float getFinishMeters() {
		return finishMeters;
	}
	
	public void setFinishMeters(Float finishMeters) {
		this.finishMeters = finishMeters;
	}
	
	public GameScene() {
		super();		
	}
	
	public void addFpsList(Float fps) {
		fpsList.add(fps);
	}
	
	/**
	 * Returns 0 when there are no samples. For example, samples 30 and 60 sum to 90 and give 45.
	 */
	public float getAverageFps() {
		float avg = 0;
		
		if (fpsList.size() != 0) {
			Float sum = 0f;
			for (Float fps : fpsList) {
				sum += fps;
			}
			
			avg = sum/fpsList.size();
		}
		
		return avg;
	}
	
	public void clearFps() {
		fpsList.clear();
	}
	
	public Float getMeters() {
		return meters;
	}
	
	public Sprite getLeftFinger() {
		return leftFinger;
	}
	
	public Sprite getRightFinger() {
		return rightFinger;
	}
	
	/**
	 * Overwritten from the game data in onStart.
	 */
	public boolean showCourse = true;
	public boolean showFirst=true, showSecond=true, showThird=true;
	private int type = 1;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	@Override
	public void onLoad() {		
		super.onLoad();
		mGameConfig = DataManager.getConfigManager().getGameConfig();
		// The base speed is reset from the config on every load, and onStart may add to it
		// afterwards.
		GameDefs.setSpeed(mGameConfig.getSpeed());
		
		for (CharacterConfig cc : DataManager.getConfigManager().getCharacterListConfig().getAllCharacterConfigs()) {
			for (TextureRegionConfig trc : cc.getAllTextureRegionConfig()) {
				// Each character region's id is replaced by its file name before registration, so
				// regions that share a file also share an id.
				trc.setId(trc.getFile());
				registerTextureRegion(trc);
			}
		}
		
		for (SpriteConfig sc : mGameConfig.getAllSpriteConfigs()) {
			// A sprite config may lack either list, so both are null-checked before iterating.
			if (sc.getTextureRegionConfig() != null) {
				for (TextureRegionConfig trc : sc.getTextureRegionConfig()) {
					registerTextureRegion(trc);			
				}
			}
			
			if (sc.getTiledTextureRegionConfig() != null) {
				for (TiledTextureRegionConfig trc : sc.getTiledTextureRegionConfig()) {
					registerTextureRegion(trc);
				}
			}
		}		
	}

	@Override
	public void onStart() {
		mGameData = DataManager.getGameData();	
		
		showCourse=mGameData.show_course;
		// Fast mode adds 4 only when the course is not shown. For example, a base speed of 8
		// becomes 12.
		if (!showCourse && mGameData.is_fast) {
			GameDefs.setSpeed(GameDefs.getSpeed() + 4);
		}
		
		mBackGroundManager = new BackGroundManager(this);
		mBackGroundManager.init();
		// The background manager is initialised with a speed of 0.
		mBackGroundManager.setSpeed(0);
		
		mEntityManager.getEntity("main_distance").getEntity().setColor(0, 0.51f, 1f);
		mEntityManager.getEntity("main_distance_shadow").getEntity().setColor(0, 0f, 0f);
		mEntityManager.getEntity("main_gold").getEntity().setColor(0, 0.51f, 1f);
		mEntityManager.getEntity("main_gold_shadow").getEntity().setColor(0, 0f, 0f);
		mEntityManager.getEntity("text_distance").getEntity().setColor(1f, 0, 0);
		mEntityManager.getEntity("text_gold").getEntity().setColor(1f, 0, 0);
		
		Sprite shadow = new Sprite(0, 0, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "char_shadow"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		mEntityManager.getEntity("Layer7").getEntity().attachChild(shadow);
		
		// Cloned so that the position and jump settings below apply to this copy of the knight
		// config.
		CharacterConfig cc = (CharacterConfig)DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("Knight").clone();
		cc.setX(GameDefs.Knight_initx);
		cc.setY(mGameConfig.getKnightY());			
		mKnight = (Knight)cc.create(mEntityManager);
		mKnight.attachTo(mEntityManager.getEntity("Layer6"));
		mKnight.setShadow(shadow);
		// The first jump value is body width times 2.5 divided by total speed. For example, a
		// width of 40 at total speed 10 gives 10.
		mKnight.setJumpInfo(cc.getBodyWidth() * 2.5f / GameDefs.getTotalSpeed(), mGameConfig.getJump());
		mKnight.setGameScene(this);
		// The game world is built only after the knight is fully configured, and it receives both
		// the knight and this scene.
		mGameWorld = new GameWorld(mKnight,this);
		
		
		mKnightHp=new KnightHp(this);
		mInfantryPool = new InfantryPool(this);
		mAssassinPool = new AssassinPool(this);
		mTengjiaPool = new TengjiaPool(this);
		mSeniorInfantryPool = new SeniorInfantryPool(this);
		mSeniorAssassinPool = new SeniorAssassinPool(this);
		mSeniorTengjiaPool = new SeniorTengjiaPool(this);
		mEaglePool = new EaglePool(this);
		mGoldPool = new GoldPool(this);
		mBucketPool = new BucketPool(this);
		mBarriersPool = new BarriersPool(this, 0);
		mStonePool = new BarriersPool(this, 1);
		mHolePool = new BarriersPool(this, 2);
		mHeartPool = new HeartPool(this);
		mWinePool = new WinePool(this);
		mAddGoldPool = new AddGoldPool(this);
		mThickRainPool = new RainPool(this, "thick");
		mLongRainPool = new RainPool(this, "long");
		mNormalRainPool = new RainPool(this, "normal");
		mGroundRainPool = new RainPool(this, "ground");
		
		raining = new Raining(this);
		raining.drawRain();
		snowing = new Snowing(this);
		snowing.drawSnow();
		sanding = new Sanding(this);
		
		// The list must exist before addProcedure, because addProcedure starts the procedure at
		// once.
		mActiveProcedures = new ArrayList<BaseProcedure>();
		addProcedure(new RoundStartProcedure(this));
	}
	
	@Override
	public void onUpdate(float delta) {
		// Meters are read before bgMove, so the stored value is the distance before this frame's
		// scroll.
		meters = mBackGroundManager.getMeters();
		mBackGroundManager.bgMove();
		// The world moves by the background's current speed, so game objects scroll in step with
		// the background.
		mGameWorld.move(mBackGroundManager.getSpeed());
	    // The list is iterated directly, so a procedure must not add or remove procedures from
	    // inside update. onStop and clearProcedures iterate copies instead.
	    for (BaseProcedure procedure : mActiveProcedures) {
	    	procedure.update(delta);
	    }	    				
	}
	
	@Override
	public void onChildSceneStart(String scene) {
    	// Opening and closing a child scene are passed to every active procedure as
    	// ENTER_CHILD_SCENE and LEAVE_CHILD_SCENE events.
    	for (BaseProcedure procedure : mActiveProcedures) {
    		procedure.onEvent(GameEvents.ENTER_CHILD_SCENE);
    	}		
	}
	
	@Override
	public void onChildSceneStop(String scene) {
    	for (BaseProcedure procedure : mActiveProcedures) {
    		procedure.onEvent(GameEvents.LEAVE_CHILD_SCENE);
    	}				
	}
	
	@Override
	public void onStop() {		
		// The world's timer is stopped right away, while tearing down the procedures is posted to
		// the update thread.
		mGameWorld.stopTimer();
		
	    WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				ArrayList<BaseProcedure> procedures = new ArrayList<BaseProcedure>();
				procedures.addAll(mActiveProcedures);
			    for (BaseProcedure procedure : procedures) {
			    	procedure.exit();
			    }
			    
			    // Clearing after the loop also removes any procedure whose exit did not take it
			    // out of the list.
			    mActiveProcedures.clear();				
			}
	    	
	    });
	}
	
	public void onEvent(String event) {
		// PAUSE is handled here by opening the pause scene and is not forwarded to procedures.
		if (event.equals(GameEvents.PAUSE)) {
			showChildScene(GameScenes.GAME_PAUSE_SCENE);
		} else {	    
		    for (BaseProcedure procedure : mActiveProcedures) {
		    	procedure.onEvent(event);
		    }
		}
	} 
	
	@Override
	public boolean onPressBack() {
		// Pauses only when no child scene is open and the first procedure is exactly
		// GameProcedure; a subclass does not match. Back is always consumed.
		if (mCurrentChildScene == null && mActiveProcedures.size() != 0 && mActiveProcedures.get(0).getClass() == GameProcedure.class) onEvent(GameEvents.PAUSE);
		return true;
	}
	
	@Override
	public void onEnginePaused() {
		// Uses the same rule as onPressBack, so the game pauses itself when the engine pauses
		// mid-play.
		if (mCurrentChildScene == null && mActiveProcedures.size() != 0 && mActiveProcedures.get(0).getClass() == GameProcedure.class) onEvent(GameEvents.PAUSE);
	}
	
	public void addProcedure(BaseProcedure procedure) {
		mActiveProcedures.add(procedure);
		// The procedure is added before start runs, so it is already in the list while starting.
		procedure.start();
	}
	
	public void removeProcedure(BaseProcedure procedure) {
		mActiveProcedures.remove(procedure);
	}
	
	/**
	 * Calls exit() on each procedure; iterates a copy since exit() removes it from the list.
	 */
	public void clearProcedures() {
	    for (BaseProcedure procedure : new ArrayList<BaseProcedure>(mActiveProcedures)) {
	    	procedure.exit();
	    }	}
		
	public SceneManager getSceneManager() {
		return mSceneManager;
	}
	
	public BarriersPool getBarriersPool(int type)
	{
		// Type 0 returns the barriers pool, 1 the stone pool and 2 the hole pool; any other value
		// returns null.
		if(type==0) return mBarriersPool;
		else if(type==1) return mStonePool;
		else if(type==2) return mHolePool;
		else return null;
	}
	
	public RainPool getRainPool(String model){
		// An unknown or null model falls back to the thick rain pool.
		if ("thick".equals(model)) {
			return mThickRainPool;
		} else if ("long".equals(model)){
			return mLongRainPool;
		} else if ("normal".equals(model)) {
			return mNormalRainPool;
		} else if ("ground".equals(model)) {
			return mGroundRainPool;
		}
		
		return mThickRainPool;
	}
	
	
	
	@Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Ignored touches still return true, so the event is consumed.
		if (!touchValid) {
			return true;
		}
		
		
	    if (pSceneTouchEvent.isActionDown()) {
	    	beginX=pSceneTouchEvent.getX();
	    	beginY=pSceneTouchEvent.getY();
	    } else if (pSceneTouchEvent.isActionUp()) {
	    	// Every lift calls onFall and re-arms both swipe latches.
	    	mGameWorld.getListener().onFall();
	    	isJump=false;
	    	isAttack=false;
	    } else if (pSceneTouchEvent.isActionMove()) {
	    	// a swipe of at least 30 units: downwards attacks, upwards jumps
	    	if(getDistance(beginX, beginY, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) >= 30) {
	    		// Screen Y grows downward. For example, a touch down at (100,200) moved to
	    		// (110,240) is about 41 units away with a larger Y, so it attacks. A purely
	    		// horizontal swipe of 30 or more counts as a jump. Distance is measured from the
	    		// touch-down point, not from the last move.
	    		if(beginY < pSceneTouchEvent.getY()) {
					if(!isAttack) {
						isAttack = true;						
						mGameWorld.getListener().onAttack();
					}
				} else {
					if(!isJump) {
						isJump = true;
						mGameWorld.getListener().onJump();
					}
				}
	    	}
	    }
		return true;
	}
	
	public double getDistance(float beginX,float beginY,float endX,float endY)
	{
		return Math.sqrt((beginX-endX)*(beginX-endX)+(beginY-endY)*(beginY-endY));
	}
	/**
	 * Fires one jump at once and schedules a second after 0.3 seconds. Any earlier timer is
	 * destroyed first, so only one follow-up is pending at a time.
	 */
	public void createJumpTimer()
	{
	    mGameWorld.getListener().onJump();
		TimeManager.destroyTimer(jumpTimer);
		jumpTimer=TimeManager.createIntervalTimer(0.3f, this);
	}
	public void onTick(IntervalTimer timer) {
		// Ticks from other timers are ignored. The jump timer is destroyed on its first tick, so
		// the follow-up jump fires once.
		if(timer==jumpTimer)
		{
			mGameWorld.getListener().onJump();
			TimeManager.destroyTimer(jumpTimer);
			jumpTimer=null;
		}
	}
		
	public GameConfig getGameConfig() {
		return mGameConfig;
	}
	
	public BackGroundManager getBackGroundManager() {
		return mBackGroundManager;
	}
		
	public KnightHp getKnightHp(){
		return mKnightHp;
	}
	
	public Knight getKnight() {
		return mKnight;
	}
	
	public GameWorld getGameWorld() {
		return mGameWorld;
	}
	
	public GameData getGameData() {
		return mGameData;
	}
	
	public InfantryPool getInfantryPool() {
		return mInfantryPool;
	}
	
	public AssassinPool getAssassinPool() {
		return mAssassinPool;
	}
	
	public TengjiaPool getTengjiaPool() {
		return mTengjiaPool;
	}
	
	public SeniorInfantryPool getSeniorInfantryPool() {
		return mSeniorInfantryPool;
	}
	
	public SeniorAssassinPool getSeniorAssassinPool() {
		return mSeniorAssassinPool;
	}
	
	public SeniorTengjiaPool getSeniorTengjiaPool() {
		return mSeniorTengjiaPool;
	}
	
	public EaglePool getEaglePool() {
		return mEaglePool;
	}

	public GoldPool getGoldPool() {
		return mGoldPool;
	}
	
	public BucketPool getBucketPool() {
		return mBucketPool;
	}
	
	public HeartPool getHeartPool() {
		return mHeartPool;
	}	
	
	public WinePool getWinePool() {
		return mWinePool;
	}	
	
	public Raining getRaining(){
		return raining;
		
	}
	
	public Snowing getSnowing(){
		return snowing;
		
	}
	
	public Sanding getSanding(){
		return sanding;
		
	}

	public AddGoldPool getAddGoldPool() {
		return mAddGoldPool;
	}	
	
	/**
	 * Exposes the scene's entity manager to objects that hold this scene.
	 */
	public EntityManager getEntityManager() {
		return mEntityManager;		
	}
}
