/*
 * Drives a running game through the simulated host and checks that the distance counter rises and
 * that the background season and its weather change as the run goes on. The first test lets the
 * run advance by itself and reads the distance from its text entity. The second calls changeBg
 * directly to step through the seasons faster than running would. Both tests rely on Run helpers
 * that poll until a season's background sprite shows.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.game.BackGroundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J8: the distance rises; at 100 m and every 200 m after, the season and its weather change.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonTest {

	/**
	 * Parses the distance label, which must read like "115 M": removing " M" leaves "115", which
	 * gives 115. A label in any other form throws NumberFormatException and fails the test.
	 */
	private static long meters(GameHost host) {
		return Long.parseLong(host.text("text_distance").replace(" M", ""));
	}

	@Test
	public void theDistanceRisesAndAt100And300MetersTheSeasonAndWeatherTurn() {
		GameHost host = Run.running();
		// Nothing on the way may end the run.
		Run.knight(host).setInvincible(1000f);
		assertTrue(host.visible("spring_bg_0"));
		assertEquals(0, Run.rainDrops(host));

		host.run(0.5f);
		long m = meters(host);
		// Each half-second step must add distance, so the counter keeps growing rather than rising
		// once and stopping.
		assertTrue(m > 0);
		host.run(0.5f);
		assertTrue(meters(host) > m);

		assertTrue(Run.runUntil(host, 15f, () -> host.visible("summer_bg_0")));
		assertFalse(host.visible("spring_bg_0"));
		// The 100 to 120 m window allows for the frames that pass between the switch and the poll
		// noticing it.
		assertTrue(meters(host) >= 100 && meters(host) < 120);
		// Rain drops are counted only after a further 0.2 s of summer.
		host.run(0.2f);
		assertTrue(Run.rainDrops(host) > 0);

		assertTrue(Run.runUntil(host, 25f, () -> host.visible("autumn_bg_0")));
		assertTrue(meters(host) >= 300 && meters(host) < 330);
		// Autumn stops the rain and brings sand in its place.
		assertEquals(0, Run.rainDrops(host));
		assertTrue(Run.sand(host));
	}

	@Test
	public void winterBringsSnowAndSpringStopsIt() {
		GameHost host = Run.running();
		BackGroundManager backGround = Run.scene(host).getBackGroundManager();
		// The seasons as RoundSpawner turns them at 100, 300, 500 and 700 m.
		for (String season : new String[] {"summer", "autumn", "winter"}) {
			backGround.changeBg();
			assertTrue(Run.runUntil(host, 2f, () -> host.visible(season + "_bg_0")));
		}
		// Winter has no sand, so autumn's sand must be gone before the snow is checked.
		assertFalse(Run.sand(host));
		host.run(0.2f);
		assertTrue(Run.snowFlakes(host) > 0);

		backGround.changeBg();
		assertTrue(Run.runUntil(host, 2f, () -> host.visible("spring_bg_0")));
		assertFalse(host.visible("winter_bg_0"));
		// The return to spring removes every snow flake, not only new ones.
		assertEquals(0, Run.snowFlakes(host));
	}
}
