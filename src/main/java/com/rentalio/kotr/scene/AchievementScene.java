/*
 * Shows one page of achievements in up to three on-screen slots, with next and previous buttons
 * that move between pages. onStart shows a banner ad and draws the current page. NEXT and PREV
 * change currentPage and redraw, MENU and the back key go to the main menu, and onStop hides the
 * ad.
 */
package com.rentalio.kotr.scene;

import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.def.GameEvents;
import com.rentalio.kotr.game.data.AchievementData;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.scene.SceneBase;

import java.util.List;

public class AchievementScene extends SceneBase {
	/**
	 * Page numbers start at 1, which is also the page drawn first.
	 */
	private Integer currentPage = 1; //当前页
	private List<AchievementData> alist;

	@Override
	public void onStart() {
		/*AchievementScene中display Ad*/
		RidingHeroActivity.showAd(0);
		updateUI();
	}
	
	public void updateUI() {
		// Disabling next on the last page and prev on the first keeps currentPage within 1 to
		// getMaxPage().
		if(currentPage == 1){
			mEntityManager.getEntity("button_next").setDisable(false);
			mEntityManager.getEntity("button_prev").setDisable(true);
		}else if(currentPage == AchievementData.getMaxPage()){
			mEntityManager.getEntity("button_next").setDisable(true);
			mEntityManager.getEntity("button_prev").setDisable(false);
		}else{
			mEntityManager.getEntity("button_next").setDisable(false);
			mEntityManager.getEntity("button_prev").setDisable(false);
		}
		// List entry i fills the slot numbered i+1, so entry 0 goes to cj_active_1 and its three
		// text entities.
		alist = AchievementData.getPageData(currentPage);
		int i = 0;
		
		for(i = 0 ; i < alist.size() ; i++){
			
			AchievementData achievement = alist.get(i);
			
			// A reached achievement shows the active badge with a red name over a green shadow and
			// green condition text. An unreached one shows the inactive badge with grey texts.
			if(achievement.getIsReach()){
				
				mEntityManager.getEntity("cj_active_"+(i+1)).show();
				mEntityManager.getEntity("cj_unactive_"+(i+1)).hide();
				
				mEntityManager.getEntity("text_cj_active_"+(i+1)).show();
				mEntityManager.getEntity("text_cj_active_"+(i+1)).getEntity().setColor(1.0f, 0.0f, 0.0f);
				((Text)mEntityManager.getEntity("text_cj_active_"+(i+1))).setText(achievement.getAchievementName());
				
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_shadow").show();
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_shadow").getEntity().setColor(0.58f, 0.8f, 0.56f);
				((Text)mEntityManager.getEntity("text_cj_active_"+(i+1)+"_shadow")).setText(achievement.getAchievementName());
				
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_down").show();
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_down").getEntity().setColor(0.58f, 0.83f, 0.58f);
				((Text)mEntityManager.getEntity("text_cj_active_"+(i+1)+"_down")).setText(achievement.getAchievementCondition());
				
			}else{
				
				mEntityManager.getEntity("cj_active_"+(i+1)).hide();
				mEntityManager.getEntity("cj_unactive_"+(i+1)).show();
				
				mEntityManager.getEntity("text_cj_active_"+(i+1)).show();
				mEntityManager.getEntity("text_cj_active_"+(i+1)).getEntity().setColor(0.22f, 0.22f, 0.22f);
				((Text)mEntityManager.getEntity("text_cj_active_"+(i+1))).setText(achievement.getAchievementName());
				
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_shadow").show();
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_shadow").getEntity().setColor(0.69f, 0.69f, 0.69f);
				((Text)mEntityManager.getEntity("text_cj_active_"+(i+1)+"_shadow")).setText(achievement.getAchievementName());
				
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_down").show();
				mEntityManager.getEntity("text_cj_active_"+(i+1)+"_down").getEntity().setColor(0.22f, 0.22f, 0.22f);
				((Text)mEntityManager.getEntity("text_cj_active_"+(i+1)+"_down")).setText(achievement.getAchievementCondition());
				
			}
		}
		
		// Slots past the end of the list are hidden so a short page doesn't keep the previous
		// page's entries. With two entries, only slot 3 is hidden.
		if(alist.size() < 3){
			for(i = alist.size() + 1 ; i <= 3 ; i++){
				mEntityManager.getEntity("cj_active_"+(i)).hide();
				mEntityManager.getEntity("cj_unactive_"+(i)).hide();
				mEntityManager.getEntity("cj_active_"+(i)).hide();
				mEntityManager.getEntity("text_cj_active_"+(i)).hide();
				mEntityManager.getEntity("text_cj_active_"+(i)+"_shadow").hide();
				mEntityManager.getEntity("text_cj_active_"+(i)+"_down").hide();
			}
		}
		
	}

	@Override
	public void onEvent(String event) {
		if (event.equals(GameEvents.MENU)) {
			transitScene(MainMenu.class);
		}else if(event.equals(GameEvents.NEXT)){
			// There is no bound check here. The buttons disabled in updateUI are what keep the
			// page in range.
			currentPage++;
			updateUI();
		}else if(event.equals(GameEvents.PREV)){
			currentPage--;
			updateUI();
		}
	}

	@Override
	public boolean onPressBack() {
		// Back does the same as the MENU event.
		onEvent(GameEvents.MENU);
		return true;
	}
	
	@Override
	public void onStop() {
		RidingHeroActivity.HideAd(0);
	}
}
