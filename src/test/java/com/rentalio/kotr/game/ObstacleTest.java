/*
 * Places barriers and infantry in the knight's way through Run and checks what a contact does. A
 * contact from Run.vulnerable() hides one hp icon, plays "se_injure", puts the knight in
 * InjuredState and knocks it back behind Knight_x. The knight then runs in again. A contact during
 * the run-in's invincibility costs nothing, and a jump over a barrier keeps all three icons. At 1
 * hp a contact leads to DeadState, then "bgm_lose", then the GAME OVER screen. The last test
 * relies on the map's own spawns instead of placed objects.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Barrier;
import com.rentalio.kotr.entity.Knight;
import com.rentalio.kotr.game.procedure.GameOverProcedure;
import com.zenvetix.andengine.audio.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: obstacles and enemies in the knight's way.
 */
@RunWith(RobolectricTestRunner.class)
public class ObstacleTest {

	@Test
	public void contactCostsOneHpIconAndKnocksTheKnightBack() {
		GameHost host = Run.vulnerable();
		Knight knight = Run.knight(host);
		// Placed 40 ahead of the knight's body, the barrier is hit within the 0.2 s run below.
		Run.barrier(host, 0, Run.ahead(host, 40));

		host.run(0.2f);
		assertEquals(2, Run.hpIcons(host));
		// The first icon lost is hp1, so three icons drop to hp2 and hp3.
		assertFalse(host.visible("hp1"));
		assertTrue(SoundManager.getPlayed().contains("se_injure"));
		assertEquals(Knight.InjuredState.class, knight.getCurrentState().getClass());
		// The knockback moves the knight behind its running position.
		assertTrue(knight.getEntity().getX() < GameDefs.Knight_x);

		// Knocked back to the start point, it runs in again.
		assertTrue(Run.runUntil(host, 2f, () -> knight.isRunning()));
		assertTrue(Run.runUntil(host, 1f, () -> knight.getEntity().getX() == GameDefs.Knight_x));
		// Running in again restores the position but not the lost icon.
		assertEquals(2, Run.hpIcons(host));
	}

	@Test
	public void anEnemyContactCostsOneHpIconToo() {
		GameHost host = Run.vulnerable();
		Run.infantry(host, Run.ahead(host, 40));

		host.run(0.2f);
		assertEquals(2, Run.hpIcons(host));
		assertTrue(SoundManager.getPlayed().contains("se_injure"));
	}

	@Test
	public void aContactWhileInvincibleCostsNothing() {
		GameHost host = Run.running();
		// Run.running() stops just after the run-in, so the knight is still invincible here.
		assertTrue(Run.knight(host).isInvincible());
		Run.barrier(host, 0, Run.ahead(host, 40));

		host.run(0.3f);
		assertEquals(3, Run.hpIcons(host));
		assertFalse(SoundManager.getPlayed().contains("se_injure"));
		assertTrue(Run.knight(host).isRunning());
	}

	@Test
	public void aJumpClearsABarrier() {
		GameHost host = Run.vulnerable();
		// At 120 ahead, the barrier leaves room for the swipe to start the jump before contact.
		Barrier barrier = Run.barrier(host, 0, Run.ahead(host, 120));

		host.run(0.05f);
		Run.swipeUp(host);
		// The barrier is cleared once its right edge is left of the knight's x.
		assertTrue(Run.runUntil(host, 2f, () -> barrier.getX() + barrier.getWidth() < Run.knight(host).getEntity().getX()));
		assertEquals(3, Run.hpIcons(host));
	}

	@Test
	public void atZeroHpTheRunIsLost() {
		GameHost host = Run.vulnerable();
		// With hp at 1, a single contact takes the last hp.
		Run.knight(host).getConfig().setHp(1f);
		Run.barrier(host, 0, Run.ahead(host, 40));

		host.run(0.2f);
		assertEquals(0, Run.hpIcons(host));
		assertEquals(Knight.DeadState.class, Run.knight(host).getCurrentState().getClass());
		assertTrue(Run.runUntil(host, 1f, () -> SoundManager.getPlayed().contains("bgm_lose")));
		// The result screen comes some time after the lose music, so the test waits 2.5 s more.
		host.run(2.5f);
		assertEquals("GAME OVER", host.text("text_gameover"));
		assertTrue(host.visible("button_gameover_retry"));
	}

	@Test
	public void theSpringMapSendsItsGoldThenAnAssassin() {
		// Nothing is placed here; the gold and the injury come from the map's own spawns.
		GameHost host = Run.running();
		// Past the course the map starts with three coins at 20 m, then an assassin at 50 m.
		assertTrue(Run.runUntil(host, 5f, () -> "30".equals(host.text("text_gold"))));
		assertEquals(3, Run.hpIcons(host));
		assertTrue(Run.runUntil(host, 5f, () -> Run.hpIcons(host) == 2));
		// The lost icon comes past 50 m, where the assassin is sent.
		assertTrue(Run.scene(host).getMeters() > 50f);
		assertTrue(SoundManager.getPlayed().contains("se_injure"));
	}
}
