/*
 * Persists two protobuf records to files: a settings record holding vibrate and sound flags, and a
 * game-progress record mirrored from the GameData held by DataManager. init must run first: it
 * loads the settings file or writes defaults, then copies saved progress into GameData if that
 * file exists. saveGameData copies GameData field by field into a new record and writes it, while
 * the change methods write a copy of the current settings with one flag flipped. A successful
 * write replaces the cached record, so getSystemConfig returns what was last saved or loaded.
 */
package com.rentalio.kotr.data.saveload;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject;
import com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject;
import com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject;
import com.rentalio.kotr.game.data.AchievementData;
import com.rentalio.kotr.game.data.GameData;
import com.zenvetix.andengine.util.FileUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Loads and saves the system configuration and the game progress as protobuf files.
 */
public class SaveLoadManager {

	private static final String SYSTEM_CONFIG_FILE = "system_config_file";
	private static final String GAME_DATA_FILE = "game_data_file";
	
	/**
	 * Set by init, through a load or a successful default write; the change methods read it, so
	 * they rely on init having run.
	 */
	private SystemConfigObject mSystemConfigObject;
	private GameDataObject mGameDataObject;
	
	public void init() {
		FileInputStream saveFile = FileUtil.openInput(SYSTEM_CONFIG_FILE);
		if (saveFile != null) {
			loadSystemConfig(saveFile);
		} else {
			initSystemConfig();
		}
		// A missing progress file leaves GameData as it is, and no default progress file is
		// written.
		saveFile = FileUtil.openInput(GAME_DATA_FILE);
		if (saveFile != null) {
			loadGameData(saveFile);
		}
	}

	public void saveGameData() {
		GameDataObject.Builder builder = GameDataObject.newBuilder();

		GameData gameData = DataManager.getGameData();
		builder.setShowHelp(gameData.show_help);
		builder.setShowCourse(gameData.show_course);
		builder.setIsFast(gameData.is_fast);
		builder.setSpringUnlock(gameData.spring_unlock);
		builder.setSpringDistance(gameData.spring_distance);
		builder.setSpringGold(gameData.spring_gold);
		builder.setSpringTotal(gameData.spring_total);
		builder.setSpringInsert(gameData.spring_insert);
		builder.setSpringId(gameData.spring_id);
		builder.setSummerUnlock(gameData.summer_unlock);
		builder.setSummerDistance(gameData.summer_distance);
		builder.setSummerGold(gameData.summer_gold);
		builder.setSummerTotal(gameData.summer_total);
		builder.setSummerInsert(gameData.summer_insert);
		builder.setSummerId(gameData.summer_id);
		builder.setAutumnUnlock(gameData.autumn_unlock);
		builder.setAutumnDistance(gameData.autumn_distance);
		builder.setAutumnGold(gameData.autumn_gold);
		builder.setAutumnTotal(gameData.autumn_total);
		builder.setAutumnInsert(gameData.autumn_insert);
		builder.setAutumnId(gameData.autumn_id);
		builder.setWinterUnlock(gameData.winter_unlock);
		builder.setWinterDistance(gameData.winter_distance);
		builder.setWinterGold(gameData.winter_gold);
		builder.setWinterTotal(gameData.winter_total);
		builder.setWinterInsert(gameData.winter_insert);
		builder.setWinterId(gameData.winter_id);
		
		builder.clearAchievement();
		
		// Achievements are appended in the order of the in-memory list, one saved entry per
		// achievement.
		for (AchievementData achievementData : gameData.achievementList) {
			AchievementDataObject.Builder achiBuilder = AchievementDataObject.newBuilder();
			achiBuilder.setId(achievementData.getId().intValue());
			achiBuilder.setAchievementName(achievementData.getAchievementName());
			achiBuilder.setIsReached(achievementData.getIsReach());
			builder.addAchievement(achiBuilder);
		}
		
		saveGameData(builder.build());
	}

	public void changeVibrateSetting() {
		// A new builder is filled from the cached record rather than editing it, since built
		// protobuf messages are immutable.
		SystemConfigObject.Builder builder = SystemConfigObject.newBuilder();
		// Flips only vibrate: a cached true is written as false, and sound is copied unchanged.
		builder.setVibrate(!mSystemConfigObject.getVibrate());
		builder.setSound(mSystemConfigObject.getSound());
		saveSystemConfig(builder.build());
	}

	public void changeSoundSetting() {
		SystemConfigObject.Builder builder = SystemConfigObject.newBuilder();
		builder.setVibrate(mSystemConfigObject.getVibrate());
		builder.setSound(!mSystemConfigObject.getSound());
		saveSystemConfig(builder.build());
	}

	public SystemConfigObject getSystemConfig() {
		return mSystemConfigObject;
	}

	private void loadSystemConfig(FileInputStream saveFile) {
		try {
			// On an IOException the defaults are used instead, and they are also written to disk.
			mSystemConfigObject = SystemConfigObject.parseFrom(saveFile);
		} catch (IOException e) {
			// An unreadable settings file is replaced by the defaults.
			initSystemConfig();
		}
		// The stream is closed whichever way parsing ended, and a failure to close is ignored.
		try {
			saveFile.close();
		} catch (IOException e) {
		}
	}

	private void initSystemConfig() {
		SystemConfigObject.Builder builder = SystemConfigObject.newBuilder();
		// Defaults turn both vibrate and sound on.
		builder.setVibrate(true);
		builder.setSound(true);
		saveSystemConfig(builder.build());
	}

	private void saveSystemConfig(SystemConfigObject systemConfig) {
		try {
			FileOutputStream saveFile = FileUtil.openOutput(SYSTEM_CONFIG_FILE);
			systemConfig.writeTo(saveFile);
			saveFile.close();
			// The cache changes only after the write and close succeed; on an IOException the
			// previous cached record stays.
			mSystemConfigObject = systemConfig;
		} catch (IOException e) {
		}
	}

	private void loadGameData(FileInputStream saveFile) {
		try {
			// If parsing throws, none of the GameData fields below are changed.
			mGameDataObject = GameDataObject.parseFrom(saveFile);
			
			GameData gameData = DataManager.getGameData();
			
			gameData.show_help = mGameDataObject.getShowHelp();
			gameData.show_course = mGameDataObject.getShowCourse();
			gameData.is_fast = mGameDataObject.getIsFast();
			// history_data is emptied on load because the saved record carries no history to
			// restore.
			gameData.history_data.clear();
			gameData.spring_unlock = mGameDataObject.getSpringUnlock();
			gameData.spring_distance = mGameDataObject.getSpringDistance();
			gameData.spring_gold = mGameDataObject.getSpringGold();
			gameData.spring_total = mGameDataObject.getSpringTotal();
			gameData.spring_insert = mGameDataObject.getSpringInsert();
			gameData.spring_id = mGameDataObject.getSpringId();
			gameData.summer_unlock = mGameDataObject.getSummerUnlock();
			gameData.summer_distance = mGameDataObject.getSummerDistance();
			gameData.summer_gold = mGameDataObject.getSummerGold();
			gameData.summer_total = mGameDataObject.getSummerTotal();
			gameData.summer_insert = mGameDataObject.getSummerInsert();
			gameData.summer_id = mGameDataObject.getSummerId();
			gameData.autumn_unlock = mGameDataObject.getAutumnUnlock();
			gameData.autumn_distance = mGameDataObject.getAutumnDistance();
			gameData.autumn_gold = mGameDataObject.getAutumnGold();
			gameData.autumn_total = mGameDataObject.getAutumnTotal();
			gameData.autumn_insert = mGameDataObject.getAutumnInsert();
			gameData.autumn_id = mGameDataObject.getAutumnId();
			gameData.winter_unlock = mGameDataObject.getWinterUnlock();
			gameData.winter_distance = mGameDataObject.getWinterDistance();
			gameData.winter_gold = mGameDataObject.getWinterGold();
			gameData.winter_total = mGameDataObject.getWinterTotal();
			gameData.winter_insert = mGameDataObject.getWinterInsert();
			gameData.winter_id = mGameDataObject.getWinterId();
			
			// loadAchievement gets the whole record first; the loop below then copies each reached
			// flag from the saved entry with the same id.
			AchievementData.loadAchievement(mGameDataObject);
			
			// For each in-memory achievement, saved entries are scanned in order and the first id
			// match wins. An achievement with no saved entry keeps its current flag. With 10
			// achievements and 10 entries, this takes at most 100 comparisons.
			for (AchievementData achievementData : gameData.achievementList) {
				List<AchievementDataObject> tmpList = mGameDataObject.getAchievementList();
				for (AchievementDataObject achievementDataObject : tmpList) {
					if (achievementDataObject.getId() == achievementData.getId().intValue()) {
						achievementData.setIsReach(achievementDataObject.getIsReached());
						break;
					}
				}
			}
			
		} catch (IOException e) {
		}
		try {
			saveFile.close();
		} catch (IOException e) {
		}
	}
	
	private void saveGameData(GameDataObject gameData) {
		try {
			FileOutputStream saveFile = FileUtil.openOutput(GAME_DATA_FILE);
			gameData.writeTo(saveFile);
			saveFile.close();
			// As with the settings file, the cached record is replaced only after a successful
			// write and close.
			mGameDataObject = gameData;
		} catch (IOException e) {
		}
	}
}
