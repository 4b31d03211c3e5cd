/*
 * Shows the knight's health as up to three icons, hp3 first and hp1 last, by hiding or showing
 * named scene entities.
 */
package com.rentalio.kotr.game.ui;

import com.rentalio.kotr.scene.GameScene;

public class KnightHp {
	private GameScene mScene;
	
	public KnightHp(GameScene scene) {
		mScene = scene;
	}
	
	/**
	 * Set Hp
	 * @param hp
	 */
	public void setHp(Float hp) {
		// Truncation maps 1.9 to 1 icon. A value outside 0 to 3 hits no case and leaves the icons
		// as they were.
		Integer value = hp.intValue();
		
		switch (value) {
		case 0:
			mScene.getEntityManager().getEntity("hp1").hide();
			mScene.getEntityManager().getEntity("hp2").hide();
			mScene.getEntityManager().getEntity("hp3").hide();
			break;
		case 1:
			mScene.getEntityManager().getEntity("hp1").hide();
			mScene.getEntityManager().getEntity("hp2").hide();
			mScene.getEntityManager().getEntity("hp3").show();
			break;
		case 2:
			mScene.getEntityManager().getEntity("hp1").hide();
			mScene.getEntityManager().getEntity("hp2").show();
			mScene.getEntityManager().getEntity("hp3").show();
			break;
		case 3:
			mScene.getEntityManager().getEntity("hp1").show();
			mScene.getEntityManager().getEntity("hp2").show();
			mScene.getEntityManager().getEntity("hp3").show();
			break;
		}
	}
}
