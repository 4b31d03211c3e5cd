/*
 * Callback contract a spawner uses to ask its owner to create each kind of game object at given
 * coordinates, to place a barrier of a given type, or to note that spawning has ended.
 */
package com.rentalio.kotr.game.spawner;

import com.rentalio.kotr.data.config.entity.GameObjectConfig;

public interface SpawnerListener {
	void onMakeInfantry(Float x, Float y);
	void onMakeAssassin(Float x, Float y);
	void onMakeBarrier(Integer type);
	void onMakeWine(Float x, Float y);
	void onMakeHeart(Float x, Float y);
	void onMakeEagle(Float x, Float y);
	void onMakeBucket(Float x, Float y);
	void onMakeTengjia(Float x, Float y);
	void onMakeGold(Float x, Float y);
	void onEndSpawn();
	
	void onMakeSeniorTengjia(Float x, 
			Float y, GameObjectConfig config);
	void onMakeSeniorAssassin(Float x, 
			Float y, GameObjectConfig config);
	void onMakeSeniorInfantry(Float x, 
			Float y, GameObjectConfig config);
}
