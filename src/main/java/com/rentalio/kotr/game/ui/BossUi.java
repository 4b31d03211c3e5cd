/*
 * Shows the boss's health as up to three icons and toggles the boss logo. Each call looks up the
 * entities by name in the scene's entity manager.
 */
package com.rentalio.kotr.game.ui;

import com.rentalio.kotr.scene.GameScene;

public class BossUi {
	private GameScene mScene;
	
	public BossUi(GameScene scene) {
		mScene = scene;
	}
	
	/**
	 * Set Hp
	 * @param hp
	 */
	public void setHp(Float hp) {
		// The hp is truncated toward zero, so 2.7 shows two icons. Icons fill from boss_hp3 toward
		// boss_hp1. A value outside 0 to 3, such as 4 or -1, matches no case and leaves the icons
		// unchanged.
		Integer value = hp.intValue();
		
		switch (value) {
		case 0:
			mScene.getEntityManager().getEntity("boss_hp1").hide();
			mScene.getEntityManager().getEntity("boss_hp2").hide();
			mScene.getEntityManager().getEntity("boss_hp3").hide();
			break;
		case 1:
			mScene.getEntityManager().getEntity("boss_hp1").hide();
			mScene.getEntityManager().getEntity("boss_hp2").hide();
			mScene.getEntityManager().getEntity("boss_hp3").show();
			break;
		case 2:
			mScene.getEntityManager().getEntity("boss_hp1").hide();
			mScene.getEntityManager().getEntity("boss_hp2").show();
			mScene.getEntityManager().getEntity("boss_hp3").show();
			break;
		case 3:
			mScene.getEntityManager().getEntity("boss_hp1").show();
			mScene.getEntityManager().getEntity("boss_hp2").show();
			mScene.getEntityManager().getEntity("boss_hp3").show();
			break;
		}
	}
	
	/**
	 * Show
	 * @param val
	 */
	public void show(boolean val) {
		if (val) {
			mScene.getEntityManager().getEntity("boss_logo").show();
		} else {
			// Hiding the boss clears all three hp icons first, so none stay on screen without the
			// logo.
			setHp(0.0f);
			mScene.getEntityManager().getEntity("boss_logo").hide();
		}
	}
}
