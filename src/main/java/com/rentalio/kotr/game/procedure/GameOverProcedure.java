/*
 * Runs the end-of-round screen, either for a completed course or for a lost run, as chosen by the
 * constructor flag. start plays the matching music, stops rain, snow and sand, and begins a
 * background color change. When that change finishes it calls saveScore, which fades in the screen
 * mask, fills in the gold, distance and total texts and updates the saved best values. The end of
 * the mask fade calls showMenu to reveal the result texts and buttons. onEvent then handles those
 * buttons: retry hides the overlay, resets round state and hands over to a new round start.
 */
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

public class GameOverProcedure extends BaseProcedure {

	/**
	 * True when the course was completed; it picks the music, the source of the meter count and
	 * the headline text.
	 */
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
		// Scoring is deferred to this listener, so the score texts are filled only after the
		// background color change has finished.
		getScene().getBackGroundManager().setColor(1f, 200, 150, 100,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						saveScore();
					}
				});

		// Shows ad slot 1; the overridden exit hides the same slot.
		RidingHeroActivity.showAd(1);
		
	}

	public void saveScore() {
		// The mask is fetched once as the raw Sprite, for blending and the fade, and once through
		// its wrapper so it can be shown.
		Sprite mask = (Sprite) getScene().getEntityManager().getEntity("screen_mask").getEntity();
		getScene().getEntityManager().getEntity("screen_mask").show();
		// Standard alpha blending makes the mask's fade from alpha 0 to 1 over 0.5 s gradually
		// cover the scene behind it.
		mask.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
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
		// Only the fade is asynchronous; the texts below are set in this same call, so they are
		// ready when showMenu reveals them.
		mask.registerEntityModifier(af);

		// SAVE
		Long meters = 0l;
		Long goldNum = 0l;
		Long total = 0l;
		// A finished run scores the course's final meters rather than the running counter. For
		// example, 1200 meters plus 35 gold gives a total of 1235.
		if (!isFinished)
			meters = getScene().getMeters().longValue();
		else
			meters = getScene().getBackGroundManager().getFinalMeters().longValue();
		goldNum = getScene().getGameWorld().getGoldNum();
		total = meters + goldNum;
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_goldnum")).setText(goldNum
				.toString());
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_distancenum")).setText(meters
				.toString());
		((Text) getScene().getEntityManager().getEntity(
				"text_gameover_totalnum")).setText(total
				.toString());

		GameData gd = DataManager.getGameData();
		// Each best value is replaced only on a strict improvement, so a tie keeps the stored
		// record.
		if (gd.spring_distance < meters) {
			gd.spring_distance = meters.intValue();
		}
		if (gd.spring_gold < goldNum) {
			gd.spring_gold = goldNum.intValue();
		}
		if (gd.spring_total < total) {
			gd.spring_total = total.intValue();
			// spring_insert is cleared only when a new best total is recorded.
			gd.spring_insert = false;
		}
		// Saves once, after all three comparisons, whether or not any value changed.
		DataManager.getSaveLoadManager().saveGameData();
	}

	public void showMenu() {
		// A finished run also shows its final meters with an M suffix, for example "1500M".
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
		// The pause button was disabled just above; RETRY re-enables it and hides each of these
		// buttons again.
		getScene().getEntityManager().getEntity("button_gameover_menu").show();
		getScene().getEntityManager().getEntity("button_gameover_retry").show();
		getScene().getEntityManager().getEntity("button_score").show();
		getScene().getEntityManager().getEntity("button_achievement")
				.show();
		getScene().getEntityManager().getEntity("button_more").show();
		getScene().getEntityManager().getEntity("button_share").show();
		getScene().getEntityManager().getEntity("button_comment").show();

		// The headline is red over a black shadow, and the three score labels below are set to the
		// same yellow.
		getScene().getEntityManager().getEntity(
				"text_gameover").getEntity().setColor(1f, 0f, 0f);
		getScene().getEntityManager().getEntity(
				"text_gameover_shadow").getEntity().setColor(0f, 0f,
				0f);

		getScene().getEntityManager().getEntity(
				"text_gameover_gold").getEntity().setColor(1f, 0.89f,
				0f);
		getScene().getEntityManager().getEntity(
				"text_gameover_distance").getEntity().setColor(1f,
				0.89f, 0f);
		getScene().getEntityManager().getEntity(
				"text_gameover_total").getEntity().setColor(1f,
				0.89f, 0f);

		getScene().getEntityManager().getEntity(
				"text_gameover").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_shadow").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_gold").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_goldnum").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_distance").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_distancenum").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_total").show();
		getScene().getEntityManager().getEntity(
				"text_gameover_totalnum").show();

		getScene().getEntityManager().getEntity("score_all").show();
		// Shows the interstitial keyed "gamegift" once the result screen is fully visible.
		RidingHeroActivity.showInterstitialAds("gamegift");
		
	}

	@Override
	public void exit() {
		super.exit();
		RidingHeroActivity.HideAd(1);
	}

	@Override
	public void update(float secondsElapsed) {
	}

	/**
	 * Any event not matched below is ignored.
	 */
	@Override
	public void onEvent(String event) {
		// RETRY undoes everything showMenu and saveScore showed, clears the game world and then
		// starts a fresh round.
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

			getScene().getEntityManager().getEntity(
					"text_gameover").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_shadow").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_gold").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_goldnum").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_distance").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_distancenum").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_total").hide();
			getScene().getEntityManager().getEntity(
					"text_gameover_totalnum").hide();

			getScene().getEntityManager().getEntity("score_all").hide();
			// Restores 3 HP, re-initialises the background and zeroes the extra speed before the
			// next round; RoundStartProcedure.start also sets HP to 3.
			getScene().getKnight().getConfig().setHp(3f);
			getScene().getBackGroundManager().init();
			GameDefs.setAddSpeed(0f);
			// exit removes this procedure and hides ad slot 1 before the new round start is added.
			this.exit();
			
			getScene().addProcedure(new RoundStartProcedure(getScene()));
		} else if (event.equals(GameEvents.MENU)) {
			// MENU, HISTORY and ACHIEVEMENT leave through a scene transition without calling exit.
			getScene().getSceneManager().transitScene(MainMenu.class);
		} else if (event.equals(GameEvents.HISTORY)) {
			getScene().getSceneManager().transitScene(HistoryScene.class);
		} else if (event.equals(GameEvents.ACHIEVEMENT)) {
			getScene().getSceneManager().transitScene(AchievementScene.class);
		} else if (event.equals(GameEvents.MORE)) {
			// MORE opens an external listing page through a view intent.
			WSWAndEngineActivity.getInstance().startActivity(
					new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://list.appcatalog.example/android?language=en&tag=STUDIO")));
		} else if (event.equals(GameEvents.SHARE)) {
			((IActivityListener) WSWAndEngineActivity.getInstance())
					.shareGame();
		} else if (event.equals("button_comment")) {
			// This button is matched by its literal name "button_comment" rather than by a
			// GameEvents constant; it opens the store page for the package.
			WSWAndEngineActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.rentalio.kotr")));
		}
	}
}
