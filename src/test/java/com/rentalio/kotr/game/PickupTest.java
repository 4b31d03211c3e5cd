/*
 * Checks pickups placed ahead of the knight through Run. Each coin adds 10 to the displayed gold
 * and to the GameWorld count, and plays "se_gold". A heart restores one hp after a barrier
 * contact. A heart taken at full hp is still used up and plays "se_heart", but hp stays at 3.
 */
package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.zenvetix.andengine.audio.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J6: gold and hearts picked up on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTest {

	@Test
	public void goldAddsTen() {
		GameHost host = Run.running();
		Run.gold(host, Run.ahead(host, 20));
		// The coin at 120 is reached within the 0.4 s total, after the one at 20.
		Run.gold(host, Run.ahead(host, 120));

		host.run(0.1f);
		assertEquals("10", host.text("text_gold"));
		assertTrue(SoundManager.getPlayed().contains("se_gold"));
		host.run(0.3f);
		assertEquals("20", host.text("text_gold"));
		// The world's gold count matches the display: two coins give 20.
		assertEquals(20L, Run.world(host).getGoldNum().longValue());
	}

	@Test
	public void aHeartRestoresOneHpUpToThree() {
		GameHost host = Run.vulnerable();
		// The barrier contact first takes hp from 3 to 2, so the heart has something to restore.
		Run.barrier(host, 0, Run.ahead(host, 40));
		host.run(0.2f);
		assertEquals(2, Run.hpIcons(host));
		// The heart is placed only after the knight runs again, so it is met after the knockback.
		assertTrue(Run.runUntil(host, 2f, () -> Run.knight(host).isRunning()));

		Run.heart(host, Run.ahead(host, 20));
		host.run(0.1f);
		assertEquals(3, Run.hpIcons(host));
		assertEquals(3f, Run.knight(host).getConfig().getHp(), 0f);
		assertTrue(SoundManager.getPlayed().contains("se_heart"));

		// At full hp a heart is used up and hp stays 3.
		Run.heart(host, Run.ahead(host, 20));
		host.run(0.1f);
		assertEquals(3, Run.hpIcons(host));
		assertEquals(3f, Run.knight(host).getConfig().getHp(), 0f);
		// The sound plays once per heart, so the heart at full hp still counts, giving 2.
		assertEquals(2, SoundManager.getPlayed().stream().filter("se_heart"::equals).count());
	}
}
