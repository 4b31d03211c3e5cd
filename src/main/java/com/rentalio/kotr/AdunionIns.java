package com.rentalio.kotr;

import android.app.Activity;

import com.letang.adunion.JoyAd;
import com.letang.adunion.JoyBannerAd;
import com.letang.adunion.JoyBannerAdPosition;
import com.zenvetix.andengine.WSWAndEngineActivity;

/**
 * Process-wide ad holder with one interstitial and two banners, bottom-right and top-right, all
 * bound to the activity given when it is built.
 */
public class AdunionIns {
	private static AdunionIns mInstanceAdunion = null;
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd topBanner = null;
	private JoyBannerAd mBanner = null;

	private boolean mIsAdInit = false;
	private JoyBannerAdPosition mShowPosition = null;

	// mAd的广告在构造方法中初始化
	private AdunionIns(final Activity act) {
		if (mIsAdInit == false) {
			mIsAdInit = true;

			if (mAd == null)
				mAd = new JoyAd();

			mAdAct = act;
			mAd.initAd(mAdAct);

			mBanner = new JoyBannerAd();
			mBanner.initBannerAd(mAdAct, JoyBannerAdPosition.POS_RIGHT_BOTTOM);

			topBanner = new JoyBannerAd();
			topBanner.initBannerAd(mAdAct, JoyBannerAdPosition.POS_RIGHT_TOP);
		}
	}

	/**
	 * Only the first call after start or DestroyAd builds the instance; the activity passed on
	 * later calls is ignored.
	 */
	public static AdunionIns GetInstance(Activity act) {
		if (mInstanceAdunion == null) {
			mInstanceAdunion = new AdunionIns(act);
		}
		return (mInstanceAdunion);
	}

	// GetInstance方法包含了Init，故主动调用本方法无意义
	public void InitAds() {

	} // InitAds()

	// pos为0时显示右下角横幅，否则显示右上角横幅
	public void ShowBannerAd(final int pos) {
		// Posts to the activity the instance was built with, while the other methods post to the
		// current engine activity.
		mAdAct.runOnUiThread(new Runnable() {
			public void run() {
				if (mBanner != null && mInstanceAdunion != null) {
					// 0 selects the bottom-right banner; any other value selects the top-right
					// one.
					if (pos == 0) {
						mBanner.showBannerAd();
					}else{
						topBanner.showBannerAd();
					}
				}
			}
		});
	}

	public void CloseBannerAd(final int pos) {
		WSWAndEngineActivity.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				if (mBanner != null && mInstanceAdunion != null) {
					if (pos == 0) {
						mBanner.closeBannerAd();
					}else{
						topBanner.closeBannerAd();
					}
				}
			}
		});
	}

	public void ShowAds(final String adpoint) {
		WSWAndEngineActivity.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				if (mInstanceAdunion != null && mAd != null) {
					mAd.showAd(adpoint);
				}
			}
		});
	}

	public void ResumeAd() {
		WSWAndEngineActivity.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				if (mInstanceAdunion != null && mAd != null) {
					mAd.resumeAd(mAdAct);
				}
			}
		});
	}

	/**
	 * Runs on the calling thread and is not posted to the UI thread.
	 */
	public void DestroyAd() { // Activity.onDestroy()中会调用该API
		if (mInstanceAdunion != null && mAd != null) {
			mAd.destroyAd();
		}

		if (mInstanceAdunion != null && mBanner != null) {
			mBanner.destroyBannerAd();
		}
		// The next GetInstance builds a new instance for the new activity.
		mInstanceAdunion = null;
	}

	public boolean haveSupportAd() {
		if (mAd == null)
			mAd = new JoyAd();
		return mAd.haveSupportAd();
	}

	public int getSwitchTime() {
		if (mAd == null)
			mAd = new JoyAd();
		return mAd.getSwitchTime();
	}

} // class
