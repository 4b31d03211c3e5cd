// Stand-in for the maker's vibrator helper, on Android's Vibrator.
package com.zenvetix.andengine.hardware;

import android.content.Context;
import android.os.Vibrator;

import com.zenvetix.andengine.WSWAndEngineActivity;

public class VibratorManager {
	private static final long DEFAULT_MILLISECONDS = 100;
	private static boolean sEnabled = true;

	public static void enable(boolean enable) {
		sEnabled = enable;
	}

	public static void vibrate() {
		vibrate(DEFAULT_MILLISECONDS);
	}

	/**
	 * Does nothing while disabled.
	 */
	public static void vibrate(long milliseconds) {
		if (!sEnabled) {
			return;
		}
		Vibrator vibrator = (Vibrator) WSWAndEngineActivity.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(milliseconds);
		}
	}
}
