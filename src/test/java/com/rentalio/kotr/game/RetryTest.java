package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.game.procedure.RoundStartProcedure;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: retry from the result screen or the pause screen gives a fresh countdown and run.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryTest {

	/** A run with gold and distance on it and an hp lost. */
	private static GameHost playedRun() {
		GameHost host = Run.vulnerable();
		Run.gold(host, Run.ahead(host, 20));
		host.run(0.5f);
		Run.knight(host).getConfig().setHp(2f);
		assertEquals("10", Run.text(host, "text_gold"));
		assertTrue(Run.scene(host).getMeters() > 0);
		return host;
	}

	/** Only a new countdown runs, then the knight runs in with 3 hp, 0 m and no gold. */
	private static void assertFreshRun(GameHost host) {
		List<?> procedures = (List<?>) Run.field(Run.scene(host), "mActiveProcedures");
		assertEquals(1, procedures.size());
		assertEquals(RoundStartProcedure.class, procedures.get(0).getClass());
		host.run(1f);
		assertTrue(host.visible("text_ready"));
		assertTrue(Run.runUntil(host, 4f, () -> Run.knight(host).getEntity().getX() == GameDefs.Knight_x));
		assertEquals(3f, Run.knight(host).getConfig().getHp(), 0f);
		assertEquals(3, Run.hpIcons(host));
		assertEquals("0 M", Run.text(host, "text_distance"));
		assertEquals("0", Run.text(host, "text_gold"));
		assertTrue(Run.knight(host).isRunning());
	}

	@Test
	public void retryFromTheResultScreen() {
		GameHost host = playedRun();
		Run.knight(host).getConfig().setHp(1f);
		Run.barrier(host, 0, Run.ahead(host, 40));
		assertTrue(Run.runUntil(host, 5f, () -> host.visible("button_gameover_retry")));

		host.tapEntity("button_gameover_retry");
		assertFreshRun(host);
	}

	@Test
	public void retryFromThePauseScreen() {
		GameHost host = playedRun();
		host.tapEntity("button_pause");
		assertEquals("GamePauseScene", host.childSceneName());

		host.tapEntity("button_retry");
		assertNull(host.childSceneName());
		assertFreshRun(host);
	}
}
