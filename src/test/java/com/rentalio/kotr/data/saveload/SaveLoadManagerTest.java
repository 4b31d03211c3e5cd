/*
 * Checks how DataManager and SaveLoadManager write and read the settings file and the game data
 * file in the app's private storage under Robolectric. The settings tests show that a first start
 * writes sound and vibrate on, and that each flip survives a new SaveLoadManager that calls init.
 * The game data tests show that bests and achievements come back after a second DataManager.init.
 * Save files that are cut short or are not protobuf leave the defaults in place. setUp gives
 * FileUtil the application context, and tearDown clears it.
 */
package com.rentalio.kotr.data.saveload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject;
import com.rentalio.kotr.game.data.AchievementData;
import com.rentalio.kotr.game.data.GameData;
import com.zenvetix.andengine.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadManagerTest {

	private Context mContext;

	@Before
	public void setUp() {
		mContext = RuntimeEnvironment.getApplication();
		FileUtil.setContext(mContext);
	}

	@After
	public void tearDown() {
		FileUtil.setContext(null);
	}

	@Test
	public void firstStartWritesSoundAndVibrateOn() throws IOException {
		DataManager.init();

		// Reads the settings file directly and parses it with the generated protobuf class, so the
		// test checks what was written, not only the value held in memory.
		FileInputStream in = mContext.openFileInput("system_config_file");
		SystemConfigObject saved = SystemConfigObject.parseFrom(in);
		in.close();
		assertTrue(saved.getSound());
		assertTrue(saved.getVibrate());
		assertTrue(DataManager.getSaveLoadManager().getSystemConfig().getSound());
	}

	@Test
	public void soundFlipSurvivesANewManager() {
		DataManager.init();
		// Starting from on, one flip turns sound off.
		DataManager.getSaveLoadManager().changeSoundSetting();
		assertFalse(DataManager.getSaveLoadManager().getSystemConfig().getSound());

		// A new manager whose init reads the file shows that the flip was saved, not only held in
		// memory.
		SaveLoadManager reloaded = new SaveLoadManager();
		reloaded.init();
		assertFalse(reloaded.getSystemConfig().getSound());
		assertTrue(reloaded.getSystemConfig().getVibrate());

		// A second flip on the reloaded manager turns sound back on, and that state is read back
		// on the next line.
		reloaded.changeSoundSetting();
		SaveLoadManager again = new SaveLoadManager();
		again.init();
		assertTrue(again.getSystemConfig().getSound());
	}

	@Test
	public void vibrateFlipSurvivesANewManager() {
		DataManager.init();
		DataManager.getSaveLoadManager().changeVibrateSetting();
		assertFalse(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());

		SaveLoadManager reloaded = new SaveLoadManager();
		reloaded.init();
		assertFalse(reloaded.getSystemConfig().getVibrate());
		assertTrue(reloaded.getSystemConfig().getSound());
	}

	@Test
	public void savedBestsAndAchievementsComeBack() {
		DataManager.init();
		GameData gameData = DataManager.getGameData();
		gameData.show_course = false;
		gameData.spring_distance = 420;
		gameData.spring_gold = 37;
		gameData.spring_total = 457;
		gameData.cj_gold_master = true;
		gameData.cj_warrior = true;
		// Achievements are saved before the game data is written; the reload below expects exactly
		// achievements 4 and 8 reached after the two cj_ flags set here.
		AchievementData.saveAchievement();
		DataManager.getSaveLoadManager().saveGameData();

		// A second init reloads every value from the file just written.
		DataManager.init();
		GameData loaded = DataManager.getGameData();
		assertFalse(loaded.show_course);
		assertEquals(Integer.valueOf(420), loaded.spring_distance);
		assertEquals(Integer.valueOf(37), loaded.spring_gold);
		assertEquals(Integer.valueOf(457), loaded.spring_total);
		assertTrue(loaded.cj_gold_master);
		assertTrue(loaded.cj_warrior);
		assertFalse(loaded.cj_runner);
		for (AchievementData achievement : loaded.achievementList) {
			int id = achievement.getId();
			assertEquals("achievement " + id, id == 4 || id == 8, achievement.getIsReach());
		}
	}

	@Test
	public void saveCutShortLeavesTheDefaults() throws IOException {
		// Field 1 (show_help) alone: well-formed bytes, but the other required fields are missing.
		writeGameDataFile(new byte[] { 0x08, 0x00 });

		// The file lacks the other required fields, so parsing fails and every field keeps its
		// default, including the one the file held.
		DataManager.init();

		GameData gameData = DataManager.getGameData();
		assertTrue(gameData.show_help);
		assertTrue(gameData.show_course);
		assertEquals(Integer.valueOf(0), gameData.spring_distance);
	}

	@Test
	public void garbageSaveLeavesTheDefaults() throws IOException {
		// Bytes that do not parse as the message leave the game data at its defaults.
		writeGameDataFile("not a save".getBytes("UTF-8"));

		DataManager.init();

		GameData gameData = DataManager.getGameData();
		assertTrue(gameData.show_course);
		assertFalse(gameData.cj_gold_master);
		assertEquals(Integer.valueOf(0), gameData.spring_gold);
	}

	@Test
	public void garbageSettingsAreReplacedByTheDefaults() throws IOException {
		// Garbage settings fall back to defaults: sound starts on, so one flip gives off while
		// vibrate stays on, and the reload shows the rewritten file.
		writeFile("system_config_file", "not a save".getBytes("UTF-8"));

		DataManager.init();
		DataManager.getSaveLoadManager().changeSoundSetting();

		SaveLoadManager reloaded = new SaveLoadManager();
		reloaded.init();
		assertFalse(reloaded.getSystemConfig().getSound());
		assertTrue(reloaded.getSystemConfig().getVibrate());
	}

	private void writeGameDataFile(byte[] bytes) throws IOException {
		writeFile("game_data_file", bytes);
	}

	private void writeFile(String name, byte[] bytes) throws IOException {
		// MODE_PRIVATE replaces any existing file of that name in the app's files directory, the
		// names the managers read.
		FileOutputStream out = mContext.openFileOutput(name, Context.MODE_PRIVATE);
		out.write(bytes);
		out.close();
	}
}
