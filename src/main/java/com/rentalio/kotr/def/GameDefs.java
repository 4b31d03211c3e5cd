/*
 * Holds game-wide constants (map names, layer indexes, scores, tutorial ids, positions and
 * achievement thresholds) plus one piece of shared mutable state, the speed. Speed is split into a
 * base value and a bonus, and every setter recomputes the cached sum that getTotalSpeed returns,
 * so readers never add the two parts themselves. All speed fields are static, so every caller
 * reads and changes the same values.
 */
package com.rentalio.kotr.def;

import com.rentalio.kotr.RidingHeroActivity;

public class GameDefs {

	public static final String SPRING_MAP = "spring";
	public static final String SUMMER_MAP = "summer";
	public static final String AUTUMN_MAP = "autumn";
	public static final String WINTER_MAP = "winter";
	
	public static final String SERVICE_URL = "http://203.0.113.10:8080/wswmobsrv/score.do?";
	
	public static final Integer BARRIER_LAYER = 5; 
	public static final Integer SWORDMAN_LAYER = 7;
	public static final Integer EAGLE_LAYER = 7;
	public static final Integer BOSS_LAYER = 6;
	public static final Integer KNIGHT_LAYER = 6;
	public static final Integer ROCK_LAYER = 8;
	public static final Integer BUCKET_LAYER = 8; 
	public static final Integer ENEMY_LAYER = 7;
	public static final Integer SENIOR_ENEMY_LAYER = 7;
	public static final Integer BOSS_FIGHT_LAYER = 15;
	
	public static final Integer SWORDMAN_SCORE = 10; 
	public static final Integer BARRIER_SCORE = 10;
	
	
	public static final String GAME_OVER = "GAME OVER";
	public static final String GAME_FINISH = "GAME FINISHED";
	
	public static final Integer TUTORIAL_BARRIER = 1;
	public static final Integer TUTORIAL_SWORDMAN = 2;
	public static final Integer TUTORIAL_BUCKET = 3;
	
	public static final Float Knight_initx = -150f;
	public static final Float Knight_x = 100f;
	
	public static final Float Infantry_Y = 302f;
	public static final Float Assassin_Y = 291f;
	public static final Float Tengjia_Y = 277f;
	public static final Float Eagle_Y = 242f;
	public static final Float Bucket_Y = 335f;
	
	public static final Float SeniorInfantry_Y = 239f;
	public static final Float SeniorAssassin_Y = 219f;
	public static final Float SeniorTengjia_Y = 194f;
	public static final Float EnemyEndX = -200f;
	
	public static final Integer BASIC_PX=60;
	
	public static final Integer ACHIEVEMENT_UNLOCK_MAP_METERS=500;
	public static final Integer ACHIEVEMENT_GOLD_MASTER=1000;
	public static final Integer ACHIEVEMENT_GOLD_KING=3000;
	public static final Integer ACHIEVEMENT_RUNNER=300;
	public static final Integer ACHIEVEMENT_KNIGHT=1000;
	
	public static final Integer ACHIEVEMENT_WARRIOR=10;
	public static final Integer ACHIEVEMENT_HORE=30;
	
	/**
	 * Evaluated once, when the class is first loaded, by casting whatever
	 * RidingHeroActivity.getInstance() returns at that moment; touching any member of GameDefs
	 * first triggers this call.
	 */
	public static final String VERSION = ((RidingHeroActivity)RidingHeroActivity.getInstance()).getVersionName();
	
	/**
	 * totalSpeed is speed plus addSpeed, kept current by setSpeed, addSpeed and setAddSpeed, and it
	 * reads 0 until one of them runs.
	 */
	private static Float speed = 10f;
	
	private static Float addSpeed = 0f;
	
	private static Float totalSpeed = 0f;
	
	public static Float getTotalSpeed() {
		return totalSpeed;
	}
	
	
	/**
	 * Recomputes totalSpeed, so a retry that clears the bonus starts at the base speed.
	 */
	public static void setAddSpeed(Float addSpeed) {
		GameDefs.addSpeed = addSpeed;
		totalSpeed = speed + GameDefs.addSpeed;
	}
	
	/**
	 * Adds to the bonus and clamps it at 3. With speed 10 and a bonus of 2.5, adding 1 gives 3.5,
	 * which is clamped to 3, so totalSpeed becomes 13. Only the upper bound is checked.
	 */
	public static void addSpeed(Float addSpeed) {
		GameDefs.addSpeed = GameDefs.addSpeed + addSpeed;
		if(GameDefs.addSpeed>=3){
			GameDefs.addSpeed = 3f;
		}
		totalSpeed = speed + GameDefs.addSpeed;
	}
	
	public static Float getSpeed() {
		return speed;
	}
	
	/**
	 * Recomputes totalSpeed from the new base and the current bonus, so later bonus changes build
	 * on this base.
	 */
	public static void setSpeed(Float speed) {
		GameDefs.speed = speed;
		totalSpeed = speed + GameDefs.addSpeed;
	}
	
	public static final String APP_NAME = "knightoftheround";
	
}
