/*
 * Drives a side-scrolling parallax background that cycles through four seasons in the order
 * spring, summer, autumn, winter and back to spring. init builds the current layer list from the
 * configured background layers, looking up two sprites per layer by season and tag. bgMove then
 * scrolls each pair left on every call and adds up distance in pixels for the meter readout.
 * changeBg prepares the next season's layers and starts a colour tint; when the tint finishes,
 * finishChangeBg swaps the visible sprites, switches weather effects, raises the speed in GameDefs
 * and tints back. The season string and the two layer lists are the state these methods share.
 */
package com.rentalio.kotr.game;

import com.rentalio.kotr.data.config.BackGroundLayerConfig;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.game.entity.BackGroundSprite;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.entity.Text;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class BackGroundManager {
	private GameScene mGameScene;
	/**
	 * Layers currently scrolled and tinted; each holds an a/b sprite pair that bgMove leapfrogs so
	 * one can wrap behind the other.
	 */
	private List<BackGroundSprite> bgList = new ArrayList<BackGroundSprite>();
	/**
	 * Layers of the upcoming season, filled by changeBg and copied into bgList by finishChangeBg.
	 */
	private List<BackGroundSprite> nextBgList = new ArrayList<BackGroundSprite>();
	private Float mSpeed = 0f;
	/**
	 * Width in pixels used by the wrap test in bgMove: a sprite at or past -IMAGE_PX is moved
	 * about two widths to the right.
	 */
	private static final float IMAGE_PX = 1024;
	
	/**
	 * Running distance in pixels, grown by the base speed in bgMove whatever the layer factors;
	 * getMeters divides it by GameDefs.BASIC_PX.
	 */
	private Float totalPx = 0f;
	private Float mMeters = 0f;
	public Sprite bgSprite = null;
	//false change , true finish change
	private boolean isChange = false;
	/**
	 * Empty until init runs; init and setColor skip the bg_0 backdrop while it is empty.
	 */
	private String season = "";
	private String nextSeason = "";
	private Float finalMeters = 0f;
	
	public BackGroundManager(GameScene mGameScene){
		this.mGameScene = mGameScene;
	}
	
	public float getSpeed(){
		return this.mSpeed;
	}
	
	public void setSpeed(float speed){
		this.mSpeed = speed;
	}
	
	public boolean getIsChange(){
		return this.isChange;
	}
	
	/**
	 * Resets to spring: hides the previous season's backdrop and layers, then rebuilds bgList from
	 * config with fully opaque, visible sprites and shows spring_bg_0. Layer entity tags are
	 * season + "_" + layer tag + "a" or "b".
	 */
	public void init(){
		if(!"".equals(season)){
			mGameScene.getEntityManager().getEntity(season +"_bg_0").getEntity().setVisible(false);
		}
		season = "spring";
		for(BackGroundSprite bg:bgList){
			bg.getBg_a().setVisible(false);
			bg.getBg_b().setVisible(false);
		}
		bgList.clear();
		for(BackGroundLayerConfig config:mGameScene.getGameConfig().getAllBackGroundLayers()){
			String tag = config.getTag();
			BackGroundSprite bgs = new BackGroundSprite();
			bgs.setBg_a((Sprite)mGameScene.getEntityManager().getEntity(season+"_"+tag+"a").getEntity());
			bgs.getBg_a().setAlpha(1.0f);
			bgs.getBg_a().setVisible(true);
			bgs.setBg_b((Sprite)mGameScene.getEntityManager().getEntity(season+"_"+tag+"b").getEntity());
			bgs.getBg_b().setAlpha(1.0f);
			bgs.getBg_b().setVisible(true);
			bgs.setSpeed(config.getSpeed());
			bgList.add(bgs);
		}
		mGameScene.getEntityManager().getEntity(season+"_bg_0").getEntity().setAlpha(1.0f);
		mGameScene.getEntityManager().getEntity(season+"_bg_0").getEntity().setVisible(true);
	}
	
	public void changeBg(){
		isChange = false;
		// Picks the season after the current one; any other value, including the empty string
		// before init, leaves nextSeason unchanged.
		if("spring".equals(season)){
			nextSeason = "summer";
		}else if("summer".equals(season)){
			nextSeason = "autumn";
		}else if("autumn".equals(season)){
			nextSeason = "winter";
		}else if("winter".equals(season)){
			nextSeason = "spring";
		}
		// The next season's sprites are only collected here; finishChangeBg is what makes them
		// visible.
		nextBgList.clear();
		for(BackGroundLayerConfig config:mGameScene.getGameConfig().getAllBackGroundLayers()){
			String tag = config.getTag();
			BackGroundSprite bgs = new BackGroundSprite();
			bgs.setBg_a((Sprite)mGameScene.getEntityManager().getEntity(nextSeason+"_"+tag+"a").getEntity());
			bgs.setBg_b((Sprite)mGameScene.getEntityManager().getEntity(nextSeason+"_"+tag+"b").getEntity());
			bgs.setSpeed(config.getSpeed());
			nextBgList.add(bgs);
		}
		// Tints the current layers towards RGB 200/150/100 over 1.5 seconds. The same listener
		// goes on several modifiers (the first layer's two sprites and the backdrop), so it can
		// fire more than once; the isChange test lets only the first completion run
		// finishChangeBg.
		setColor(1.5f, 200 ,150 ,100 ,new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
					if(!isChange){
						finishChangeBg();
					}
			}
		});
	}
	
	/**
	 * Sets isChange first so later listener callbacks skip it. Hides the old layers and backdrop,
	 * shows the new ones, advances season, and starts or stops rain, sand and snow for it. It then
	 * adds 0.5 to the speed in GameDefs and reloads mSpeed from the total.
	 */
	public synchronized void finishChangeBg(){
		isChange = true;
		for(BackGroundSprite bg:bgList){
			bg.getBg_a().setVisible(false);
			bg.getBg_b().setVisible(false);
		}
		for(BackGroundSprite bg:nextBgList){
			bg.getBg_a().setVisible(true);
			bg.getBg_b().setVisible(true);
		}
		mGameScene.getEntityManager().getEntity(season+"_bg_0").getEntity().setVisible(false);
		mGameScene.getEntityManager().getEntity(nextSeason+"_bg_0").getEntity().setVisible(true);
		season = nextSeason;
		if(season.equals("spring")){
			mGameScene.getSnowing().stopSnow();
			GameDefs.addSpeed(0.5f);
			mSpeed = GameDefs.getTotalSpeed();
		}
		else if(season.equals("summer")){
			mGameScene.getRaining().letRain();
			GameDefs.addSpeed(0.5f);
			mSpeed = GameDefs.getTotalSpeed();
		}
		else if(season.equals("autumn")){
			mGameScene.getRaining().stopRain();
			mGameScene.getSanding().letSand();
			GameDefs.addSpeed(0.5f);
			mSpeed = GameDefs.getTotalSpeed();
		}
		else if(season.equals("winter")){
			mGameScene.getSanding().stopSand();
			mGameScene.getSnowing().letSnow();
			GameDefs.addSpeed(0.5f);
			mSpeed = GameDefs.getTotalSpeed();
		}
		// Must come before resetColor, which tints whatever bgList holds at that moment.
		bgList.clear();
		bgList.addAll(nextBgList);
		resetColor();
	}
	
	private float currentSpeed = 0f;
	/**
	 * Does nothing while mSpeed is 0. Each layer moves left by mSpeed times its own speed factor.
	 */
	public void bgMove(){
		if(mSpeed != 0){
			if(mSpeed != currentSpeed){
				currentSpeed = mSpeed;
			}
			totalPx += mSpeed;
			for(BackGroundSprite bgs:bgList){
				float tempX = bgs.getBg_a().getX() - mSpeed*bgs.getSpeed();
				float tempX1 = bgs.getBg_b().getX() - mSpeed*bgs.getSpeed();
				// Only one sprite of a pair can wrap per call; b is tested only when a did not
				// wrap. Example: mSpeed 4, factor 0.5, a at x -1022 gives -1024, which wraps to
				// -1022 + 2048 - 2 - 5 = 1019; the extra 5 px places it slightly left of a plain
				// two-width jump.
				if(tempX <=  -IMAGE_PX){
					tempX = bgs.getBg_a().getX() + IMAGE_PX + IMAGE_PX - mSpeed*bgs.getSpeed() - 5.0f;
				}else{
					if(tempX1 <= -IMAGE_PX){
						tempX1 = bgs.getBg_b().getX() + IMAGE_PX + IMAGE_PX - mSpeed*bgs.getSpeed() - 5.0f;
					}
				}
				bgs.getBg_a().setPosition(tempX,bgs.getBg_a().getY());
				bgs.getBg_b().setPosition(tempX1,bgs.getBg_b().getY());
			}
		}
	}
	
	
	/**
	 * Converts 0–255 channels to 0–1 floats, so 200 becomes about 0.784.
	 */
	public void setColor(float time, int pRed, int pGreen ,int pBlue ,org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener listener){
		setColor(pRed/255f,pGreen/255f,pBlue/255f,listener,time);
	}
	
	/**
	 * Each modifier starts every channel at 1 and moves it to the given value over time seconds.
	 * Only the first layer's sprites and the backdrop carry the listener; with an empty bgList
	 * only the backdrop does, and before init none does.
	 */
	public void setColor(float pRed,float pGreen,float pBlue,org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener listener,float time){
		boolean first = true;
		for(BackGroundSprite bg:bgList){
			if(first){
				bg.getBg_a().registerEntityModifier(new ColorModifier(time,1f,pRed,1f,pGreen,1f,pBlue,listener));
				bg.getBg_b().registerEntityModifier(new ColorModifier(time,1f,pRed,1f,pGreen,1f,pBlue,listener));
			}
			else{
				bg.getBg_a().registerEntityModifier(new ColorModifier(time,1f,pRed,1f,pGreen,1f,pBlue));
				bg.getBg_b().registerEntityModifier(new ColorModifier(time,1f,pRed,1f,pGreen,1f,pBlue));
			}
			first=false;
		}
		if(!"".equals(season)){
			mGameScene.getEntityManager().getEntity(season +"_bg_0").getEntity().registerEntityModifier(new ColorModifier(time,1f,pRed,1f,pGreen,1f,pBlue,listener));
		}
	}
	
	public void resetColor(){
		// Tints back to 254/255 per channel over one second with no listener.
		setColor(1.0f,254,254,254,null);
	}
	
	public Float getMeters(){
		// Recomputed from totalPx on every call and cached in mMeters.
		mMeters = totalPx/GameDefs.BASIC_PX;
		return mMeters;
	}
	
	/**
	 * Shows the scene's meter value cut to a whole number, followed by " M".
	 */
	public void setMeters(){
		((Text)mGameScene.getEntityManager().getEntity("text_distance")).setText(mGameScene.getMeters().longValue() + " M");
	}
	
	/**
	 * Zeroes the pixel distance, colours the distance text red and resets its label.
	 */
	public void clearMeters(){
		totalPx = 0f;
		mGameScene.getEntityManager().getEntity("text_distance").getEntity().setColor(1.0f, 0.0f,0.0f);
		((Text)mGameScene.getEntityManager().getEntity("text_distance")).setText("0 M");
	}

	public Float getFinalMeters() {
		return finalMeters;
	}

	/**
	 * Snapshots the current distance into finalMeters.
	 */
	public void setFinalMeters() {
		this.finalMeters = getMeters();
	}
}
