/*
 * Declares the actions game code can ask of the hosting activity.
 */
package com.rentalio.kotr;

import com.rentalio.kotr.game.entity.INetWork;

public interface IActivityListener {
	void shareGame();

	void showMoreGame();

	void playHome();

	public void registerINetWorkListener(INetWork mINetWork);
}
