/*
 * Plain mutable holder for one player's progress counters, settings, score history, per-season
 * records and achievement flags. Its public fields are read and written directly and carry their
 * starting values as initialisers.
 */
package com.rentalio.kotr.game.data;

import java.util.ArrayList;
import java.util.List;

public class GameData
{

    /**
     * Starts at 1, while every other Integer field here starts at 0.
     */
    public Integer round = 1;

    public Integer score = 0;

    public Integer online_rank = 0;

    public Integer bonus = 0;

    public Integer swordman_killed = 0;

    public Integer barrier_jumped = 0;

    public Integer knight_flying = 0;

    /**
     * This flag, show_course and spring_unlock are the only booleans that start true.
     */
    public boolean show_help = true;

    public boolean show_course = true;

    public boolean is_fast = false;

    /**
     * Starts empty; HistoryData.HistoryDataComparator orders these entries by score.
     */
    public ArrayList<HistoryData> history_data = new ArrayList<>();

    // spring
    public boolean spring_unlock = true;
    /**
     * Each season repeats these distance, gold, total, insert and id fields with 0 and false
     * defaults; only spring begins unlocked.
     */
    public Integer spring_distance = 0;
    public Integer spring_gold = 0;
    public Integer spring_total = 0;
    public boolean spring_insert = false;
    public Integer spring_id = 0;

    // summer
    public boolean summer_unlock = false;
    public Integer summer_distance = 0;
    public Integer summer_gold = 0;
    public Integer summer_total = 0;
    public boolean summer_insert = false;
    public Integer summer_id = 0;

    // autumn
    public boolean autumn_unlock = false;
    public Integer autumn_distance = 0;
    public Integer autumn_gold = 0;
    public Integer autumn_total = 0;
    public boolean autumn_insert = false;
    public Integer autumn_id = 0;

    // winter
    public boolean winter_unlock = false;
    public Integer winter_distance = 0;
    public Integer winter_gold = 0;
    public Integer winter_total = 0;
    public boolean winter_insert = false;
    public Integer winter_id = 0;

    // chapter unlock
    public boolean cj_unlock_summer = false;
    public boolean cj_unlock_autumn = false;
    public boolean cj_unlock_winter = false;

    // gold
    public boolean cj_gold_master = false;
    public boolean cj_gold_king = false;

    public boolean cj_runner = false;
    public boolean cj_knight = false;
    public boolean cj_warrior = false;
    public boolean cj_hero = false;
    public boolean cj_nonstop_runner = false;
    public boolean cj_unbeatable_knight = false;

    public boolean cj_spring_completed = false;
    public boolean cj_summer_completed = false;
    public boolean cj_autumn_completed = false;
    public boolean cj_winter_completed = false;

    public boolean cj_remove_ad = false;

    /**
     * Filled by AchievementData.initAchievementData each time a GameData is constructed.
     */
    public List<AchievementData> achievementList = AchievementData.initAchievementData();
}
