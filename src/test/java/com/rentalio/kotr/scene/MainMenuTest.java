/*
 * Robolectric tests that start the game through GameHost, skip the logo scene with a touch and
 * then drive the main menu by tapping the screen points and using the helpers shared from
 * LogoSceneTest. Each test checks one result of one button: which buttons are visible, the saved
 * sound and shake settings, the dialog shown, the Intent started or the scene name reached.
 * JoyAd's last ad point, ShadowAlertDialog's latest dialog and AudioManager's enabled flag are
 * static state, so setUp clears the first two and the sound test sets the third itself.
 */
package com.rentalio.kotr.scene;

import static com.rentalio.kotr.scene.LogoSceneTest.ABOUT;
import static com.rentalio.kotr.scene.LogoSceneTest.ACHIEVEMENT;
import static com.rentalio.kotr.scene.LogoSceneTest.BEGIN;
import static com.rentalio.kotr.scene.LogoSceneTest.COMMENT;
import static com.rentalio.kotr.scene.LogoSceneTest.EMPTY;
import static com.rentalio.kotr.scene.LogoSceneTest.MORE;
import static com.rentalio.kotr.scene.LogoSceneTest.SCORE;
import static com.rentalio.kotr.scene.LogoSceneTest.SHAKE;
import static com.rentalio.kotr.scene.LogoSceneTest.SHARE;
import static com.rentalio.kotr.scene.LogoSceneTest.SOUND;
import static com.rentalio.kotr.scene.LogoSceneTest.nextStarted;
import static com.rentalio.kotr.scene.LogoSceneTest.saveSettings;
import static com.rentalio.kotr.scene.LogoSceneTest.tap;
import static com.rentalio.kotr.scene.LogoSceneTest.versionText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.letang.adunion.JoyAd;
import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.R;
import com.rentalio.kotr.data.DataManager;
import com.zenvetix.andengine.audio.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main menu reached by skipping the intro (J2), and its buttons (J3, J16, J17, J19-J25),
 * touching where MainMenu.xml puts each button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Before
	public void setUp() {
		// The JoyAd stub keeps the last ad point in a static field that outlives a test, so it is
		// cleared here; otherwise the quit test could pass on an ad point left by an earlier test.
		JoyAd.clearLastAdPoint();
		// Clears the latest dialog, so getLatestAlertDialog returns only a dialog this test
		// opened.
		ShadowAlertDialog.reset();
	}

	/** Starts the activity and skips the intro with a touch. */
	private static GameHost menu(GameHost host) {
		// The logo scene runs first; the touch at EMPTY skips it, and the short run after the
		// touch lets the switch happen before the assert checks that MainMenu is current.
		host.run(0.5f);
		tap(host, EMPTY);
		host.run(0.1f);
		assertEquals("MainMenu", host.sceneName());
		return host;
	}

	private static GameHost menu() {
		return menu(GameHost.start());
	}

	@Test
	public void menuShowsVersionAndSavedSettings() throws Exception {
		GameHost host = menu();

		// No settings are saved here, so both toggles show their "on" buttons.
		assertEquals(versionText(), host.text("text_version"));
		assertTrue(host.visible("text_version"));
		assertTrue(host.visible("button_soundon"));
		assertFalse(host.visible("button_soundoff"));
		assertTrue(host.visible("button_shakeon"));
		assertFalse(host.visible("button_shakeoff"));
		for (String name : new String[] {"button_begin", "button_score", "button_achievement", "button_about",
				"button_share", "button_more", "button_comment"}) {
			assertTrue(name, host.visible(name));
		}
	}

	@Test
	public void menuShowsSavedOffSettings() throws Exception {
		// Saved before the host starts, so the menu reads both settings when it is built; the
		// first argument drives the sound buttons and the second the shake buttons, as the asserts
		// show.
		saveSettings(false, false);
		GameHost host = menu();

		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));
	}

	// J19
	@Test
	public void soundToggleSwapsButtonsAndIsSaved() {
		GameHost host = menu();
		tap(host, SOUND);

		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
		// The tap also switches the global audio flag off, not only the buttons.
		assertFalse(AudioManager.isEnabled());

		// Sets the flag back on before the restart, so the false read afterwards can only come
		// from the saved setting being loaded again, not from the flag left by the tap.
		AudioManager.enable(true);
		host = menu(host.restart());
		assertFalse(AudioManager.isEnabled());
		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
	}

	// J20
	@Test
	public void vibrateToggleSwapsButtonsAndIsSaved() {
		GameHost host = menu();
		tap(host, SHAKE);

		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));

		host = menu(host.restart());
		// The setting is read back from the stored system config after the restart, not only from
		// the buttons.
		assertFalse(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));
	}

	// J24
	@Test
	public void aboutShowsTheAboutDialog() {
		GameHost host = menu();
		tap(host, ABOUT);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(app.getString(R.string.about_us_title), shadowOf(dialog).getTitle().toString());
		// The about text is the dialog's view, read as a TextView, while the quit dialog below
		// uses a message.
		assertEquals(app.getString(R.string.about_us_content), ((TextView) shadowOf(dialog).getView()).getText().toString());
	}

	// J25
	@Test
	public void backShowsQuitDialogAndExitAd() {
		GameHost host = menu();
		host.back();
		// Gives the scene a frame to handle the back key before the dialog and ad are checked.
		host.run(0.1f);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(app.getString(R.string.quit_title), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(R.string.quit_message), shadowOf(dialog).getMessage().toString());
		assertEquals("gameexit", JoyAd.getLastAdPoint());
		// Back only opens the dialog; the scene stays the main menu.
		assertEquals("MainMenu", host.sceneName());
	}

	// J21
	@Test
	public void shareStartsSendChooser() {
		GameHost host = menu();
		tap(host, SHARE);

		Intent chooser = nextStarted(host);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share tap starts a chooser; the SEND intent it wraps is taken from EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_description),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	// J22
	@Test
	public void moreOpensTheMenuAddress() {
		GameHost host = menu();
		tap(host, MORE);

		Intent view = nextStarted(host);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://list.moreapps.example/android?language=en&tag=WSW", view.getDataString());
	}

	// J23
	@Test
	public void commentOpensTheStorePage() {
		GameHost host = menu();
		tap(host, COMMENT);

		Intent view = nextStarted(host);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.rentalio.kotr", view.getDataString());
	}

	// J3, J17, J16: the transit only; those scenes' jobs are tested elsewhere.
	@Test
	public void newGameLeadsToGameScene() {
		GameHost host = menu();
		tap(host, BEGIN);
		// The run lets the scene switch finish before the name is read; the same holds in the next
		// two tests.
		host.run(0.1f);

		assertEquals("GameScene", host.sceneName());
	}

	@Test
	public void scoresLeadToHistoryScene() {
		GameHost host = menu();
		tap(host, SCORE);
		host.run(0.1f);

		assertEquals("HistoryScene", host.sceneName());
	}

	@Test
	public void achievementsLeadToAchievementScene() {
		GameHost host = menu();
		tap(host, ACHIEVEMENT);
		host.run(0.1f);

		assertEquals("AchievementScene", host.sceneName());
	}
}
