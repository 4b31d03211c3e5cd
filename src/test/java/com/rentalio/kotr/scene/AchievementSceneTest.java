/*
 * Opens the achievement screen from the main menu and checks its pages of three slots. Each slot
 * has an active and an inactive icon, a name and a condition text. Achievements are set in
 * GameData and saved through AchievementData.saveAchievement before the screen opens. Paging stops
 * at both ends, with the button at that end disabled, and the last page holds only two slots. The
 * page last shown is still shown when the screen is reopened.
 */
package com.rentalio.kotr.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.game.data.AchievementData;
import com.rentalio.kotr.game.data.GameData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementSceneTest {

	/**
	 * A new host is started for each test in setUp.
	 */
	private GameHost mHost;

	@Before
	public void setUp() {
		mHost = GameHost.start();
	}

	private void openAchievements() {
		// A tap at the middle leaves the intro for the main menu, and then the achievement button
		// opens the screen; each scene change gets half a second.
		mHost.tap(400, 240);
		mHost.run(0.5f);
		assertEquals("MainMenu", mHost.sceneName());
		mHost.tapEntity("button_achievement");
		mHost.run(0.5f);
		assertEquals("AchievementScene", mHost.sceneName());
	}

	/**
	 * Checks one slot: a reached slot shows cj_active and hides cj_unactive, an unreached slot
	 * does the reverse, and the name and condition texts must match.
	 */
	private void assertSlot(int slot, boolean reached, String name, String condition) {
		assertEquals(reached, mHost.visible("cj_active_" + slot));
		assertEquals(!reached, mHost.visible("cj_unactive_" + slot));
		assertEquals(name, mHost.text("text_cj_active_" + slot));
		assertEquals(condition, mHost.text("text_cj_active_" + slot + "_down"));
	}

	@Test
	public void achievementsShowThreeAPageWithTheReachedOnesActive() {
		GameData gd = DataManager.getGameData();
		gd.cj_gold_king = true;
		gd.cj_nonstop_runner = true;
		AchievementData.saveAchievement();

		openAchievements();
		// The eight achievements fill three pages in order: three, three and two slots.
		assertSlot(1, false, "Gold Master", "Best Gold = 100");
		assertSlot(2, true, "Gold King", "Best Gold = 300");
		assertSlot(3, false, "Runner", "Best Distance = 300 M");
		assertTrue(mHost.entity("button_prev").isDisabled());
		assertFalse(mHost.entity("button_next").isDisabled());

		mHost.tapEntity("button_next");
		assertSlot(1, false, "Knight", "Best Distance = 1000 M");
		assertSlot(2, false, "Warrior", "Best Kill = 10");
		assertSlot(3, false, "Hero", "Best Kill = 30");
		assertFalse(mHost.entity("button_prev").isDisabled());
		assertFalse(mHost.entity("button_next").isDisabled());

		mHost.tapEntity("button_next");
		assertSlot(1, true, "Non-stop Runner ", "Best Assault = 1");
		assertSlot(2, false, "Unbeatable Knight", "Best Assault = 3");
		// The third slot on the last page is hidden entirely, icons and text.
		assertFalse(mHost.visible("cj_active_3"));
		assertFalse(mHost.visible("cj_unactive_3"));
		assertFalse(mHost.visible("text_cj_active_3"));
		assertTrue(mHost.entity("button_next").isDisabled());
		assertFalse(mHost.entity("button_prev").isDisabled());

		mHost.tapEntity("button_prev");
		assertSlot(1, false, "Knight", "Best Distance = 1000 M");

		mHost.back();
		mHost.run(0.5f);
		assertEquals("MainMenu", mHost.sceneName());
	}

	@Test
	public void theDisabledEndsDoNotPageAndReopeningKeepsThePage() {
		openAchievements();
		// Prev is disabled on the first page, so the tap leaves the page as it is.
		mHost.tapEntity("button_prev");
		assertSlot(1, false, "Gold Master", "Best Gold = 100");

		mHost.tapEntity("button_next");
		mHost.tapEntity("button_next");
		// The third next tap hits the disabled button on the last page, so the page stays.
		mHost.tapEntity("button_next");
		assertSlot(1, false, "Non-stop Runner ", "Best Assault = 1");
		assertFalse(mHost.visible("text_cj_active_3"));

		mHost.tapEntity("button_menu");
		mHost.run(0.5f);
		assertEquals("MainMenu", mHost.sceneName());
		mHost.tapEntity("button_achievement");
		mHost.run(0.5f);
		// After leaving by the menu button and coming back, the screen still shows the last page.
		assertSlot(2, false, "Unbeatable Knight", "Best Assault = 3");
		assertTrue(mHost.entity("button_next").isDisabled());
	}

}
