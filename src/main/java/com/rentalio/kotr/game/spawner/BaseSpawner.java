/*
 * Forwards spawn requests to a listener and declares the lifecycle that concrete spawners
 * implement. Each make method passes its position, plus the config entry for the senior kinds,
 * straight to the matching listener callback. The subclass decides what to spawn and when, and the
 * listener does the building. reset() drops the listener, and clear() sends the end notice only
 * while a listener is still set.
 */
package com.rentalio.kotr.game.spawner;

import com.rentalio.kotr.data.config.entity.GameObjectConfig;

public abstract class BaseSpawner {

	// ===========================================================
	// Fields
	// ===========================================================
	private boolean isFinished = false;
	private boolean isFlying = false;
	/**
	 * Protected so subclasses can call onEndSpawn directly. Every make method calls it without a
	 * null check, so it must be set when they run.
	 */
	protected SpawnerListener mSpawnerListener;

	// ===========================================================
	// Constructors
	// ===========================================================
	public BaseSpawner(final SpawnerListener pListener) {
		mSpawnerListener = pListener;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public void setIsFinished(final boolean pIsFinished) {
		isFinished = pIsFinished;
	}

	public boolean getIsFinished() {
		return isFinished;
	}

	public boolean isFlying() {
		return isFlying;
	}

	public void setFlying(boolean isFlying) {
		this.isFlying = isFlying;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void reset() {
		// After this, clear() sends no end notice.
		mSpawnerListener = null;
	}

	/**
	 * Takes only a kind code with no position; the shown spawners pass 0 for Barrier, 1 for Stone
	 * and 2 for Hole.
	 */
	public void makeBarrier(Integer type) {
		mSpawnerListener.onMakeBarrier(type);
	}

	public void makeWine(Float x, Float y) {
		mSpawnerListener.onMakeWine(x, y);
	}

	public void makeEagle(Float x, Float y) {
		mSpawnerListener.onMakeEagle(x, y);
	}

	public void makeBucket(Float x, Float y) {
		mSpawnerListener.onMakeBucket(x, y);
	}

	public void makeInfantry(Float x, Float y) {
		mSpawnerListener.onMakeInfantry(x, y);
	}

	public void makeAssassin(Float x, Float y) {
		mSpawnerListener.onMakeAssassin(x, y);
	}

	public void makeTengjia(Float x, Float y) {
		mSpawnerListener.onMakeTengjia(x, y);
	}

	/**
	 * The senior kinds hand the listener their config entry as well as the position.
	 */
	public void makeSeniorInfantry(Float x, Float y, GameObjectConfig config) {
		mSpawnerListener.onMakeSeniorInfantry(x, y, config);
	}

	public void makeSeniorAssassin(Float x, Float y, GameObjectConfig config) {
		mSpawnerListener.onMakeSeniorAssassin(x, y, config);
	}

	public void makeSeniorTengjia(Float x, Float y, GameObjectConfig config) {
		mSpawnerListener.onMakeSeniorTengjia(x, y, config);
	}

	public void makeGold(Float x, Float y) {
		mSpawnerListener.onMakeGold(x, y);
	}
	
	public void makeHeart(Float x, Float y) {
		mSpawnerListener.onMakeHeart(x, y);
	}
	
	public void clear() {
		// The check lets clear() run after reset() without a callback.
		if (mSpawnerListener != null) {
			mSpawnerListener.onEndSpawn();
		}
	}
	
	/**
	 * The shown subclasses build their spawn list here and update() reads it, so start() must come
	 * first.
	 */
	public abstract void start();

	/**
	 * Called each frame; the shown subclasses ignore the seconds and go by the scene's meter
	 * count.
	 */
	public abstract void update(final float secondsElapsed);

	public abstract void stop();

	public abstract void pause();

	public abstract void resume();
}
