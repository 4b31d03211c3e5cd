/*
 * Event names kept as string keys that identify player actions and button presses; most button
 * events use a "button_" prefix. The fields are public static and not final, so any class can
 * reassign them, and every later reader sees the new value.
 */
package com.rentalio.kotr.def;

public class GameEvents {

	public static String JUMP = "jump";
	public static String FALL = "fall";
	public static String ATTACK = "attack";
	
	public static String PLAY = "play";
	
	public static String RETRY = "retry";
	
	public static String NEW_GAME = "button_newgame";
	public static String CONTINUE = "button_continue";
	public static String HISTORY = "button_score";
	public static String SHAKE_CHANGE = "button_shakechange";
	public static String SOUND_CHANGE = "button_soundchange";
	public static String ABOUT = "button_about";
	public static String MORE = "button_more";
	public static String SHARE = "button_share";
	public static String PAUSE = "button_pause";
	public static String RESUME = "button_resume";
	public static String MENU = "button_menu";
	
	public static String NEXT = "button_next";
	public static String PREV = "button_prev";
	
	public static String MODE_LOCAL = "button_mode_local";
	public static String MODE_ONLINE = "button_mode_online";	
	
	public static String EXIT_TUTORIAL = "exit_tutorial";
	
	public static String ACHIEVEMENT = "button_achievement";
	
	/**
	 * There is one score button per season, matching the four maps.
	 */
	public static String SPRING_SCORE = "button_score_spring";
	public static String SUMMER_SCORE = "button_score_summer";
	public static String AUTUMN_SCORE = "button_score_autumn";
	public static String WINTER_SCORE = "button_score_winter";
	
	/**
	 * These keys differ from the map names in GameDefs ("spring_map" versus "spring"), so one set
	 * cannot be used in place of the other.
	 */
	public static String SPRING_MAP = "spring_map";
	public static String SUMMER_MAP = "summer_map";
	public static String AUTUMN_MAP = "autumn_map";
	public static String WINTER_MAP = "winter_map";
	
	public static String SKIP = "button_skip";
	
	public static String ENTER_CHILD_SCENE = "enter_child_scene";
	public static String LEAVE_CHILD_SCENE = "leave_child_scene";
}
