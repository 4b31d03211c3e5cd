/*
 * Runs a fixed-length tutorial round. start creates a progress timer, update stops the spawner
 * once that timer passes sRoundTime (30 seconds), and stop destroys the timers and calls the base
 * class clear.
 */
package com.rentalio.kotr.game.spawner;

import com.zenvetix.andengine.time.IntervalTimer;
import com.zenvetix.andengine.time.TimeManager;
import com.zenvetix.andengine.time.Timer;

public class TutorialSpawner extends BaseSpawner {
	private static Float sRoundTime = 30.0f;
	private Timer mProgressTimer;
	private IntervalTimer mTimer;
	
	public TutorialSpawner(SpawnerListener listener) {
		super(listener);
	}

	/**
	 * Start spawner
	 */
	@Override
	public void start() {
		mProgressTimer = TimeManager.createTimer();
	}

	/**
	 * Update spawner
	 */
	@Override
	public void update(float spf) {
		// The null check makes update do nothing before start and after stop, so stop is reached
		// once per round.
		if (mProgressTimer!=null && 
			mProgressTimer.getTimeSecond()>sRoundTime) {
			stop();
		}
	}

	/**
	 * Stop spawner
	 */
	@Override
	public void stop() {
		// Guarding on the progress timer makes a second stop call, or a stop before start, do
		// nothing.
		if (mProgressTimer!=null) {
			TimeManager.destroyTimer(mProgressTimer);
			mProgressTimer = null;
			
			TimeManager.destroyTimer(mTimer);
			mTimer = null;
			
			clear();
		}
	}
	
	/**
	 * Pause
	 */
	@Override
	public void pause() {
		// the interval timer is never created in the tutorial
		if (mTimer != null) {
			mTimer.pause();
		}
		if (mProgressTimer != null) {
			mProgressTimer.pause();
		}
	}
	
	/**
	 * Resume
	 */
	@Override
	public void resume() {
		if (mTimer != null) {
			mTimer.resume();
		}
		if (mProgressTimer != null) {
			mProgressTimer.resume();
		}
	}
}
