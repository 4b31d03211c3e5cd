/*
 * Slides a marker, a logo and the pause button along the round progress track. The constructor
 * caches these entities and derives the track ends and offsets from the scene layout, so the
 * layout must already hold the named entities when it runs. setProgress maps a fraction to a
 * horizontal position. show and enableBoss only toggle visibility.
 */
package com.rentalio.kotr.game.ui;

import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.entity.Image;

public class GameProgressBar {
	private GameScene mScene;
	private Image mCurrentPoint;
	private Image mCurrentLogo;
	private Button mPauseButton;
	private Float mBeginX;
	private Float mEndX;
	private Float mLogoOffset;
	private Float mPauseOffset;
	
	public GameProgressBar(GameScene scene) {
		mScene = scene;
		mCurrentPoint = (Image) mScene.getEntityManager().getEntity("round_progress_current");
		mCurrentLogo = (Image) mScene.getEntityManager().getEntity("round_progress_logo");
		mPauseButton = (Button) mScene.getEntityManager().getEntity("button_pause");
		
		// The track start is the marker's initial x, so the mapping keeps the same anchor after
		// the marker has moved. The end is the end image's current x.
		mBeginX = mCurrentPoint.getEntity().getInitialX();
		
		Image image = (Image) mScene.getEntityManager().getEntity("round_progress_end");
		mEndX = image.getEntity().getX();
		// Shift that centres the logo over the marker. With logo width 60 and marker width 20 it
		// is 30 - 10 = 20, so the logo's x sits 20 left of the marker's.
		mLogoOffset = mCurrentLogo.getEntity().getWidth()*0.5f-
					  mCurrentPoint.getEntity().getWidth()*0.5f;
		// The pause button sits 90% of the logo width to the right of the logo's x.
		mPauseOffset = mCurrentLogo.getEntity().getWidth()*0.9f;
	}
	
	/**
	 * Set progress bar
	 * @param percentage
	 */
	public void setProgress(Float percentage) {	
		// Linear interpolation: 0 puts the marker at mBeginX and 1 at mEndX. With begin 100, end
		// 500 and 0.25, the marker goes to 200. Nothing clamps the input, so values outside 0 to 1
		// move the marker past the track ends.
		Float x = mBeginX+(mEndX-mBeginX)*percentage;		
		mCurrentPoint.getEntity().setPosition(x, mCurrentPoint.getEntity().getY());
		mCurrentLogo.getEntity().setPosition(x-mLogoOffset, mCurrentLogo.getEntity().getY());
		// This reads the logo x set on the line above, so it must come after the logo move.
		mPauseButton.getEntity().setPosition(
				mCurrentLogo.getEntity().getX()+mPauseOffset, mPauseButton.getEntity().getY());
	}
	
	/**
	 * Enable boss
	 * @param enable
	 */
	public void enableBoss(boolean enable) {
		if (enable) {			
			mScene.getEntityManager().getEntity("boss_progress_logo").show();
		} else {
			mScene.getEntityManager().getEntity("boss_progress_logo").hide();
		}
	}
	
	/**
	 * Show
	 * @param val
	 */
	public void show(boolean val) {
		if (val) {
			mScene.getEntityManager().getEntity("round_progress").show();
			mScene.getEntityManager().getEntity("round_progress_current").show();
			mScene.getEntityManager().getEntity("round_progress_logo").show();
			mScene.getEntityManager().getEntity("boss_progress_logo").show();
			mScene.getEntityManager().getEntity("round_progress_end").show();
		} else {
			mScene.getEntityManager().getEntity("round_progress").hide();
			mScene.getEntityManager().getEntity("round_progress_current").hide();
			mScene.getEntityManager().getEntity("round_progress_logo").hide();
			mScene.getEntityManager().getEntity("boss_progress_logo").hide();
			mScene.getEntityManager().getEntity("round_progress_end").hide();
		}
	}
}
