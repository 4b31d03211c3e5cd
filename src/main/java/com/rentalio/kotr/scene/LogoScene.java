/*
 * Plays an intro animation as a chain of steps, then reveals the menu buttons and handles their
 * events. onStart sets mStep to 1 and calls doStep, which runs the step method for the current
 * code and then increments mStep. Each step attaches a sprite to one of the scene's child layers
 * and registers a modifier whose finish callback calls doStep again, so a step starts only when
 * the previous animation has ended. Sprites created along the way are kept in mEntities so onStop
 * can detach them. A touch before the menu appears skips straight to MainMenu.
 */
package com.rentalio.kotr.scene;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;

import com.rentalio.kotr.IActivityListener;
import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameEvents;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.audio.AudioManager;
import com.zenvetix.andengine.audio.SoundManager;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.hardware.VibratorManager;
import com.zenvetix.andengine.scene.SceneBase;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class LogoScene extends SceneBase {

	/**
	 * Code of the next step for doStep. Values from 1 to 13 run in order, while 10015 and 10065
	 * are in-between steps that callbacks jump to explicitly. Each in-between callback then sets
	 * mStep back to the main sequence.
	 */
	private Integer mStep;
	/**
	 * Every sprite the steps create, in creation order: road, tent, grass, power, flying
	 * character, intro, shoot, title, running character, then the four clouds. doStep5 depends on
	 * this order because it fetches index 3 as the power sprite.
	 */
	private ArrayList<IEntity> mEntities;
	/**
	 * Becomes true in doStep14. Until then a scene touch leaves for MainMenu; after it, touches
	 * are consumed without a scene change.
	 */
	private boolean isMenuShown = false;

	public LogoScene() {
		super(false);
	}
	
	@Override
	public void onStart() {

		// The ad shown here is hidden again with the same index in onStop.
		RidingHeroActivity.showAd(0);
		// The version text stays hidden until doStep14 shows it with the menu buttons.
		mEntityManager.getEntity("text_version").hide();
		
		// A fresh list on each start, because onStop clears this field and sets it to null.
		mEntities = new ArrayList<IEntity>();

		mStep = 1;
		// Reset so that a restarted scene can again be skipped by touch until the menu reappears.
		isMenuShown = false;
		// Runs doStep1 and leaves mStep at 2. The rest of the chain is driven by modifier
		// callbacks.
		doStep();
		
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		// Skips the whole intro. Once the menu is shown the touch is still consumed by returning
		// true, but nothing else happens.
		if (!isMenuShown) 
			transitScene(MainMenu.class);
		return true;
	}

	@Override
	public void onEvent(String event) {
		
		// Compared with equals against each event name in turn. An event that matches no branch is
		// ignored.
		if (event.equals(GameEvents.NEW_GAME)) {
			transitScene(GameScene.class);
		} else if (event.equals(GameEvents.ACHIEVEMENT)) {
			this.transitScene(AchievementScene.class);
		} else if (event.equals(GameEvents.SHAKE_CHANGE)) {

			// Toggles the saved vibration flag, then reads it back. The same value drives both the
			// vibrator and which of the two shake buttons is visible.
			DataManager.getSaveLoadManager().changeVibrateSetting();
			VibratorManager.enable(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
			setVibrate(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
			
		} else if (event.equals(GameEvents.SOUND_CHANGE)) {
			
			// Same toggle-and-read-back pattern as vibration, but the button pair is updated
			// before the audio manager is switched.
			DataManager.getSaveLoadManager().changeSoundSetting();
			setSound( DataManager.getSaveLoadManager().getSystemConfig().getSound() );
			AudioManager.enable(DataManager.getSaveLoadManager().getSystemConfig().getSound());
			
		} else if (event.equals(GameEvents.ABOUT)) {
			
			RidingHeroActivity.aboutUs();
			
		} else if (event.equals(GameEvents.MORE)) {
			
			// Opens the more-apps page in whatever activity handles an ACTION_VIEW intent for the
			// parsed URI.
			WSWAndEngineActivity.getInstance().startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/android?language=en&tag=STUDIO")));
			
		} else if (event.equals(GameEvents.SHARE)) {
			
			((IActivityListener)WSWAndEngineActivity.getInstance()).shareGame();
			
		} else if (event.equals(GameEvents.HISTORY)) {
			// Matched against a raw string rather than a GameEvents constant, and opens the game's
			// store page through an ACTION_VIEW intent.
			transitScene(HistoryScene.class);
			
		} else if (event.equals("button_comment")) {
			
			WSWAndEngineActivity.getInstance().startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rentalio.kotr")));
			
		}
		
	}

	@Override
	public void onStop() {
		
		// Detaches every sprite the steps created, which removes it from its layer. Entities
		// looked up through mEntityManager are not touched here.
		for (IEntity entity : mEntities) {
			entity.detachSelf();
		}		
		mEntities.clear();
		mEntities = null;
		
		// Pairs with showAd(0) in onStart.
		RidingHeroActivity.HideAd(0);
		
	}

	@Override
	public boolean onPressBack() {
		
		// Consumes the back key by returning true. Instead of leaving, it shows the quit dialog
		// together with an exit interstitial.
		RidingHeroActivity.showQuitDialog();
		RidingHeroActivity.showInterstitialAds("gameexit");
		return true;
	}
	
	/**
	 * Sound on shows button_soundon and hides button_soundoff; sound off does the reverse, so
	 * exactly one of the pair is visible.
	 */
	private void setSound(boolean isEnable) {
		
		setEnable("button_soundoff", !isEnable);
		setEnable("button_soundon", isEnable);
	}

	/**
	 * Same pairing as setSound, using the two shake buttons.
	 */
	private void setVibrate(boolean isEnable) {
		
		setEnable("button_shakeoff", !isEnable);
		setEnable("button_shakeon", isEnable);
	}

	private void setEnable(String entityName, boolean isEnable) {
		
		// The cast assumes the named entity is a Button.
		Button btn = (Button)mEntityManager.getEntity(entityName);
		if (isEnable) {
			btn.show();
		} else {
			btn.hide();
		}
	}

	private void doStep() {
		
		// Step 7 has no case because it is never reached. doStep6 jumps to 10065, and doStep6_5
		// resumes at 8. The final doStep13 callback arrives with mStep at 14, which matches no
		// case, so the chain ends there.
		switch (mStep) {
		
		case 1: doStep1(); break;
		case 2: doStep2(); break;
		case 3: doStep3(); break;
		case 4: doStep4(); break;
		case 5: doStep5(); break;
		case 6: doStep6(); break;
		case 8: doStep8(); break;
		case 9: doStep9(); break;
		// The menu appears as cloud_1 starts, while the four clouds are still popping in one after
		// another.
		case 10: doStep10(); doStep14(); break;
		case 11: doStep11(); break;
		case 12: doStep12(); break;
		case 13: doStep13(); break;
		case 10015: doStep1_5(); break;
		case 10065: doStep6_5(); break;
			
		}
		// Runs after the chosen step has only registered its animation, so a later finish callback
		// sees the incremented code. Trace: doStep9's callback arrives with mStep 10, runs
		// doStep10 and doStep14, and leaves mStep at 11 for the cloud_1 callback.
		mStep++;
	}

	private void doStep1() {
		
		Point pos = new Point(0, 480);
		Point endPos = new Point(0, 351);
		// A bounce amplitude of 20 pixels, shared by the four move phases below.
		Integer offset = (new Point(0, 20)).y;

		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "bg_road"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		// The road goes on layer 3. The tent and grass are attached to lower layers, 2 and 1, as
		// the following steps run.
		getScene().getChild(3).attachChild(s);
		
		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						// run the in-between tent step before step 2
						mStep = 10015;
						doStep();
					}
				},
				new MoveModifier(0.5f, pos.x, endPos.x, pos.y, endPos.y - offset), 	
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y - offset, endPos.y + offset), 
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y + offset, endPos.y - offset), 	
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y - offset, endPos.y)));
		
		mEntities.add(s);
	}

	private void doStep1_5() {
		
		Point pos = new Point(0, 480);
		Point endPos = new Point(0, 311);
		Integer offset = (new Point(0, 20)).y;

		// Same 0.8 s rise-and-bounce as the road, settling at y 311 on layer 2.
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "bg_tent"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		getScene().getChild(2).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {

						// Returns to the main sequence. doStep runs doStep2 and leaves mStep at 3.
						mStep = 2;
						doStep();
					}
				},
				new MoveModifier(0.5f, pos.x, endPos.x, pos.y, endPos.y - offset), 	
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y - offset, endPos.y + offset), 
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y + offset, endPos.y - offset), 	
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y - offset, endPos.y)));
		
		mEntities.add(s);
	}

	
	private void doStep2() {
		
		Point pos = new Point(0, 480);
		Point endPos = new Point(0, 321);
		Integer offset = (new Point(0, 20)).y;

		// The third rising layer settles at y 321. Its callback uses the already-incremented mStep
		// of 3, which starts the power bar.
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "bg_grass"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		getScene().getChild(1).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {

						doStep();
					}
				},
				new MoveModifier(0.5f, pos.x, endPos.x, pos.y, endPos.y - offset), 	
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y - offset, endPos.y + offset), 
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y + offset, endPos.y - offset), 	
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y - offset, endPos.y)));
		
		mEntities.add(s);
	}

	private void doStep3() {
		
		Point pos = new Point(-1024, 0);
		Point endPos = new Point(0, 0);
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "bg_power"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		// The scale centre at the left edge's midpoint lets the later y scaling open and close the
		// bar around its horizontal centre line.
		s.setScaleCenter(0, s.getHeight() * 0.5f);
		s.setScale(1.0f, 0.01f);
		getScene().getChild(0).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {

						// doStep4 starts first, and then the bar begins a vertical pulse of y
						// scale 1 to 1.1 and back every 0.2 s. The pulse loops until doStep5
						// clears it.
						doStep();
						pEntity.registerEntityModifier(
							new LoopEntityModifier(
								new SequenceEntityModifier(
									new ScaleModifier(0.1f, 1, 1, 1, 1.1f),
									new ScaleModifier(0.1f, 1, 1, 1.1f, 1))));
						
					}
				},
				new MoveModifier(0.15f, pos.x, endPos.x, pos.y, endPos.y), 	
				new ScaleModifier(0.25f, 1.0f, 1.0f, 0.01f, 1.0f)));
		
		mEntities.add(s);
		
	}

	private void doStep4() {
		
		Point pos = new Point(-300, 93);
		Point endPos = new Point(800, 93);

		// An animated sprite whose frames advance every 200 ms. It flies from x -300 to 800 at y
		// 93 over one second, with the rush sound played as it starts.
		AnimatedSprite s = new AnimatedSprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(this, "char_fly_big"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		s.animate(200);
		getScene().getChild(1).attachChild(s);
		
		SoundManager.play("se_rush");
		
		s.registerEntityModifier(new MoveModifier(1, pos.x, endPos.x, pos.y, endPos.y, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				
				doStep();
			}
		}));
		
		mEntities.add(s);
		
	}

	private void doStep5() {
		
		Point pos = new Point(0, 0);
		Point endPos = new Point(800, 0);
		
		// Index 3 of mEntities is the power sprite added by doStep3. clearEntityModifiers stops
		// its endless pulse; without that the loop would keep resizing it.
		Sprite s = (Sprite) mEntities.get(3);
		s.clearEntityModifiers();
		s.registerEntityModifier(new SequenceEntityModifier(

				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						doStep();
					}
				},
				new ScaleModifier(0.25f, 1.0f, 1.0f, 1.0f, 0.01f),
				new MoveModifier(0.15f, pos.x, endPos.x, pos.y, endPos.y)));

	}

	private void doStep6() {
		
		Point pos = new Point(-800, 0);
		Point endPos = new Point(0, 0);
		
		// Same slide-and-open entry as the power bar, but from x -800, on layer 0.
		final Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "bg_intro"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		s.setScaleCenter(0, s.getHeight() * 0.5f);
		s.setScale(1.0f, 0.01f);
		getScene().getChild(0).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						// Jumps to doStep6_5, whose own callback then resumes the main sequence at
						// step 8.
						mStep = 10065;
						doStep();
					}
				},
				new MoveModifier(0.15f, pos.x, endPos.x, pos.y, endPos.y), 	
				new ScaleModifier(0.25f, 1.0f, 1.0f, 0.01f, 1.0f)));
		
		mEntities.add(s);
	}

	private void doStep6_5() {
		
		Point pos = new Point(-234, 0);
		Point endPos = new Point(0, 0);
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "bg_shoot"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		getScene().getChild(3).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						mStep = 8;
						doStep();
					}
				},
				new MoveModifier(0.1f, pos.x, endPos.x, endPos.y, endPos.y)));
		
		mEntities.add(s);
	}

	private void doStep8() {
		
		Point pos = new Point(-439, 165);
		Point endPos = new Point(158, 165);
		// Here the 20 pixel offset is horizontal, so the title bounces sideways rather than
		// vertically.
		Integer offset = (new Point(20, 0)).x;
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "title_en"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		getScene().getChild(4).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						doStep();
					}
				},		
				new MoveModifier(0.5f, pos.x, endPos.x + offset, pos.y, endPos.y), 	
				new MoveModifier(0.1f, endPos.x + offset, endPos.x - offset, pos.y, endPos.y), 
				new MoveModifier(0.1f, endPos.x - offset, endPos.x + offset, pos.y, endPos.y), 	
				new MoveModifier(0.1f, endPos.x + offset, endPos.x, pos.y, endPos.y)));
		
		mEntities.add(s);
	}

	private void doStep9() {
		
		Point pos = new Point(800, 117);
		Point endPos = new Point(493, 117);
		
		TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(this, "char_run_big");
		final AnimatedSprite s = new AnimatedSprite(pos.x, pos.y, ttr, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		s.animate(200);
		// Flipped so the running character faces the way it moves, from x 800 leftward to 493 over
		// one second.
		s.setFlippedHorizontal(true);
		getScene().getChild(4).attachChild(s);
		
		SoundManager.play("se_enter");

		s.registerEntityModifier(new MoveModifier(1, pos.x, endPos.x, pos.y, endPos.y,new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				
				// Freezes the character on frame 0 once it arrives, before the next step. That
				// step is the case that also reveals the menu.
				s.stopAnimation(0);
				doStep();
			}
		}));

		mEntities.add(s);
	}

	private void doStep10() {
		
		Point pos = new Point(113, 63);
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "cloud_1"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		// Each cloud scales about its centre. It pops from 1% to 105% in 0.25 s, then settles
		// through 95%, 105% and 100% in 0.1 s each, 0.55 s in total.
		s.setScaleCenter(s.getWidth() * 0.5f, s.getHeight() * 0.5f);
		s.setScale(0.01f);
		getScene().getChild(1).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						// Starts the next cloud only after this one has settled, so the four
						// clouds appear one after another.
						doStep();
					}
				},
				new ScaleModifier(0.25f, 0.01f, 1.05f, 0.01f, 1.05f), 	
				new ScaleModifier(0.1f, 1.05f, 0.95f, 1.05f, 0.95f),
				new ScaleModifier(0.1f, 0.95f, 1.05f, 0.95f, 1.05f),
				new ScaleModifier(0.1f, 1.05f, 1.00f, 1.05f, 1.00f)));
		
		mEntities.add(s);
	}

	private void doStep11() {
		
		Point pos = new Point(759, 79);
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "cloud_4"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		s.setScaleCenter(s.getWidth() * 0.5f, s.getHeight() * 0.5f);
		s.setScale(0.01f);
		getScene().getChild(1).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						doStep();
					}
				},
				new ScaleModifier(0.25f, 0.01f, 1.05f, 0.01f, 1.05f), 	
				new ScaleModifier(0.1f, 1.05f, 0.95f, 1.05f, 0.95f),
				new ScaleModifier(0.1f, 0.95f, 1.05f, 0.95f, 1.05f),
				new ScaleModifier(0.1f, 1.05f, 1.00f, 1.05f, 1.00f)));
		
		mEntities.add(s);
	}

	private void doStep12() {
		
		Point pos = new Point(628, 59);
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "cloud_3"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		s.setScaleCenter(s.getWidth() * 0.5f, s.getHeight() * 0.5f);
		s.setScale(0.01f);
		getScene().getChild(1).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						doStep();
					}
				},
				new ScaleModifier(0.25f, 0.01f, 1.05f, 0.01f, 1.05f), 	
				new ScaleModifier(0.1f, 1.05f, 0.95f, 1.05f, 0.95f),
				new ScaleModifier(0.1f, 0.95f, 1.05f, 0.95f, 1.05f),
				new ScaleModifier(0.1f, 1.05f, 1.00f, 1.05f, 1.00f)));
		
		mEntities.add(s);
	}

	private void doStep13() {
		
		Point pos = new Point(275, 41);
		
		Sprite s = new Sprite(pos.x, pos.y, WSWAndEngineActivity.getResourceManager().getTextureRegion(this, "cloud_2"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		s.setScaleCenter(s.getWidth() * 0.5f, s.getHeight() * 0.5f);
		s.setScale(0.01f);
		getScene().getChild(1).attachChild(s);

		s.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						
						// The last step of the chain. This call finds mStep at 14, which matches
						// no case.
						doStep();
					}
				},
				new ScaleModifier(0.25f, 0.01f, 1.05f, 0.01f, 1.05f), 	
				new ScaleModifier(0.1f, 1.05f, 0.95f, 1.05f, 0.95f),
				new ScaleModifier(0.1f, 0.95f, 1.05f, 0.95f, 1.05f),
				new ScaleModifier(0.1f, 1.05f, 1.00f, 1.05f, 1.00f)));
		
		mEntities.add(s);
	}

	private void doStep14() {
		
		// Runs once, from doStep's case 10, together with cloud_1.
		RidingHeroActivity.showInterstitialAds("gamestart");
		
		mEntityManager.getEntity("button_begin").show();
		mEntityManager.getEntity("button_score").show();
		mEntityManager.getEntity("button_share").show();
		mEntityManager.getEntity("button_more").show();
		mEntityManager.getEntity("button_comment").show();
		mEntityManager.getEntity("button_achievement").show();
		
		mEntityManager.getEntity("text_version").show();
		// The version text is coloured black and set from GameDefs.VERSION after being shown.
		mEntityManager.getEntity("text_version").getEntity().setColor(0, 0, 0);
		((Text)mEntityManager.getEntity("text_version")).setText(GameDefs.VERSION);
		// Shows one button of each sound and shake pair according to the saved settings, so the
		// menu opens with the current state.
		setSound(DataManager.getSaveLoadManager().getSystemConfig().getSound());
		setVibrate(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());

		isMenuShown = true;
	}
	
	
}
