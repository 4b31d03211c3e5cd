/*
 * Describes achievements with an id, name, condition text, unlock prompt and a reached flag, built
 * by one static factory per id from 1 to 16. initAchievementData fills a shared static list with
 * the eight achievements whose ids run from 4 to 11, and getPageData serves that list in pages.
 * loadAchievement copies reached flags from a saved protobuf object into the matching cj_ fields
 * of the game data. saveAchievement copies those fields back onto the game data's achievement
 * list, matching by id both ways.
 */
package com.rentalio.kotr.game.data;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.saveload.GameDataProtos;

import java.util.ArrayList;
import java.util.List;

public class AchievementData {
	
	private boolean isReach;
	
	private String achievementName;
	
	private String achievementCondition;
	
	private String unlockPrompt;
	
	private Integer id;
	
	/**
	 * Shared by every caller; null until initAchievementData runs and replaced by a new list on
	 * each call.
	 */
	private static List<AchievementData> list;
	
	/**
	 * The fixed order makes list index equal to id minus 4, which getPageData relies on; returns
	 * the same list it stores.
	 */
	public static List<AchievementData> initAchievementData()
	{
		list = new ArrayList<AchievementData>();
		list.add(achievementGoldMaster());//4
		list.add(achievementGoldKing());//5
		list.add(achievementRunner());//6
		list.add(achievementKnight());//7
		list.add(achievementWarrior());//8
		list.add(achievementHero());//9
		list.add(achievementNonstopRunner());//10
		list.add(achievementUnbeatableKnight());//11
		return list;
	}
	/**
	 * Constant 3 pages: two pages of three entries and a last page of two, matching the eight
	 * entries of the list.
	 */
	public static Integer getMaxPage()
	{
		return 3;
	}
	public boolean getIsReach() {
		return isReach;
	}

	public void setIsReach(boolean isReach) {
		this.isReach = isReach;
	}

	public String getAchievementName() {
		return achievementName;
	}

	public void setAchievementName(String achievementName) {
		this.achievementName = achievementName;
	}

	public String getAchievementCondition() {
		return achievementCondition;
	}

	public void setAchievementCondition(String achievementCondition) {
		this.achievementCondition = achievementCondition;
	}

	public String getUnlockPrompt() {
		return unlockPrompt;
	}

	public void setUnlockPrompt(String unlockPrompt) {
		this.unlockPrompt = unlockPrompt;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * Ids 1–3 and 12–16 have factories and load/save mappings but are not put into the list by
	 * initAchievementData.
	 */
	public static AchievementData achievementUnlockSummerMap()
	{
		AchievementData ad = new AchievementData();
		ad.setId(1);
		ad.setAchievementName("Unlock Summer Map");
		ad.setAchievementCondition("Spring Map = 500M");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Summer Map Unlocked");
		return ad;
	}
	
	public static AchievementData achievementUnlockAutumnMap()
	{
		AchievementData ad = new AchievementData();
		ad.setId(2);
		ad.setAchievementName("Unlock Autumn Map");
		ad.setAchievementCondition("Summer Map = 500M");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Autumn Map Unlocked");
		return ad;
	}
	
	public static AchievementData achievementUnlockWinterMap()
	{
		AchievementData ad = new AchievementData();
		ad.setId(3);
		ad.setAchievementName("Unlock Winter Map");
		ad.setAchievementCondition("Autumn Map = 500M");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Winter Map Unlocked");
		return ad;
	}
	
	public static AchievementData achievementGoldMaster()
	{
		AchievementData ad = new AchievementData();
		ad.setId(4);
		ad.setAchievementName("Gold Master");
		ad.setAchievementCondition("Best Gold = 100");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Gold Master Reached");
		return ad;
	}
	
	public static AchievementData achievementGoldKing()
	{
		AchievementData ad = new AchievementData();
		ad.setId(5);
		ad.setAchievementName("Gold King");
		ad.setAchievementCondition("Best Gold = 300");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Gold  King  Reached");
		return ad;
	}
	
	public static AchievementData achievementRunner()
	{
		AchievementData ad = new AchievementData();
		ad.setId(6);
		ad.setAchievementName("Runner");
		ad.setAchievementCondition("Best Distance = 300 M");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Runner Reached");
		return ad;
	}
	
	public static AchievementData achievementKnight()
	{
		AchievementData ad = new AchievementData();
		ad.setId(7);
		ad.setAchievementName("Knight");
		ad.setAchievementCondition("Best Distance = 1000 M");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Knight Reached");
		return ad;
	}
	
	public static AchievementData achievementWarrior()
	{
		AchievementData ad = new AchievementData();
		ad.setId(8);
		ad.setAchievementName("Warrior");
		ad.setAchievementCondition("Best Kill = 10");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Warrior Reached");
		return ad;
	}
	
	public static AchievementData achievementHero()
	{
		AchievementData ad = new AchievementData();
		ad.setId(9);
		ad.setAchievementName("Hero");
		ad.setAchievementCondition("Best Kill = 30");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Hore Reached");
		return ad;
	}
	
	public static AchievementData achievementNonstopRunner()
	{
		AchievementData ad = new AchievementData();
		ad.setId(10);
		ad.setAchievementName("Non-stop Runner ");
		ad.setAchievementCondition("Best Assault = 1");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Non-stop Runner  Reached");
		return ad;
	}
	
	public static AchievementData achievementUnbeatableKnight()
	{
		AchievementData ad = new AchievementData();
		ad.setId(11);
		ad.setAchievementName("Unbeatable Knight");
		ad.setAchievementCondition("Best Assault = 3");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Unbeatable  Knight Reached");
		return ad;
	}
	
	public static AchievementData achievementSpringMapCompleted()
	{
		AchievementData ad = new AchievementData();
		ad.setId(12);
		ad.setAchievementName("Spring Map Completed");
		ad.setAchievementCondition("Spring Map Finished");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Spring Map Finished");
		return ad;
	}
	
	public static AchievementData achievementSummerMapCompleted()
	{
		AchievementData ad = new AchievementData();
		ad.setId(13);
		ad.setAchievementName("Summer Map Completed");
		ad.setAchievementCondition("Summer Map Finished");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Summer Map Finished");
		return ad;
	}
	
	public static AchievementData achievementAutumnMapCompleted()
	{
		AchievementData ad = new AchievementData();
		ad.setId(14);
		ad.setAchievementName("Autumn Map Completed");
		ad.setAchievementCondition("Autumn Map Finished");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Autumn Map Finished");
		return ad;
	}
	
	public static AchievementData achievementWinterMapCompleted()
	{
		AchievementData ad = new AchievementData();
		ad.setId(15);
		ad.setAchievementName("Winter Map Completed");
		ad.setAchievementCondition("Winter Map Finished");
		ad.setIsReach(false);
		ad.setUnlockPrompt("Winter Map Finished");
		return ad;
	}
	
	public static AchievementData achievementRemoveAd()
	{
		AchievementData ad = new AchievementData();
		ad.setId(16);
		ad.setAchievementName("REMOVE AD");
		ad.setAchievementCondition("All Map Finished");
		ad.setIsReach(false);
		ad.setUnlockPrompt("AD Removed");
		return ad;
	}
	
	/**
	 * Clamps page into 1..3, treating null as 1. Pages 1 and 2 take three entries starting at
	 * index 3*(page-1): page 2 gives indices 3, 4 and 5, that is ids 7, 8 and 9. Page 3 gives
	 * indices 6 and 7, ids 10 and 11. Returns an empty list if initAchievementData has not run; a
	 * list shorter than eight entries would throw IndexOutOfBoundsException.
	 */
	public static List<AchievementData> getPageData(Integer page)
	{
		if(page==null||page<1)
		{
			page=1;
		}
		else if(page>getMaxPage())
			page=getMaxPage();
		
		List<AchievementData> alist = new ArrayList<AchievementData>();
		if(list != null)
		{
			if(page!=getMaxPage())
			{
				alist.add(list.get(3*(page-1)));
				alist.add(list.get(3*(page-1)+1));
				alist.add(list.get(3*(page-1)+2));
			}
			else
			{
				alist.add(list.get(6));
				alist.add(list.get(7));
			}
		}
		
		return alist;
	}
	/**
	 * For each saved entry, writes its reached flag to the GameData field for its id. Ids outside
	 * 1–16 are ignored, ids absent from the save leave their field as it was, and if an id
	 * repeats, the last entry wins.
	 */
	public static void loadAchievement(GameDataProtos.GameDataObject mGameDataObject)
	{
		GameData gd = DataManager.getGameData();
		for(GameDataProtos.AchievementDataObject a : mGameDataObject.getAchievementList())
		{
			if(a.getId()==1)
			{
				gd.cj_unlock_summer = a.getIsReached();
			}
			else if(a.getId()==2)
			{
				gd.cj_unlock_autumn = a.getIsReached();
			}
			else if(a.getId()==3)
			{
				gd.cj_unlock_winter = a.getIsReached();
			}
			else if(a.getId()==4)
			{
				gd.cj_gold_master = a.getIsReached();
			}
			else if(a.getId()==5)
			{
				gd.cj_gold_king = a.getIsReached();
			}
			else if(a.getId()==6)
			{
				gd.cj_runner = a.getIsReached();
			}
			else if(a.getId()==7)
			{
				gd.cj_knight = a.getIsReached();
			}
			else if(a.getId()==8)
			{
				gd.cj_warrior = a.getIsReached();
			}
			else if(a.getId()==9)
			{
				gd.cj_hero = a.getIsReached();
			}
			else if(a.getId()==10)
			{
				gd.cj_nonstop_runner = a.getIsReached();
			}
			else if(a.getId()==11)
			{
				gd.cj_unbeatable_knight = a.getIsReached();
			}
			else if(a.getId()==12)
			{
				gd.cj_spring_completed = a.getIsReached();
			}
			else if(a.getId()==13)
			{
				gd.cj_summer_completed = a.getIsReached();
			}
			else if(a.getId()==14)
			{
				gd.cj_autumn_completed = a.getIsReached();
			}
			else if(a.getId()==15)
			{
				gd.cj_winter_completed = a.getIsReached();
			}
			else if(a.getId()==16)
			{
				gd.cj_remove_ad = a.getIsReached();
			}
		}
	}
	
	/**
	 * Opposite direction: sets isReach on each object in gd.achievementList from its cj_ field;
	 * nothing is written to a protobuf here. Each entry needs a non-null id, since intValue is
	 * called on it, and objects with ids outside 1–16 keep their current flag.
	 */
	public static void saveAchievement()
	{
		GameData gd = DataManager.getGameData();
		for(AchievementData a : gd.achievementList)
		{
			if(a.getId().intValue()==1)
			{
				a.setIsReach(gd.cj_unlock_summer);
			}
			else if(a.getId().intValue()==2)
			{
				a.setIsReach(gd.cj_unlock_autumn);
			}
			else if(a.getId().intValue()==3)
			{
				a.setIsReach(gd.cj_unlock_winter);
			}
			else if(a.getId().intValue()==4)
			{
				a.setIsReach(gd.cj_gold_master);
			}
			else if(a.getId().intValue()==5)
			{
				a.setIsReach(gd.cj_gold_king);
			}
			else if(a.getId().intValue()==6)
			{
				a.setIsReach(gd.cj_runner);
			}
			else if(a.getId().intValue()==7)
			{
				a.setIsReach(gd.cj_knight);
			}
			else if(a.getId().intValue()==8)
			{
				a.setIsReach(gd.cj_warrior);
			}
			else if(a.getId().intValue()==9)
			{
				a.setIsReach(gd.cj_hero);
			}
			else if(a.getId().intValue()==10)
			{
				a.setIsReach(gd.cj_nonstop_runner);
			}
			else if(a.getId().intValue()==11)
			{
				a.setIsReach(gd.cj_unbeatable_knight);
			}
			else if(a.getId().intValue()==12)
			{
				a.setIsReach(gd.cj_spring_completed);
			}
			else if(a.getId().intValue()==13)
			{
				a.setIsReach(gd.cj_summer_completed);
			}
			else if(a.getId().intValue()==14)
			{
				a.setIsReach(gd.cj_autumn_completed);
			}
			else if(a.getId().intValue()==15)
			{
				a.setIsReach(gd.cj_winter_completed);
			}
			else if(a.getId().intValue()==16)
			{
				a.setIsReach(gd.cj_remove_ad);
			}
		}
	}
}
