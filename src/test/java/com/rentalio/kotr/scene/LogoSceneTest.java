/*
 * Starts the real activity in a simulated host and taps at fixed screen points where the layouts
 * place each button. The tests cover the intro, the menu that appears at its end, the sound and
 * vibrate toggles saved to system_config_file, the quit dialog, and the intents that the share,
 * more and comment buttons start. setUp clears the last ad point and the shadowed dialogs so each
 * test sees only its own. Tests that restart the host check that settings and banners carry over
 * correctly into a new activity. A tap during the intro only skips to the main menu, even where a
 * hidden button lies.
 */
package com.rentalio.kotr.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.letang.adunion.JoyAd;
import com.letang.adunion.JoyBannerAd;
import com.letang.adunion.JoyBannerAdPosition;
import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.R;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject;
import com.zenvetix.andengine.audio.AudioManager;
import com.zenvetix.andengine.audio.SoundManager;
import com.zenvetix.andengine.hardware.VibratorManager;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The intro (J1, J2) and the menu it turns into (J3, J16, J17, J19-J23, J25), through the running
 * activity, touching where LogoScene.xml puts each button.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoSceneTest {

	/** The intro's steps take 6.5 s; the menu shows with the first cloud. */
	static final float INTRO_SECONDS = 7f;

	// centres of the buttons in assets/scene/LogoScene.xml and MainMenu.xml
	static final float[] SOUND = {660, 35};
	static final float[] SHAKE = {750, 35};
	static final float[] ABOUT = {555, 35};
	/**
	 * The bottom row of menu buttons sits at y 430, listed left to right.
	 */
	static final float[] SCORE = {85, 430};
	static final float[] ACHIEVEMENT = {225, 430};
	static final float[] BEGIN = {400, 430};
	static final float[] SHARE = {553, 430};
	static final float[] MORE = {647, 430};
	static final float[] COMMENT = {741, 430};
	/** No button here, in the intro or in the menu. */
	static final float[] EMPTY = {400, 250};

	/**
	 * The six menu buttons, which must stay hidden through the intro and show at its end.
	 */
	static final String[] MENU_BUTTONS = {"button_begin", "button_score", "button_share", "button_more",
			"button_comment", "button_achievement"};

	@Before
	public void setUp() {
		// Both calls clear static state that would otherwise carry over from an earlier test.
		JoyAd.clearLastAdPoint();
		ShadowAlertDialog.reset();
	}

	/** Writes the settings file the activity loads at start. */
	static void saveSettings(boolean sound, boolean vibrate) throws Exception {
		// Writes a SystemConfigObject with only sound and vibrate set; MODE_PRIVATE replaces any
		// earlier file.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("system_config_file", Context.MODE_PRIVATE);
		SystemConfigObject.newBuilder().setSound(sound).setVibrate(vibrate).build().writeTo(out);
		out.close();
	}

	static void tap(GameHost host, float[] at) {
		// Each tap is followed by 0.1 s of running, so the touch is handled before any assertion.
		host.tap(at[0], at[1]);
		host.run(0.1f);
	}

	static String versionText() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The expected label is "V" followed by the package's versionName.
		return "V" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
	}

	static Intent nextStarted(GameHost host) {
		Activity activity = host.activity();
		// Returns the next intent the activity started, or null if none was started, and removes
		// it from the shadow's queue.
		return shadowOf(activity).getNextStartedActivity();
	}

	private GameHost intro() {
		GameHost host = GameHost.start();
		host.run(INTRO_SECONDS);
		return host;
	}

	// J1
	@Test
	public void startLoadsSettingsAndShowsLogoScene() throws Exception {
		// Sound is saved off while AudioManager is switched on first, so the off state can only
		// come from the loaded file.
		saveSettings(false, true);
		AudioManager.enable(true);
		GameHost host = GameHost.start();
		host.run(0.1f);

		assertEquals("LogoScene", host.sceneName());
		assertFalse(DataManager.getSaveLoadManager().getSystemConfig().getSound());
		assertFalse(AudioManager.isEnabled());
	}

	@Test
	public void firstStartSavesSoundAndVibrateOn() {
		// No settings file is written here; audio is switched off first, so the enabled state and
		// the new file must both come from the start itself.
		AudioManager.enable(false);
		GameHost host = GameHost.start();
		host.run(0.1f);

		assertEquals("LogoScene", host.sceneName());
		assertTrue(AudioManager.isEnabled());
		assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("system_config_file").exists());
		assertTrue(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
	}

	// J2
	@Test
	public void introEndsWithMenuVersionAndSettingButtons() throws Exception {
		GameHost host = intro();

		assertEquals("LogoScene", host.sceneName());
		for (String name : MENU_BUTTONS) {
			assertTrue(name, host.visible(name));
		}
		assertTrue(host.visible("text_version"));
		assertEquals(versionText(), host.text("text_version"));
		assertTrue(host.visible("button_soundon"));
		assertFalse(host.visible("button_soundoff"));
		assertTrue(host.visible("button_shakeon"));
		assertFalse(host.visible("button_shakeoff"));
	}

	@Test
	public void introEndShowsSavedOffSettings() throws Exception {
		saveSettings(false, false);
		GameHost host = intro();

		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));
	}

	@Test
	public void menuAndVersionStayHiddenDuringIntro() {
		GameHost host = GameHost.start();
		// At 3 s the intro is still running, short of the 6.5 s it takes.
		host.run(3f);

		for (String name : MENU_BUTTONS) {
			assertFalse(name, host.visible(name));
		}
		assertFalse(host.visible("text_version"));
		assertFalse(host.visible("button_soundon"));
		assertFalse(host.visible("button_shakeon"));
	}

	@Test
	public void introPlaysItsSoundsAndShowsItsAds() {
		// Clearing the played list means only this start's sounds are checked.
		SoundManager.getPlayed().clear();
		GameHost host = GameHost.start();
		host.run(0.1f);
		assertTrue(JoyBannerAd.isShown(JoyBannerAdPosition.POS_RIGHT_BOTTOM));

		host.run(INTRO_SECONDS);
		assertTrue(SoundManager.getPlayed().contains("se_rush"));
		assertTrue(SoundManager.getPlayed().contains("se_enter"));
		assertEquals("gamestart", JoyAd.getLastAdPoint());

		// a new activity gets banners of its own, not the ones the last one destroyed
		host = host.restart();
		host.run(0.1f);
		assertTrue(JoyBannerAd.isShown(JoyBannerAdPosition.POS_RIGHT_BOTTOM));
	}

	@Test
	public void touchBeforeTheEndSkipsToMainMenu() {
		GameHost host = GameHost.start();
		host.run(1f);
		// A tap on an empty point one second in skips the intro straight to MainMenu.
		tap(host, EMPTY);
		host.run(0.1f);

		assertEquals("MainMenu", host.sceneName());
	}

	@Test
	public void touchAfterTheEndDoesNothing() {
		GameHost host = intro();
		// Once the intro has ended, a touch no longer skips, so the scene stays LogoScene instead
		// of moving to MainMenu.
		tap(host, EMPTY);
		host.run(0.1f);

		assertEquals("LogoScene", host.sceneName());
		assertTrue(host.visible("button_begin"));
	}

	// J19
	@Test
	public void soundToggleSwapsButtonsAndIsSaved() {
		GameHost host = intro();
		tap(host, SOUND);

		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
		assertFalse(AudioManager.isEnabled());

		// Audio is switched back on by hand before the restart, so the off state afterwards must
		// come from the saved setting.
		AudioManager.enable(true);
		host = host.restart();
		host.run(INTRO_SECONDS);
		assertFalse(AudioManager.isEnabled());
		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
	}

	// J20
	@Test
	public void vibrateToggleSwapsButtonsAndIsSaved() {
		GameHost host = intro();
		tap(host, SHAKE);

		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));

		host = host.restart();
		host.run(INTRO_SECONDS);
		assertFalse(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));

		// With vibrate saved off, VibratorManager.vibrate must leave the device vibrator idle.
		VibratorManager.vibrate();
		Vibrator vibrator = (Vibrator) host.activity().getSystemService(Context.VIBRATOR_SERVICE);
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	// J25
	@Test
	public void backDuringIntroShowsQuitDialogAndExitAd() {
		GameHost host = GameHost.start();
		host.run(1f);
		host.back();
		host.run(0.1f);

		// The latest shadowed dialog is this test's, since setUp reset the list.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(app.getString(R.string.quit_title), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(R.string.quit_message), shadowOf(dialog).getMessage().toString());
		assertEquals("gameexit", JoyAd.getLastAdPoint());
		assertEquals("LogoScene", host.sceneName());
	}

	@Test
	public void quitCancelKeepsTheGame() {
		GameHost host = intro();
		host.back();
		host.run(0.1f);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button cancels: the dialog closes and the activity does not finish.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.run(0.1f);
		assertFalse(dialog.isShowing());
		Activity activity = host.activity();
		assertFalse(activity.isFinishing());
		assertEquals("LogoScene", host.sceneName());
	}

	// J21
	@Test
	public void shareStartsSendChooser() {
		GameHost host = intro();
		tap(host, SHARE);

		Intent chooser = nextStarted(host);
		assertNotNull(chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT, and its text must be the
		// share_description string.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_description),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	// J22
	@Test
	public void moreOpensTheIntroAddress() {
		GameHost host = intro();
		tap(host, MORE);

		Intent view = nextStarted(host);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The view intent must carry exactly this address.
		assertEquals("http://apps.example/android?language=en&tag=STUDIO", view.getDataString());
	}

	// J23
	@Test
	public void commentOpensTheStorePage() {
		GameHost host = intro();
		tap(host, COMMENT);

		Intent view = nextStarted(host);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.rentalio.kotr", view.getDataString());
	}

	@Test
	public void touchOnAHiddenButtonOnlySkips() {
		GameHost host = GameHost.start();
		host.run(1f);
		// One second in, the more button is still hidden, so the tap only skips the intro and
		// starts no intent.
		tap(host, MORE);

		assertNull(nextStarted(host));
		assertEquals("MainMenu", host.sceneName());
	}

	// J3, J17, J16: the transit only; those scenes' jobs are tested elsewhere.
	@Test
	public void newGameLeadsToGameScene() {
		GameHost host = intro();
		tap(host, BEGIN);
		// The extra 0.1 s lets the scene change finish after the tap.
		host.run(0.1f);

		assertEquals("GameScene", host.sceneName());
	}

	@Test
	public void scoresLeadToHistoryScene() {
		GameHost host = intro();
		tap(host, SCORE);
		host.run(0.1f);

		assertEquals("HistoryScene", host.sceneName());
	}

	@Test
	public void achievementsLeadToAchievementScene() {
		GameHost host = intro();
		tap(host, ACHIEVEMENT);
		host.run(0.1f);

		assertEquals("AchievementScene", host.sceneName());
	}
}
