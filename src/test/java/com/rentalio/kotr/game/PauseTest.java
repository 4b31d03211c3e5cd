/*
 * Checks the pause scene and the ways into and out of it, following the child scene name that
 * GameHost reports. During a pause, the meters, the knight's x and the run music stay frozen.
 * Resuming continues without a jump in distance, and the menu button leaves to MainMenu. The sound
 * and vibrate buttons swap with their off twins, and their settings survive a restart through the
 * save manager's system config. The back key pauses a running game, but not during an AlertScene
 * prompt or on the result screen. Losing activity focus also pauses.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.zenvetix.andengine.audio.AudioManager;
import com.zenvetix.andengine.audio.MusicManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J14: pause, resume, leave to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	@Test
	public void pauseHoldsTheRunResumeGoesOnAndMenuLeaves() {
		GameHost host = Run.running();
		host.run(1f);
		float before = Run.scene(host).getMeters();
		host.run(0.5f);
		// The distance covered in half a second is the yardstick for checking that resuming does
		// not jump.
		float perHalfSecond = Run.scene(host).getMeters() - before;
		assertTrue(perHalfSecond > 0);

		host.tapEntity("button_pause");
		assertEquals("GamePauseScene", host.childSceneName());
		float meters = Run.scene(host).getMeters();
		float x = Run.knight(host).getEntity().getX();
		host.run(1f);
		// Paused for a full second, the meters do not change at all.
		assertEquals(meters, Run.scene(host).getMeters(), 0f);
		assertEquals(x, Run.knight(host).getEntity().getX(), 0f);
		assertFalse(MusicManager.isPlaying("music_run"));

		host.tapEntity("button_resume");
		assertNull(host.childSceneName());
		// Right after resume, the run has moved less than a quarter second's worth of distance.
		assertTrue(Run.scene(host).getMeters() - meters < perHalfSecond / 2);
		assertTrue(MusicManager.isPlaying("music_run"));
		host.run(0.5f);
		assertTrue(Run.scene(host).getMeters() > meters);

		// The back key during a run opens the same pause scene as the button.
		host.back();
		assertEquals("GamePauseScene", host.childSceneName());
		host.tapEntity("button_menu");
		host.run(0.1f);
		assertEquals("MainMenu", host.sceneName());
		assertNull(host.childSceneName());
	}

	@Test
	public void itsSoundAndVibratePairsToggleAndAreSaved() {
		GameHost host = Run.running();
		host.tapEntity("button_pause");
		assertTrue(host.visible("button_soundon"));
		assertFalse(host.visible("button_soundoff"));
		assertTrue(host.visible("button_shakeon"));
		assertFalse(host.visible("button_shakeoff"));

		host.tapEntity("button_soundon");
		host.tapEntity("button_shakeon");
		assertTrue(host.visible("button_soundoff"));
		assertFalse(host.visible("button_soundon"));
		assertTrue(host.visible("button_shakeoff"));
		assertFalse(host.visible("button_shakeon"));
		// Turning sound off also disables the AudioManager, not just the button image.
		assertFalse(AudioManager.isEnabled());

		host.tapEntity("button_soundoff");
		assertTrue(host.visible("button_soundon"));
		assertTrue(AudioManager.isEnabled());

		host = host.restart();
		// Sound was switched back on and vibrate was left off, and both states are read from
		// storage after the restart.
		assertTrue(DataManager.getSaveLoadManager().getSystemConfig().getSound());
		assertFalse(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());
	}

	@Test
	public void backDuringAPromptDoesNotPause() {
		// Starting with the course on leads to an AlertScene within 15 s of the run.
		GameHost host = Run.newGame(true);
		host.run(Run.START);
		assertTrue(Run.runUntil(host, 15f, () -> "AlertScene".equals(host.childSceneName())));
		host.back();
		host.run(0.1f);
		// The back key leaves the prompt in place instead of pausing.
		assertEquals("AlertScene", host.childSceneName());
	}

	@Test
	public void backOnTheResultScreenDoesNotPause() {
		// These steps are the same losing sequence as GameOverTest.lose(): a coin, hp 1, then a
		// barrier.
		GameHost host = Run.vulnerable();
		Run.gold(host, Run.ahead(host, 20));
		host.run(0.1f);
		Run.knight(host).getConfig().setHp(1f);
		Run.barrier(host, 0, Run.ahead(host, 40));
		assertTrue(Run.runUntil(host, 5f, () -> host.visible("button_gameover_retry")));
		host.back();
		host.run(0.1f);
		// On the result screen, back opens no pause scene and the retry button stays.
		assertNull(host.childSceneName());
		assertTrue(host.visible("button_gameover_retry"));
	}

	@Test
	public void theAppLosingFocusMidRunPauses() {
		GameHost host = Run.running();
		// Calling the activity's onPause mid-run opens the pause scene after the next update.
		new Instrumentation().callActivityOnPause(host.activity());
		host.run(0.1f);
		assertEquals("GamePauseScene", host.childSceneName());
	}
}
