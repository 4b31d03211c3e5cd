package com.rentalio.kotr.game.spawner;

import com.rentalio.kotr.data.config.entity.GameObjectConfig;

/**
 * Callbacks a spawner fires as it creates each kind of object; onEndSpawn marks the end of
 * spawning.
 */
public interface SpawnerListener {
	void onMakeInfantry(Float firstTime, Float secondTime);
	void onMakeAssassin(Float firstTime, Float secondTime);
	void onMakeBarrier(Integer type);
	void onMakeWin(Float firstTime, Float secondTime);
	void onMakeHeart(Float firstTime, Float secondTime);
	void onMakeEagle(Float firstTime, Float secondTime);
	void onMakeBucket(Float firstTime, Float secondTime);
	void onMakeTengjia(Float firstTime, Float secondTime);
	void onMakeGold(Float firstTime, Float secondTime);
	void onEndSpawn();
	
	/**
	 * The senior variants also pass the object config to create them from.
	 */
	void onMakeSeniorTengjia(Float firstTime, 
			Float secondTime, GameObjectConfig mConfig);
	void onMakeSeniorAssassin(Float firstTime, 
			Float secondTime, GameObjectConfig mConfig);
	void onMakeSeniorInfantry(Float firstTime, 
			Float secondTime, GameObjectConfig mConfig);
}
