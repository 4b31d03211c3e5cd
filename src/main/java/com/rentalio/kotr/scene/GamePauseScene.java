/*
 * Pause menu over GameScene. onStart stops the run music, pauses TimeManager, matches the sound
 * and vibrate toggles to the saved settings and shows ads; onStop resumes time and hides the
 * banner. Events resume play, return to the main menu after stopping the weather effects, flip and
 * save the sound or vibrate setting, or restart the round by resetting the parent scene and
 * queuing a RoundStartProcedure.
 */
package com.rentalio.kotr.scene;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameEvents;
import com.rentalio.kotr.game.procedure.RoundStartProcedure;
import com.zenvetix.andengine.audio.AudioManager;
import com.zenvetix.andengine.audio.MusicManager;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.hardware.VibratorManager;
import com.zenvetix.andengine.scene.SceneBase;
import com.zenvetix.andengine.time.TimeManager;

public class GamePauseScene extends SceneBase {

	public GamePauseScene() {
		super();
	}
	
	@Override
	public void onStart() {
		MusicManager.stop("music_run");
//		modal dialog
		getScene().setBackgroundEnabled(false);
		
//		pause
		TimeManager.pause();
		
//		update ui.
		setSound(DataManager.getSaveLoadManager().
				getSystemConfig().getSound());
		setVibrate(DataManager.getSaveLoadManager().
				getSystemConfig().getVibrate());
		
		RidingHeroActivity.showInterstitialAds("gamepause");
		/*display banner Ad on pause menu*/
		RidingHeroActivity.showAd(1);
	}
	
	@Override
	public void onUpdate(float spf) {
	}

	@Override
	public void onEvent(String eventName) {
		if (eventName.equals(GameEvents.RESUME)) {	//resume
			showParentScene();
		} else if (eventName.equals(GameEvents.MENU)) {	//back menu
			((GameScene)mParentScene).getRaining().stopRain();
			((GameScene)mParentScene).getSnowing().stopSnow();
			((GameScene)mParentScene).getSanding().stopSand();
			transitScene(MainMenu.class);
		} else if (eventName.equals(GameEvents.SHAKE_CHANGE)) {
			// The setting is flipped and saved first, then read back to drive both the vibrator
			// and the buttons, so all three agree.
			DataManager.getSaveLoadManager().changeVibrateSetting();
			VibratorManager.enable(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
			setVibrate(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());		
		} else if (eventName.equals(GameEvents.SOUND_CHANGE)) {
			// Same order as vibrate: flip and save, then read back the saved value for the buttons
			// and the audio.
			DataManager.getSaveLoadManager().changeSoundSetting();
			setSound(DataManager.getSaveLoadManager().getSystemConfig().getSound());
			AudioManager.enable(DataManager.getSaveLoadManager().getSystemConfig().getSound());
		} else if (eventName.equals(GameEvents.RETRY)) {	//retry
			// Retry resets the parent in place. Procedures are cleared first, then speed, world
			// objects, the knight (hidden, hp back to 3) and the background are reset. Only then
			// is the new round start procedure added.
			showParentScene();
			
			((GameScene)mParentScene).clearProcedures();
			
			((GameScene)mParentScene).getBackGroundManager().setSpeed(0.0f);
			((GameScene)mParentScene).getGameWorld().clearAll();
			((GameScene)mParentScene).getKnight().getEntity().clearEntityModifiers();
			((GameScene)mParentScene).getKnight().getEntity().setVisible(false);
			((GameScene)mParentScene).getKnight().getConfig().setHp(3.0f);
			((GameScene)mParentScene).getBackGroundManager().init();
			MusicManager.stop("music_run");
			
			// The global added speed goes back to 0 for the new round.
			GameDefs.setAddSpeed(0.0f);
			
			((GameScene)mParentScene).getRaining().stopRain();
			((GameScene)mParentScene).getSnowing().stopSnow();
			((GameScene)mParentScene).getSanding().stopSand();

			((GameScene)mParentScene).addProcedure(new RoundStartProcedure((GameScene) mParentScene));			
		}
	}
	
	@Override
	public void onStop() {
		TimeManager.resume();
		RidingHeroActivity.HideAd(1);
	}
	
	/**
	 * Exactly one button of each on/off pair is shown and enabled: sound on shows button_soundon
	 * and hides button_soundoff.
	 */
	private void setSound(boolean open) {
		setEnable("button_soundoff", !open);
		setEnable("button_soundon", open);
	}
	
	private void setVibrate(boolean open) {
		setEnable("button_shakeoff", !open);
		setEnable("button_shakeon", open);
	}
	
	/**
	 * Disabling and hiding go together, so a button is either shown and usable or hidden and
	 * disabled.
	 */
	private void setEnable(String name, boolean enable) {
		Button button = ((Button)mEntityManager.getEntity(name));
		button.setDisable(!enable);
		if (enable) {
			button.show();
		} else {
			button.hide();
		}
	}
}
