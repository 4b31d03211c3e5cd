/*
 * Loads each configuration file on its first request and caches the result, so each getter reads
 * its file at most once per instance. The character list, game settings and game objects each come
 * from their own file, while map requests go through getMapConfig.
 */
package com.rentalio.kotr.data.config;

public class ConfigManager {
	
	private static final String CHARACTER_LIST_CONFIG_FILE = "config/CharacterList.xml";
    private static final String GAME_CONFIG_FILE = "config/GameConfig.xml";

	private static final String WINTER_MAP_FILE = "map/WinterMap.xml";
	private static final String COURSE_MAP_FILE = "map/CourseMap.xml";
	private static final String AUTUMN_MAP_FILE = "map/AutumnMap.xml";
	private static final String SUMMER_MAP_FILE = "map/SummerMap.xml";
	private static final String SPRING_MAP_FILE = "map/SpringMap.xml";
    private static final String GAME_OBJECT_FILE = "map/GameObject.xml";
	
	private CharacterListConfig mCharacterListConfig;
    private GameConfig mGameConfig;
	
	private MapConfig mWinterMapConfig;
	private MapConfig mCourseMapConfig;
	private MapConfig mAutumnMapConfig;
	private MapConfig mSummerMapConfig;
	private MapConfig mSpringMapConfig;
    private GameObject mMapObjectConfig;

	public CharacterListConfig getCharacterListConfig() {
		if (mCharacterListConfig == null) {
			mCharacterListConfig = new CharacterListConfig();
			// load runs only on the first call, and later calls return the same object.
			mCharacterListConfig.load(CHARACTER_LIST_CONFIG_FILE);
		}
		return mCharacterListConfig;
	}

    public GameConfig getGameConfig() {
        if (mGameConfig == null) {
            mGameConfig = new GameConfig();
            mGameConfig.load(GAME_CONFIG_FILE);
        }

        return mGameConfig;
    }

    public GameObject getMapObjectConfig() {
        if(mMapObjectConfig == null){
            mMapObjectConfig = new GameObject();
            mMapObjectConfig.load(GAME_OBJECT_FILE);
        }
        return mMapObjectConfig;
    }
	
	// Every map type currently uses the spring map.
	public MapConfig getMapConfig(String type) {
		// The type argument is never read, so every caller shares one MapConfig instance.
		if (mSpringMapConfig == null) {
			mSpringMapConfig = new MapConfig();
			mSpringMapConfig.load(SPRING_MAP_FILE);
		}
		
		return mSpringMapConfig;
	}
}
