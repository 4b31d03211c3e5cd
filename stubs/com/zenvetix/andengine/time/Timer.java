// Stand-in for the maker's timer: a stopwatch driven by TimeManager.
package com.zenvetix.andengine.time;

public class Timer {
	private float mSeconds = 0;
	private boolean mPaused = false;

	public float getTimeSecond() {
		return mSeconds;
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
	}

	void tick(float secondsElapsed) {
		if (!mPaused) {
			mSeconds += secondsElapsed;
			onElapsed(secondsElapsed);
		}
	}

	void onElapsed(float secondsElapsed) {
	}
}
