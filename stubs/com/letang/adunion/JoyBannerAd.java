// Stand-in for the ad SDK's banner: keeps whether it is shown, nothing goes to the network.
package com.letang.adunion;

import android.app.Activity;

import java.util.EnumSet;

public class JoyBannerAd {
	private static final EnumSet<JoyBannerAdPosition> sShown = EnumSet.noneOf(JoyBannerAdPosition.class);
	private JoyBannerAdPosition mPosition;
	private boolean mDestroyed;

	public void initBannerAd(Activity activity, JoyBannerAdPosition position) {
		mPosition = position;
	}

	/**
	 * A destroyed banner is not shown again.
	 */
	public void showBannerAd() {
		setShown(!mDestroyed);
	}

	public void closeBannerAd() {
		setShown(false);
	}

	public void destroyBannerAd() {
		mDestroyed = true;
		setShown(false);
	}

	private void setShown(boolean shown) {
		if (shown) {
			sShown.add(mPosition);
		} else {
			sShown.remove(mPosition);
		}
	}

	/**
	 * Whether a banner at that corner is shown now.
	 */
	public static boolean isShown(JoyBannerAdPosition position) {
		return sShown.contains(position);
	}
}
