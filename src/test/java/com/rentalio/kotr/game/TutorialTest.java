/*
 * Plays a first game with the course shown and checks that it stops three times under an
 * AlertScene child scene. The prompts ask for a jump, then an attack, then a double jump. Each
 * prompt ignores the wrong swipe and closes on the right one. The third prompt clears show_course
 * in the game data, so a game started on a restarted host passes the same points with no prompt at
 * all.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Knight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: the first game halts at the first barrier, enemy and stone until the right swipe.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	private static void untilPrompt(GameHost host) {
		// Polls for up to 15 s until the prompt is the child scene, so each stop is found by
		// waiting for it rather than at a fixed time.
		assertTrue(Run.runUntil(host, 15f, () -> "AlertScene".equals(host.childSceneName())));
	}

	@Test
	public void theFirstGamePromptsThreeTimesThenTheNextGameSkipsTheCourse() {
		GameHost host = Run.newGame(true);
		host.run(Run.START);
		Knight knight = Run.knight(host);

		untilPrompt(host);
		assertEquals("slide upwards to jump", host.text("alter_text"));
		float meters = Run.scene(host).getMeters();
		host.run(0.5f);
		// The game stands still under the prompt.
		assertEquals(meters, Run.scene(host).getMeters(), 0f);
		// A down swipe does not answer the jump prompt, so it stays open.
		Run.swipeDown(host);
		host.run(0.1f);
		assertEquals("AlertScene", host.childSceneName());
		Run.swipeUp(host);
		host.run(0.05f);
		assertNull(host.childSceneName());
		assertTrue(knight.getEntity().getY() < Run.ground());

		untilPrompt(host);
		assertEquals("slide downwards to attack", host.text("alter_text"));
		Run.swipeUp(host);
		host.run(0.1f);
		assertEquals("AlertScene", host.childSceneName());
		Run.swipeDown(host);
		host.run(0.05f);
		assertNull(host.childSceneName());
		// The swipe that answers the attack prompt also kills the waiting enemy, which drops 10
		// gold.
		assertEquals("10", host.text("text_gold"));

		untilPrompt(host);
		assertEquals("slide upwards consecutively ", host.text("alter_text"));
		assertTrue(host.visible("jump_line2"));
		Run.swipeUp(host);
		host.run(0.1f);
		assertEquals("AlertScene", host.childSceneName());
		Run.swipeUp(host);
		host.run(0.05f);
		assertNull(host.childSceneName());
		assertTrue(knight.isInvincible());
		assertFalse(DataManager.getGameData().show_course);

		host.run(3f);
		// The knight is invincible after the last prompt, so the next three seconds cost no HP.
		assertEquals(3, Run.hpIcons(host));

		// The choice is saved: the next game starts past the course.
		host = Run.newGame(host.restart());
		// The saved choice reaches the new scene's showCourse before it runs.
		assertFalse(Run.scene(host).showCourse);
		host.run(Run.START + 5f);
		assertNull(host.childSceneName());
	}
}
