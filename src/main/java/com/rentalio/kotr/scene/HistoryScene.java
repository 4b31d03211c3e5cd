/*
 * Shows a paged high-score list for the current map, or an offline panel when no network is
 * connected. onStart registers the scene as the network listener and calls initPageData.
 * initPageData either fetches the player's rank through NetScoreRule and draws a page with
 * updateUIandData, or falls back to updateDisconnectUI. The page fields are shared state:
 * initPageData seeds them, NEXT and PREV shift mCurrentPage, and updateUIandData reads them to set
 * the buttons and highlight the player's row. onStop undoes onStart's registration by passing
 * null.
 */
package com.rentalio.kotr.scene;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rentalio.kotr.IActivityListener;
import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.net.NetScoreRule;
import com.rentalio.kotr.def.GameEvents;
import com.rentalio.kotr.game.data.GameData;
import com.rentalio.kotr.game.entity.INetWork;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.scene.SceneBase;

public class HistoryScene extends SceneBase implements INetWork {

	/**
	 * Page state filled from the rank reply; mMyPage and mMyIndex locate the player's own row so
	 * it can be drawn red.
	 */
	private Integer mPageMax = 1;
	private Integer mCurrentPage = 1;
	private Integer mMyIndex = 1;
	private Integer mMyPage = 1;
	private Integer mMyRank = 0;
	private String map = "spring";
	
	private Integer mMyScore = 0;
	
	@Override
	public void onStart() {
		RidingHeroActivity.showAd(0);
		((IActivityListener)WSWAndEngineActivity.getInstance()).registerINetWorkListener(this);
		initPageData();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {

	}

	@Override
	public void onEvent(String key) {
		if (key.equals(GameEvents.MENU)) {
			transitScene(MainMenu.class);
		}
		else if (key.equals(GameEvents.NEXT)) {
			// mCurrentPage is not clamped here; updateUIandData disables next and prev at page 1
			// and at mPageMax.
			mCurrentPage+=1;
			updateUIandData();
		}
		else if (key.equals(GameEvents.PREV)) {
			mCurrentPage-=1;
			updateUIandData();
		}
		else  if (key.equals("OnSetNet")) {
			// Starts the system wireless settings screen through the shared activity instance.
			WSWAndEngineActivity.getInstance().startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
	
	// true when an active network is connected and available
	private boolean validateConnectInternetState() {
		ConnectivityManager manager = (ConnectivityManager) WSWAndEngineActivity.getInstance()
				.getSystemService("connectivity");
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.isAvailable() : false;
	}
	
	/**
	 * Back does the same as the MENU event and returns true.
	 */
	public boolean onPressBack(){
		
        onEvent(GameEvents.MENU);
        return true;
    }
	
	/**
	 * Online, resolves the player's rank, saving the id of a newly stored score, then draws the
	 * page; offline, it shows only the saved score.
	 */
	public void initPageData() {
		GameData gd = DataManager.getGameData();
		map = RidingHeroActivity.getMap();
		
		String[] pageData = new String[0];

		//是否有连网
		if (validateConnectInternetState()) {
			// Only the spring_* fields of GameData are read or written here, whatever map holds.
			mMyScore = gd.spring_total;
			// Once the score is stored, the call passes score 0 and flag 0 with the saved id to
			// read the current rank.
			if(gd.spring_insert){
				//更新自己的rank
				pageData = NetScoreRule.GetMyRank(0,0,"", gd.spring_id, map);
			}else if(!(gd.spring_insert) &&  gd.spring_total!=0){
				//分数入库
				pageData = NetScoreRule.GetMyRank(gd.spring_total, 1,"", gd.spring_id, map);
				// A non-empty first field is kept as the new id; setting spring_insert and saving
				// makes later visits take the branch above instead of storing the score again.
				if(!"".equals(pageData[0])){
					//入库成功
					gd.spring_id = Integer.valueOf(pageData[0]);
					gd.spring_insert = true;
					DataManager.getSaveLoadManager().saveGameData();
				}
			}else{
				// No stored score and a zero total: pageData stays empty, so the length check
				// below is skipped and the page shows rank 0.
				mCurrentPage = 1;
				mMyRank = 0;
				mMyIndex = 0;
			}
			
			// A five-field reply is read as id, rank, page, page count and row index, and the view
			// jumps to the player's page; e.g. {"42","37","4","9","7"} shows page 4 of 9 with row
			// 7 in red. Any other length keeps the earlier values.
			if(pageData.length == 5){
				mMyRank = Integer.valueOf(pageData[1]);
				mMyPage = Integer.valueOf(pageData[2]);
				mCurrentPage = mMyPage;
				mPageMax = Integer.valueOf(pageData[3]);
				mMyIndex = Integer.valueOf(pageData[4]);
			}
			updateUIandData();
				
		} else {
			//无网络
			if (map.equals("spring")) {
				mMyScore = gd.spring_total;
			}
			updateDisconnectUI();
		}
		
		
	}

	public void updateUIandData() {
		mEntityManager.getEntity("button_next").show();
		mEntityManager.getEntity("button_prev").show();
		mEntityManager.getEntity("bg_score_offline").hide();
		mEntityManager.getEntity("button_set").hide();
		mEntityManager.getEntity("line").show();
		
		mEntityManager.getEntity("text_mine").getEntity().setColor(1.0f, 0.0f, 0.0f);
		((Text) mEntityManager.getEntity("text_mine")).setText(
				mMyScore+"       NO."+mMyRank);
		((Text) mEntityManager.getEntity("text_mine_shadow")).setText(
				mMyScore+"       NO."+mMyRank);
		// Page 1 disables prev and mPageMax disables next; page 1 of 1 disables both.
		if (mPageMax!=null) {
			if (mCurrentPage==1 && mCurrentPage.equals(mPageMax)) {
				mEntityManager.getEntity("button_next").setDisable(true);
				mEntityManager.getEntity("button_prev").setDisable(true);
			}
			else if (mCurrentPage==1) {
				mEntityManager.getEntity("button_next").setDisable(false);
				mEntityManager.getEntity("button_prev").setDisable(true);
			}
			else if (mCurrentPage.equals(mPageMax)) {
				mEntityManager.getEntity("button_next").setDisable(true);
				mEntityManager.getEntity("button_prev").setDisable(false);
			}
			else {
				mEntityManager.getEntity("button_next").setDisable(false);
				mEntityManager.getEntity("button_prev").setDisable(false);
			}
		}
		else
		{
			if (mCurrentPage==1) {
				mEntityManager.getEntity("button_next").setDisable(false);
				mEntityManager.getEntity("button_prev").setDisable(true);
			}
			else {
				mEntityManager.getEntity("button_next").setDisable(false);
				mEntityManager.getEntity("button_prev").setDisable(false);
			}
		}
		
		//10条数据
		String[] data = NetScoreRule.getHighScore(mCurrentPage, map);
		// Rows are numbered from 1 (text_1 to text_10), so rowEnd is one past the last row filled:
		// 7 entries give rowEnd = 8, and rows 8 to 10 are hidden below.
		Integer rowEnd = data.length+1;
		// data must hold at most ten entries, since only rows text_1 to text_10 are looked up.
		for (int i = 1; i < rowEnd; i++) {
			
			String entry = data[i-1];
			
			if(!"".equals(entry)){
				// Each entry must split into at least three colon-separated fields (number, name,
				// score), or indexing fields throws.
				String[] fields = data[i-1].split(":");
				
				if (mMyPage!=null) 
	            {                     
	                // The player's row is red only on their own page at index mMyIndex; every
	                // other filled row is set back to white, so a row left red from an earlier
	                // page is reset.
	                if(mCurrentPage.equals(mMyPage) &&mMyIndex == i)
	                {
	                	mEntityManager.getEntity("text_"+i+"_num").getEntity().setColor(1.0f, 0.0f, 0.0f);
						mEntityManager.getEntity("text_"+i+"_name").getEntity().setColor(1.0f, 0.0f, 0.0f);
						mEntityManager.getEntity("text_"+i+"_score").getEntity().setColor(1.0f, 0.0f, 0.0f);
	                }else{
	                	mEntityManager.getEntity("text_"+i+"_num").getEntity().setColor(1.0f, 1.0f, 1.0f);
						mEntityManager.getEntity("text_"+i+"_name").getEntity().setColor(1.0f, 1.0f, 1.0f);
						mEntityManager.getEntity("text_"+i+"_score").getEntity().setColor(1.0f, 1.0f, 1.0f);
	                }
	                
					
					
				}
				mEntityManager.getEntity("text_"+i+"_num").show();
				mEntityManager.getEntity("text_"+i+"_name").show();
				mEntityManager.getEntity("text_"+i+"_score").show();
				((Text) mEntityManager.getEntity("text_"+i+"_num")).setText(fields[0]);
				((Text) mEntityManager.getEntity("text_"+i+"_name")).setText(fields[1]);
				((Text) mEntityManager.getEntity("text_"+i+"_score")).setText(fields[2]);
			}else{
				// An empty entry sets rowEnd to 1, which ends the loop at once and makes the block
				// below hide all ten rows, including any filled earlier in this pass.
				rowEnd = 1;
			}
			
			
		}
		
		if (rowEnd < 11) {
			// Hides rows rowEnd through 10. With 10 entries rowEnd is 11, so this block is skipped.
			for(int j = rowEnd; j <11; j++){
				mEntityManager.getEntity("text_"+j+"_num").hide();
				mEntityManager.getEntity("text_"+j+"_name").hide();
				mEntityManager.getEntity("text_"+j+"_score").hide();
			}
			
		}
		
		
	}
	
	/**
	 * Shows the saved score without a rank, hides the paging buttons, the line and all ten rows,
	 * and shows button_set.
	 */
	public void updateDisconnectUI() {
		
		mEntityManager.getEntity("text_mine").getEntity().setColor(1.0f, 0.0f, 0.0f);
		((Text) mEntityManager.getEntity("text_mine")).setText(
				mMyScore.toString());
		((Text) mEntityManager.getEntity("text_mine_shadow")).setText(
				mMyScore.toString());
		
		mEntityManager.getEntity("button_next").hide();
		mEntityManager.getEntity("button_prev").hide();
		mEntityManager.getEntity("bg_score_offline").show();
		mEntityManager.getEntity("line").hide();
		mEntityManager.getEntity("button_set").show();
		for (int i = 1; i < 11; i++) {
			mEntityManager.getEntity("text_"+i+"_num").hide();
			mEntityManager.getEntity("text_"+i+"_name").hide();
			mEntityManager.getEntity("text_"+i+"_score").hide();
		}

	}
	
	@Override
	public void validateNetWork() {

		// Reruns initPageData, so the scene switches between the online and offline views to match
		// the current connection.
		initPageData();
		
	}
	
	@Override
	public void onStop(){
		// Passing null detaches this scene from network callbacks, pairing with the registration
		// in onStart.
		RidingHeroActivity.HideAd(0);
		((IActivityListener)WSWAndEngineActivity.getInstance()).registerINetWorkListener(null);
	};
}
