package com.rentalio.kotr.game.procedure;

import android.content.Intent;
import android.net.Uri;

import com.rentalio.kotr.IActivityListener;
import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameEvents;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.scene.AchievementScene;
import com.rentalio.kotr.scene.GameScene;
import com.rentalio.kotr.scene.HistoryScene;
import com.rentalio.kotr.scene.MainMenu;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.audio.MusicManager;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.entity.Text;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

/**
 * End-of-run screen; isFinished is true when the course was completed (RoundFinishProcedure passes
 * true) and false when the run was lost.
 */
public class GameOverProcedure extends BaseProcedure {

	private boolean isFinished;

	public GameOverProcedure(GameScene scene, boolean finished) {
		super(scene);
		isFinished = finished;
	}

	@Override
	public void start() {
		if (isFinished)
			MusicManager.play("bgm_win");
		else
			MusicManager.play("bgm_lose");

		getScene().getRaining().stopRain();
		getScene().getSnowing().stopSnow();
		getScene().getSanding().stopSand();
		// Saving and the menu are deferred until this background transition finishes.
		getScene().getBackGroundManager().setColor(1f, 200, 150, 100,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						saveSocre();
					}
				});

		RidingHeroActivity.showAd(1);
		
	}

	public void saveSocre() {
		Sprite s = (Sprite) getScene().getEntityManager().getEntity("screen_mask").getEntity();
		getScene().getEntityManager().getEntity("screen_mask").show();
		s.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The mask fades from alpha 0 to 1 over 0.5 s and the menu appears only once the fade
		// ends; the save below runs straight away, before the fade completes.
		final AlphaModifier af = new AlphaModifier(0.5f, 0.0f, 1.0f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						showMenu();
					}
				});
		s.registerEntityModifier(af);

		// SAVE
		Long getMeters = 0l;
		Long getGoldNum = 0l;
		Long getTotal = 0l;
		// A completed run reports the background manager's final distance; a lost run reports the
		// distance reached so far.
		if (!isFinished)
			getMeters = getScene().getMeters().longValue();
		else
			getMeters = getScene().getBackGroundManager().getFinalMeters().longValue();
		getGoldNum = getScene().getGameWorld().getGoldNum();
		// Total is distance plus gold, e.g. 1200 m and 35 gold give 1235.
		getTotal = getMeters + getGoldNum;
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_goldnum")).setText(getGoldNum
				.toString());
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_distancenum")).setText(getMeters
				.toString());
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_totalnum")).setText(getTotal
				.toString());

		GameData gd = DataManager.getGameData();
		// Each best is kept separately as a running maximum, so a run can beat one record without
		// the others; intValue() keeps only the low 32 bits of the long.
		if (gd.spring_distance < getMeters) {
			gd.spring_distance = getMeters.intValue();
		}
		if (gd.spring_gold < getGoldNum) {
			gd.spring_gold = getGoldNum.intValue();
		}
		if (gd.spring_total < getTotal) {
			gd.spring_total = getTotal.intValue();
			// Only a new best total resets spring_insert.
			gd.spring_insert = false;
		}
		// Written once per game over, even when no record changed.
		DataManager.getSaveLoadManager().saveGameData();
	}

	public void showMenu() {
		// A completed run also shows the final distance with an "M" suffix, e.g. 1500 becomes
		// "1500M".
		if (isFinished) {
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover")).setText("GAME FINISHED");
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_shadow")).setText("GAME FINISHED");
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_finishmetersnum"))
					.setText(new StringBuilder(String.valueOf(getScene()
							.getBackGroundManager().getFinalMeters().longValue()))
							.append("M").toString());
		} else {
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover")).setText("GAME OVER");
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_shadow")).setText("GAME OVER");
		}
		((Button) getScene().getEntityManager().getEntity("button_pause"))
				.setDisable(true);
		// Pause stays disabled while this menu is up; RETRY re-enables it and hides every element
		// shown here.
		getScene().getEntityManager().getEntity("button_gameover_menu").show();
		getScene().getEntityManager().getEntity("button_gameover_retry").show();
		getScene().getEntityManager().getEntity("button_score").show();
		getScene().getEntityManager().getEntity("button_achievement")
				.show();
		getScene().getEntityManager().getEntity("button_more").show();
		getScene().getEntityManager().getEntity("button_share").show();
		getScene().getEntityManager().getEntity("button_comment").show();

		((Text) getScene().getEntityManager().getEntity(
				"text_gameover")).getEntity().setColor(1f, 0f, 0f);
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_shadow")).getEntity().setColor(0f, 0f,
				0f);

		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_gold")).getEntity().setColor(1f, 0.89f,
				0f);
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_distance")).getEntity().setColor(1f,
				0.89f, 0f);
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_total")).getEntity().setColor(1f,
				0.89f, 0f);

		((Text) getScene().getEntityManager().getEntity(
				"text_gameover")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_shadow")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_gold")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_goldnum")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_distance")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_distancenum")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_total")).show();
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_totalnum")).show();

		getScene().getEntityManager().getEntity("score_all").show();
		RidingHeroActivity.showInstitialAds("gamegift");
		
	}

	/**
	 * Hides the ad shown in start(). Only the RETRY branch calls exit(); the other events switch
	 * scenes with this procedure still attached.
	 */
	@Override
	public void exit() {
		super.exit();
		RidingHeroActivity.HideAd(1);
	}

	/**
	 * Nothing runs per frame; progress is driven by the modifier callbacks.
	 */
	@Override
	public void update(float secondsElapsed) {
	}

	@Override
	public void onEvent(String event) {
		// RETRY undoes everything showMenu displayed and resets HP, background and added speed
		// before the countdown starts again.
		if (event.equals(GameEvents.RETRY)) {
			getScene().getGameWorld().clearAll();
			((Button) getScene().getEntityManager().getEntity("button_pause"))
					.setDisable(false);
			getScene().getEntityManager().getEntity("screen_mask")
					.hide();
			getScene().getEntityManager().getEntity("button_gameover_menu").hide();
			getScene().getEntityManager().getEntity("button_gameover_retry")
					.hide();
			getScene().getEntityManager().getEntity("button_score")
					.hide();
			getScene().getEntityManager().getEntity("button_achievement")
					.hide();
			getScene().getEntityManager().getEntity("button_more").hide();
			getScene().getEntityManager().getEntity("button_share")
					.hide();
			getScene().getEntityManager().getEntity("button_comment").hide();

			((Text) getScene().getEntityManager().getEntity(
					"text_gameover")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_shadow")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_gold")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_goldnum")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_distance")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_distancenum")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_total")).hide();
			((Text) getScene().getEntityManager().getEntity(
					"text_gameover_totalnum")).hide();

			getScene().getEntityManager().getEntity("score_all").hide();
			getScene().getKnight().getConfig().setHp(3f);
			getScene().getBackGroundManager().init();
			GameDefs.setAddSpeed(0f);
			// Detach first so this procedure stops receiving events before the countdown procedure
			// is added.
			this.exit();
			
			getScene().addProcedure(new RoundStartProcedure(getScene()));
		} else if (event.equals(GameEvents.MENU)) {
			getScene().getSceneManger().transitScene(MainMenu.class);
		} else if (event.equals(GameEvents.HISTORY)) {
			getScene().getSceneManger().transitScene(HistoryScene.class);
		} else if (event.equals(GameEvents.ACHIEVEMENT)) {
			getScene().getSceneManger().transitScene(AchievementScene.class);
		} else if (event.equals(GameEvents.MORE)) {
			WSWAndEngineActivity.getInstance().startActivity(
					new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://list.appcatalog.example/android?language=en&tag=STUDIO")));
		} else if (event.equals(GameEvents.SHARE)) {
			((IActivityListener) WSWAndEngineActivity.getInstance())
					.shareGame();
		} else if (event.equals("button_comment")) {
			WSWAndEngineActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.rentalio.kotr")));
		}
	}
}
