/*
 * Starts a new game from the menu without the tutorial course and follows the countdown. The
 * screen mask and "text_ready" show while the knight waits off screen. Then "text_go" shows, the
 * mask clears, and the knight runs in to GameDefs.Knight_x on the ground, with distance and gold
 * at zero. A second test checks that pause input during the countdown opens no child scene.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Knight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3: new game from the menu: the ready/go countdown, then the knight runs in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	@Test
	public void countdownThenTheKnightRunsInAndDistanceAndGoldReadZero() {
		GameHost host = Run.newGame(false);
		Knight knight = Run.knight(host);
		assertTrue(host.visible("screen_mask"));
		assertEquals(3, Run.hpIcons(host));

		host.run(1.0f);
		assertTrue(host.visible("text_ready"));
		assertFalse(host.visible("text_go"));
		// During the countdown, the knight waits off screen at x = -200.
		assertEquals(-200f, knight.getEntity().getX(), 0.01f);

		assertTrue(Run.runUntil(host, 1.5f, () -> host.visible("text_go")));
		assertTrue(Run.runUntil(host, 1.2f, () -> !host.visible("screen_mask")));
		// The run-in ends only when x equals Knight_x exactly.
		assertTrue(Run.runUntil(host, 1f, () -> knight.getEntity().getX() == GameDefs.Knight_x));
		assertEquals(Run.ground(), knight.getEntity().getY(), 0.01f);
		assertTrue(knight.isRunning());
		assertEquals("0 M", host.text("text_distance"));
		assertEquals("0", host.text("text_gold"));

		host.run(1.0f);
		// The pattern rejects "0 M" and any leading zero, so a second of running must show at
		// least 1 M.
		assertTrue(host.text("text_distance").matches("[1-9][0-9]* M"));
	}

	@Test
	public void pauseDoesNothingDuringTheCountdown() {
		GameHost host = Run.newGame(false);
		host.run(1.5f);
		// Both the pause button and the back key are tried, and neither opens a pause scene.
		host.tapEntity("button_pause");
		host.back();
		host.run(0.1f);
		assertEquals(null, host.childSceneName());
	}
}
