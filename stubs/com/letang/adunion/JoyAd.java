// Stand-in for the ad SDK's interstitial: keeps the last ad point shown, nothing goes to the network.
package com.letang.adunion;

import android.app.Activity;

public class JoyAd {
	private static String sLastAdPoint;

	public void initAd(Activity activity) {
	}

	public void showAd(String adPoint) {
		sLastAdPoint = adPoint;
	}

	public void resumeAd(Activity activity) {
	}

	public void destroyAd() {
	}

	public boolean haveSupportAd() {
		return false;
	}

	public int getSwitchTime() {
		return 0;
	}

	/**
	 * The ad point of the last interstitial shown by any instance, or null.
	 */
	public static String getLastAdPoint() {
		return sLastAdPoint;
	}

	public static void clearLastAdPoint() {
		sLastAdPoint = null;
	}
}
