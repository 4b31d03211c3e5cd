package com.rentalio.kotr.data.net;

import com.rentalio.kotr.RidingHeroActivity;

import java.net.URLEncoder;

/**
 * #NetScoreRule.java
 * @Description: Performing network Score correlation operations
 * 
 */
public class NetScoreRule {

	// 页面大小
	private static final int PAGE_SIZE = 10;


	/**
	 * get highscore
	 * @param servicePath NetRule.GetServicePath()
	 * @param pageIndex
	 * @param pageSize
	 * @param modeName
	 */
	private static String getScorePageData(String servicePath, int pageIndex, int pageSize, String modeName) {
		String path = servicePath+"method=getRankTop&game_id="+"knightoftheround"+"&npage="+pageIndex+"&pageSize="+pageSize+"&mode="+modeName;
		return NetRule.GetServiceData(path);
	}

	/** getHighScore
	 * @Description: use to get one page of the high score list
	 * @param page
	 * @param modeName
	 * @return the rows of the page, split on ';' */

	public static String[] getHighScore(int page, String modeName) {
		String servicePath = NetRule.GetServicePath();
		String tmpdata = getScorePageData(servicePath, page, PAGE_SIZE, modeName);
		return tmpdata.split(";");
	}

	/**
	 * GetMyRank
	 * @Description: use to add new Rank and get Result
	 * 
	 * @param score		my score 
	 * @param isInsert
	 * @param userName	blank names are sent as "Guest"
	 * @param row_id
	 * @param modeName
	 * @return the server response, split on ':'
	 */
	public static String[] GetMyRank(int score, int isInsert , String userName, int row_id, String modeName)
	{
		String response = "" ;
		try 
		{
			if (userName.replace(" ", "").equals("")) {
				userName = "Guest";
			}
			userName = URLEncoder.encode(userName, "utf-8");
		}
		catch (Exception e)
		{
		}
		
		String path = NetRule.GetServicePath() ;
		path += "method=getRank&phone_id="+RidingHeroActivity.getPhoneId()+"&game_id="+"knightoftheround"+"&score="+score+"&is_insert="+isInsert+"&name="+userName+
		"&pageSize="+PAGE_SIZE+"&id="+row_id+"&mode="+modeName+"&unique=1";
		response = NetRule.GetServiceData(path);
		
		return response.split(":");
	}
}
