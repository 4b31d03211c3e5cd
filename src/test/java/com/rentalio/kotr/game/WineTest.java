/*
 * Places wine pickups ahead of the running knight and checks their effect on speed, the power bar
 * and flight. One wine adds one to GameDefs.getTotalSpeed and fills power_progress to half, with
 * no child scene. A second wine fills the bar, which opens GamePowerScene, empties the bar and
 * starts flight. In flight, enemies die on contact for gold without counting as attack kills, and
 * down swipes start no attack. After flight the knight runs again, stays invincible, and the
 * background scrolls at the total speed.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Infantry;
import com.rentalio.kotr.entity.Knight;
import com.zenvetix.andengine.audio.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J7: wine fills the power bar; the second one makes the knight fly.
 */
@RunWith(RobolectricTestRunner.class)
public class WineTest {

	@Test
	public void theFirstWineRaisesPowerByHalfAndSpeedByOne() {
		GameHost host = Run.running();
		// The speed is read before the pickup so that the rise can be measured, for example 5
		// before and 6 after.
		float speed = GameDefs.getTotalSpeed();
		Run.wine(host, Run.ahead(host, 10));

		host.run(0.1f);
		assertTrue(SoundManager.getPlayed().contains("se_wine"));
		assertEquals(speed + 1f, GameDefs.getTotalSpeed(), 0.001f);
		assertEquals(0.5f, Run.progress(host, "power_progress"), 0.001f);
		assertNull(host.childSceneName());
	}

	@Test
	public void theSecondWineShowsThePowerSceneThenTheKnightFliesAndClearsItsWay() {
		GameHost host = Run.running();
		Knight knight = Run.knight(host);
		Run.wine(host, Run.ahead(host, 10));
		// The second wine, 60 ahead, is reached within half a second and fills the bar.
		Run.wine(host, Run.ahead(host, 60));

		assertTrue(Run.runUntil(host, 0.5f, () -> "GamePowerScene".equals(host.childSceneName())));
		assertTrue(SoundManager.getPlayed().contains("se_power_release"));
		assertEquals(0f, Run.progress(host, "power_progress"), 0.001f);
		assertTrue(knight.isFlying());

		assertTrue(Run.runUntil(host, 2f, () -> host.childSceneName() == null));
		// Flight outlasts the power scene; the knight still flies once the scene has closed.
		assertTrue(knight.isFlying());
		Infantry infantry = Run.infantry(host, Run.ahead(host, 20));
		host.run(0.1f);
		assertTrue(infantry.passed());
		assertEquals("10", host.text("text_gold"));
		assertEquals(3, Run.hpIcons(host));
		// Kills in flight are no attack kills, and no attack starts in flight.
		assertEquals(0, Run.world(host).enemyKill.intValue());
		Run.swipeDown(host);
		assertTrue(knight.isFlying());
		assertFalse(SoundManager.getPlayed().contains("se_attack_miss"));

		assertTrue(Run.runUntil(host, 4f, () -> !knight.isFlying()));
		assertTrue(knight.isRunning());
		assertTrue(knight.isInvincible());
		// After flight the background scrolls at the same total speed again.
		assertEquals(GameDefs.getTotalSpeed(), Run.scene(host).getBackGroundManager().getSpeed(), 0.001f);
	}
}
