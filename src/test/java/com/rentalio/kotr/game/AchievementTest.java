/*
 * Checks that achievements are earned from in-run events, starting each test from Run.running()
 * and the shared DataManager game data. Infantry placed ahead of the knight are killed by downward
 * swipes until the kill count reaches ten, which shows the "unlock_bar" banner and sets
 * cj_warrior. The first test then restarts and starts a new game to check that the saved flag
 * keeps the banner from showing again. Two wines picked up in a row open GamePowerScene and set
 * cj_nonstop_runner.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J15: an achievement earned in a run shows its banner once and is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	@Test
	public void tenAttackKillsEarnWarriorOnceAndItIsSaved() {
		GameHost host = Run.running();
		assertFalse(host.visible("unlock_bar"));
		// One downward swipe kills all nine infantry, so the count stops one short of the
		// achievement's ten.
		for (int i = 0; i < 9; i++) {
			Run.infantry(host, Run.ahead(host, 60));
		}
		Run.swipeDown(host);
		assertEquals(9, Run.world(host).enemyKill.intValue());
		assertFalse(host.visible("unlock_bar"));
		// Half a second passes before the tenth enemy, so the tenth kill comes from a second,
		// separate swipe.
		host.run(0.5f);

		Run.infantry(host, Run.ahead(host, 60));
		Run.swipeDown(host);
		assertTrue(host.visible("unlock_bar"));
		assertEquals("Warrior Reached", host.text("unlock_text"));
		assertTrue(DataManager.getGameData().cj_warrior);

		// By 5.6 s the banner has hidden itself again, with no input needed.
		host.run(5.6f);
		assertFalse(host.visible("unlock_bar"));

		// Saved, it is not earned again in a later game.
		host = Run.newGame(host.restart());
		assertTrue(DataManager.getGameData().cj_warrior);
		host.run(Run.START);
		for (int i = 0; i < 10; i++) {
			Run.infantry(host, Run.ahead(host, 60));
		}
		Run.swipeDown(host);
		// Ten kills in a single swipe reach the threshold here, yet no banner shows because the
		// flag is already set.
		assertEquals(10, Run.world(host).enemyKill.intValue());
		assertFalse(host.visible("unlock_bar"));
	}

	@Test
	public void theFirstFlightEarnsNonStopRunner() {
		GameHost host = Run.running();
		Run.wine(host, Run.ahead(host, 10));
		Run.wine(host, Run.ahead(host, 60));
		// The second wine is expected to start the power scene within half a second.
		assertTrue(Run.runUntil(host, 0.5f, () -> "GamePowerScene".equals(host.childSceneName())));
		// The expected text is compared exactly, including its two spaces before "Reached".
		assertEquals("Non-stop Runner  Reached", host.text("unlock_text"));
		assertTrue(DataManager.getGameData().cj_nonstop_runner);
	}
}
