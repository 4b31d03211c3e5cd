/*
 * Checks the result screen of a lost run and the spring bests that DataManager saves from it.
 * lose() picks up one coin worth 10 gold, sets hp to 1 and puts a barrier in the way, then waits
 * for the retry button. The first test reads the numbers shown and, after restart() reloads
 * storage, the saved bests. The second saves higher bests first and checks that a worse run leaves
 * them. The third checks that a retry resets the speed a wine added.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.game.data.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12: a lost run shows GAME OVER with gold, distance and total, and saves the bests it beat.
 */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	/** Picks up a coin, then loses the last hp on a barrier; returns once the result shows. */
	private static void lose(GameHost host) {
		// A coin 20 ahead is picked up within 0.1 s, so every lost run ends with exactly 10 gold.
		Run.gold(host, Run.ahead(host, 20));
		host.run(0.1f);
		Run.knight(host).getConfig().setHp(1f);
		Run.barrier(host, 0, Run.ahead(host, 40));
		assertTrue(Run.runUntil(host, 5f, () -> host.visible("button_gameover_retry")));
	}

	@Test
	public void gameOverShowsGoldDistanceAndTotalAndSavesTheBests() {
		GameHost host = Run.vulnerable();
		lose(host);

		assertEquals("GAME OVER", host.text("text_gameover"));
		long meters = Run.scene(host).getMeters().longValue();
		assertTrue(meters > 0);
		assertEquals("10", host.text("text_gameover_goldnum"));
		assertEquals(String.valueOf(meters), host.text("text_gameover_distancenum"));
		// The total is distance plus gold: for example, 300 m and 10 gold gives "310".
		assertEquals(String.valueOf(meters + 10), host.text("text_gameover_totalnum"));
		assertTrue(host.visible("button_gameover_menu"));

		host = host.restart();
		GameData saved = DataManager.getGameData();
		assertEquals(meters, saved.spring_distance.longValue());
		assertEquals(10, saved.spring_gold.intValue());
		assertEquals(meters + 10, saved.spring_total.longValue());
		// A newly beaten best is saved with spring_insert false.
		assertFalse(saved.spring_insert);
	}

	@Test
	public void aWorseRunLeavesTheBests() {
		GameHost host = GameHost.start();
		GameData data = DataManager.getGameData();
		// With show_course false, the new game skips the tutorial course and goes straight to the
		// map.
		data.show_course = false;
		data.spring_distance = 5000;
		data.spring_gold = 5000;
		data.spring_total = 10000;
		data.spring_insert = true;
		DataManager.getSaveLoadManager().saveGameData();
		host = Run.newGame(host.restart());
		host.run(Run.START);
		GameHost h = host;
		// The contact must come after the map's first spawn, since a contact before any spawn has
		// nothing to put off.
		Run.runUntil(host, 3f, () -> Run.scene(h).getMeters() >= Run.FIRST_SPAWN);
		lose(host);

		host = host.restart();
		GameData saved = DataManager.getGameData();
		assertEquals(5000, saved.spring_distance.intValue());
		assertEquals(5000, saved.spring_gold.intValue());
		assertEquals(10000, saved.spring_total.intValue());
		assertTrue(saved.spring_insert);
	}

	@Test
	public void aRetriedRunStartsAtTheBaseSpeed() {
		GameHost host = Run.vulnerable();
		float base = GameDefs.getSpeed();
		Run.wine(host, Run.ahead(host, 10));
		host.run(0.1f);
		// One wine raises the total speed by exactly 1 above the base speed.
		assertEquals(base + 1f, GameDefs.getTotalSpeed(), 0.001f);
		lose(host);

		host.tapEntity("button_gameover_retry");
		host.run(Run.START);
		assertEquals(3, Run.hpIcons(host));
		assertEquals("0", host.text("text_gold"));
		// After the retry, the background runs at the base speed, not at base + 1.
		assertEquals(base, Run.scene(host).getBackGroundManager().getSpeed(), 0.001f);
	}
}
