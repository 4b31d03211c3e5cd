/*
 * Feeds swipes into a running game and reads the knight's state, its height, the played sounds and
 * the on-screen counters to check how swipes steer the knight. Up swipes enter JumpState and allow
 * one more jump in the air. Down swipes enter AttackState, and they either kill an enemy in reach
 * for gold or play the miss sound. Short swipes, and swipes during the countdown, must change
 * nothing. SoundManager.getPlayed lists the sounds played, so the count of "se_attack_miss" shows
 * how many attacks started.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.entity.Infantry;
import com.rentalio.kotr.entity.Knight;
import com.zenvetix.andengine.audio.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4: swipes on the game view steer the knight.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeTest {

	@Test
	public void upJumpsAndASecondSwipeJumpsAgainInTheAir() {
		GameHost host = Run.running();
		Knight knight = Run.knight(host);

		Run.swipeUp(host);
		host.run(0.05f);
		assertEquals(Knight.JumpState.class, knight.getCurrentState().getClass());
		// Screen y grows downward, so a y below the ground value means the knight has left the
		// ground.
		assertTrue(knight.getEntity().getY() < Run.ground());

		Run.runUntilState(host, Knight.FallState.class, 1f);
		// The height at which the first jump turns into a fall is the reference for the second
		// jump.
		float top = knight.getEntity().getY();
		Run.swipeUp(host);
		assertEquals(Knight.JumpState.class, knight.getCurrentState().getClass());
		Run.runUntilState(host, Knight.FallState.class, 1f);
		// The second jump starts in the air, so its peak must be higher than the first one's.
		assertTrue(knight.getEntity().getY() < top);

		// A third swipe in the air does not lift it again.
		host.swipe(400, 400, 400, 200);
		assertEquals(Knight.FallState.class, knight.getCurrentState().getClass());

		Run.runUntilState(host, Knight.RunState.class, 2f);
		// Landing puts the knight back on the ground line, within 0.01.
		assertEquals(Run.ground(), knight.getEntity().getY(), 0.01f);
	}

	@Test
	public void downAttacksAndAnEnemyInReachDiesAndDropsGold() {
		GameHost host = Run.running();
		// The enemy is placed 60 ahead, within the attack's reach.
		Infantry infantry = Run.infantry(host, Run.ahead(host, 60));

		Run.swipeDown(host);
		assertEquals(Knight.AttackState.class, Run.knight(host).getCurrentState().getClass());
		assertTrue(SoundManager.getPlayed().contains("se_attack"));
		assertFalse(SoundManager.getPlayed().contains("se_attack_miss"));
		assertTrue(infantry.passed());
		// One kill drops 10 gold and adds one to enemyKill.
		assertEquals("10", host.text("text_gold"));
		assertEquals(1, Run.world(host).enemyKill.intValue());

		host.run(0.5f);
		assertTrue(Run.knight(host).isRunning());
		// All three HP icons remain, because the enemy did no harm before it died.
		assertEquals(3, Run.hpIcons(host));
	}

	@Test
	public void aMissPlaysTheMissSoundAndASecondSwipeDuringTheSwingDoesNothing() {
		GameHost host = Run.running();

		Run.swipeDown(host);
		// With no enemy near, the attack misses and the miss sound plays exactly once.
		assertEquals(1, SoundManager.getPlayed().stream().filter("se_attack_miss"::equals).count());
		host.run(0.1f);
		// A down swipe 0.1 s into the swing is ignored, so the count stays at one; only after
		// RunState returns does a new attack start and raise it to two.
		Run.swipeDown(host);
		assertEquals(1, SoundManager.getPlayed().stream().filter("se_attack_miss"::equals).count());

		Run.runUntilState(host, Knight.RunState.class, 1f);
		Run.swipeDown(host);
		assertEquals(2, SoundManager.getPlayed().stream().filter("se_attack_miss"::equals).count());
	}

	@Test
	public void aSwipeUnder30PxDoesNothing() {
		GameHost host = Run.running();

		// A vertical move of 25 px and a diagonal of 15 by 20 px both stay under the 30 px the
		// test name gives.
		host.swipe(400, 300, 400, 275);
		host.swipe(400, 200, 415, 220);
		host.run(0.1f);
		assertTrue(Run.knight(host).isRunning());
		assertEquals(Run.ground(), Run.knight(host).getEntity().getY(), 0.01f);
		assertFalse(SoundManager.getPlayed().contains("se_attack_miss"));
	}

	@Test
	public void swipesDuringTheCountdownDoNothing() {
		GameHost host = Run.newGame(false);
		// One second into a new game the countdown still runs, so neither swipe may jump or
		// attack, and no sound at all may play.
		host.run(1f);
		Run.swipeUp(host);
		Run.swipeDown(host);
		host.run(0.1f);
		assertTrue(Run.knight(host).isRunning());
		assertTrue(SoundManager.getPlayed().isEmpty());
	}
}
