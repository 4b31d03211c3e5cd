/*
 * Scene names kept as string keys, one per screen. Like the event names, they are public static
 * and not final, so they can be reassigned at run time.
 */
package com.rentalio.kotr.def;

public class GameScenes {

	public static String LOGO = "Logo";
	
	public static String MAIN_MENU = "MainMenu";
	
	public static String GAME_HELP = "GameHelp";
	
	//游戏最主要的
	public static String GAME_SCENE = "GameScene";
	
	public static String GAME_PAUSE_SCENE = "GamePauseScene";
	
	public static String GAME_TUTORIAL_SCENE = "GameTutorialScene";
	
	//历史分数
	public static String HISTORY_SCENE = "HistoryScene";
	
	//成就
	public static String ACHIEVEMENT_SCENE = "AchievementScene";
	
	
	public static String GAME_POWER_SCENE = "GamePowerScene";
	
	public static String SELECT_MAP_SCENE = "SelectMapScene";
}
