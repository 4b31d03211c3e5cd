/*
 * Holds the game's shared data services in static fields: init() builds the game data, the config
 * manager and the save/load manager, then initialises the save/load manager, and each getter
 * returns null until init() has run.
 */
package com.rentalio.kotr.data;

import com.rentalio.kotr.data.config.ConfigManager;
import com.rentalio.kotr.data.saveload.SaveLoadManager;
import com.rentalio.kotr.game.data.GameData;

public class DataManager {
	
	private static ConfigManager sConfigManager;
    private static SaveLoadManager sSaveLoadManager;
    private static GameData sGameData;

	public static ConfigManager getConfigManager() {
		return sConfigManager;
	}

    public static SaveLoadManager getSaveLoadManager() { return sSaveLoadManager; }
    public static GameData getGameData() {return sGameData; }
	
	public static void init() {

        sGameData = new GameData();
		sConfigManager = new ConfigManager();
		sSaveLoadManager = new SaveLoadManager();
        sSaveLoadManager.init();
	}
}
