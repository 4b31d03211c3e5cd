/*
 * Plays a run to the end of the map and checks how it finishes. It raises the base speed and makes
 * the knight invincible, so that no contact ends the run before the finish. It then checks the
 * following sequence: the tents appear past the finish meters, the knight reaches IdleState, and
 * the result screen reads "GAME FINISHED" with the final meters.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Knight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: past the map's end the tents come in and the knight enters them.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishTest {

	@Test
	public void pastTheMapsEndTheTentsComeInAndTheResultReadsGameFinished() {
		GameHost host = Run.newGame(false);
		// GameDefs speed is static, so this faster speed is what lets the map's end come within
		// the 30 s wait below.
		GameDefs.setSpeed(40f);
		host.run(Run.START);
		Knight knight = Run.knight(host);
		// 1000 s of invincibility outlasts the whole test, so obstacles on the map cannot end the
		// run early.
		knight.setInvincible(1000f);
		float finish = Run.scene(host).getFinishMeters();

		assertTrue(Run.runUntil(host, 30f, () -> host.visible("tent_bg")));
		assertTrue(Run.scene(host).getMeters() > finish);
		assertTrue(Run.runUntil(host, 5f, () -> knight.getCurrentState().getClass() == Knight.IdleState.class));
		assertTrue(Run.runUntil(host, 4f, () -> host.visible("text_gameover")));
		assertEquals("GAME FINISHED", host.text("text_gameover"));
		// The result shows the background manager's final meters twice: once with an "M" suffix
		// and once as a bare number.
		long meters = Run.scene(host).getBackGroundManager().getFinalMeters().longValue();
		assertEquals(meters + "M", host.text("text_gameover_finishmetersnum"));
		assertEquals(String.valueOf(meters), host.text("text_gameover_distancenum"));
	}
}
