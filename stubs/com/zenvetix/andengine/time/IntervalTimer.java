// Stand-in for the maker's repeating timer: onTick every interval, the first after one interval.
package com.zenvetix.andengine.time;

public class IntervalTimer extends Timer {

	public interface IntervalTimerListener {
		void onTick(IntervalTimer timer);
	}

	private final float mInterval;
	private final IntervalTimerListener mListener;
	private float mSinceTick = 0;
	boolean mDestroyed = false;

	IntervalTimer(float interval, IntervalTimerListener listener) {
		mInterval = interval;
		mListener = listener;
	}

	@Override
	void onElapsed(float secondsElapsed) {
		mSinceTick += secondsElapsed;
		while (!mDestroyed && mSinceTick >= mInterval) {
			mSinceTick -= mInterval;
			mListener.onTick(this);
			if (mInterval <= 0) {
				break;
			}
		}
	}
}
