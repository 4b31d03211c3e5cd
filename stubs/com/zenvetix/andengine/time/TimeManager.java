// Stand-in for the maker's time manager: ticks every timer from the engine's update loop.
package com.zenvetix.andengine.time;

import java.util.ArrayList;

public class TimeManager {
	private static final ArrayList<Timer> sTimers = new ArrayList<Timer>();
	private static boolean sPaused = false;

	public static IntervalTimer createIntervalTimer(float seconds, IntervalTimer.IntervalTimerListener listener) {
		IntervalTimer timer = new IntervalTimer(seconds, listener);
		sTimers.add(timer);
		return timer;
	}

	public static Timer createTimer() {
		Timer timer = new Timer();
		sTimers.add(timer);
		return timer;
	}

	/**
	 * Takes null and timers already destroyed; safe inside onTick.
	 */
	public static void destroyTimer(Timer timer) {
		if (timer == null) {
			return;
		}
		if (timer instanceof IntervalTimer) {
			((IntervalTimer) timer).mDestroyed = true;
		}
		sTimers.remove(timer);
	}

	/**
	 * Freezes every timer until resume().
	 */
	public static void pause() {
		sPaused = true;
	}

	public static void resume() {
		sPaused = false;
	}

	/**
	 * Called once a frame by the engine update handler of WSWAndEngineActivity.
	 */
	public static void update(float secondsElapsed) {
		if (sPaused) {
			return;
		}
		for (Timer timer : new ArrayList<Timer>(sTimers)) {
			if (sTimers.contains(timer)) {
				timer.tick(secondsElapsed);
			}
		}
	}

	/**
	 * Drops every timer and unfreezes; a new activity starts clean.
	 */
	public static void reset() {
		for (Timer timer : new ArrayList<Timer>(sTimers)) {
			destroyTimer(timer);
		}
		sPaused = false;
	}
}
