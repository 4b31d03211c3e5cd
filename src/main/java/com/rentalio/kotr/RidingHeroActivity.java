/*
 * Hosts the game on an engine layout activity: it registers the scenes, builds engine options from
 * mEngineConfig, loads save data, restores sound and vibration, and routes ad, dialog, share and
 * store actions. Static helpers reach the running activity through
 * WSWAndEngineActivity.getInstance() and pass banner and interstitial requests to the AdunionIns
 * singleton. onCreate stores the telephony service and starts frame logging before the ad holder
 * is built, and onDestroy tears the ads down. A network listener registered by game code is
 * checked on each resume.
 */
package com.rentalio.kotr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.TextView;

import com.letang.biz.PostBehavior;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.game.entity.INetWork;
import com.rentalio.kotr.scene.AchievementScene;
import com.rentalio.kotr.scene.AlertScene;
import com.rentalio.kotr.scene.GamePauseScene;
import com.rentalio.kotr.scene.GamePowerScene;
import com.rentalio.kotr.scene.GameScene;
import com.rentalio.kotr.scene.HistoryScene;
import com.rentalio.kotr.scene.LogoScene;
import com.rentalio.kotr.scene.MainMenu;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.WSWAndEngineLayoutActivity;
import com.zenvetix.andengine.audio.AudioManager;
import com.zenvetix.andengine.defs.ResolutionPolicy;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.hardware.VibratorManager;
import com.zenvetix.plugins.share.ShareListener;
import com.zenvetix.plugins.share.ShareUtil;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.util.FPSLogger;

public class RidingHeroActivity extends WSWAndEngineLayoutActivity implements
		IActivityListener {
	/**
	 * Static and null until onCreate registers it with the engine.
	 */
	private static FPSLogger fpsLogger;
	private INetWork mINetWork;
	/**
	 * Static and set only in onCreate, so getPhoneId works only after an activity has been
	 * created.
	 */
	private static TelephonyManager tm;

	@Override
	protected void registerScenes() {
		registerScene(LogoScene.class);
		registerScene(MainMenu.class);
		registerScene(GameScene.class);
		registerScene(GamePauseScene.class);
		registerScene(HistoryScene.class);
		registerScene(AchievementScene.class);
		registerScene(GamePowerScene.class);
		registerScene(AlertScene.class);
	}

	/**
	 * Prefixes "V" to the manifest version name, so "1.2" becomes "V1.2"; if the package lookup
	 * fails it returns an empty string.
	 */
	public String getVersionName() {
		try {
			PackageInfo pinfo = this.getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_CONFIGURATIONS);
			return "V" + pinfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static FPSLogger getFPSLogger() {
		return fpsLogger;
	}

	private static String currentMap;

	public static void setMap(String map) {
		currentMap = map;
	}

	public static String getMap() {
		return "spring";
	}

	public static String getPhoneId() {
		return tm.getDeviceId();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// init() runs super.init() and then DataManager.init(), so save data is ready before the
		// engine options are built.
		init();

		// 创建游戏视角
		final Camera camera = createCamera();

		// 创建引擎配置。
		final EngineOptions engineOptions;

		// The policy kind, together with the configured width and height, decides how the game
		// area is fitted to the screen.
		final IResolutionPolicy resolutionPolicy = ResolutionPolicy
				.createResolutionPolicy(mEngineConfig.getResolutionPolicy(),
						mEngineConfig.getScreenWidth(),
						mEngineConfig.getScreenHeight());

		engineOptions = new EngineOptions(mEngineConfig.getFullScreen(),
				mEngineConfig.getScreenOrientation().getValue(),
				resolutionPolicy, camera);

		engineOptions.getTouchOptions().setNeedsMultiTouch(
				mEngineConfig.getMultiTouch());

		// The touch event interval in milliseconds comes from the config.
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(
				mEngineConfig.getTouchInterval());

		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// SCREEN_BRIGHT keeps the display on at full brightness while the engine runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_BRIGHT);
		return engineOptions;
	}

	/**
	 * Builds and shows the dialog on the calling thread, unlike aboutUs, which posts itself to the
	 * UI thread, so callers must already be on the UI thread.
	 */
	public static void showQuitDialog() {
		final AlertDialog alertDialog = new AlertDialog.Builder(
				WSWAndEngineActivity.getInstance())
				.setTitle(R.string.quit_title)
				.setMessage(R.string.quit_message)
				.setPositiveButton(R.string.quit_confirm,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								// 退出程序
								android.os.Process
										.killProcess(android.os.Process.myPid());
							}
						})
				.setNegativeButton(R.string.quit_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								// 不退出程序
							}
						}).create(); // 创建对话框

		alertDialog.show(); // 显示对话框
	}

	/**
	 * Posted through runOnUiThread so it can be called from the game's update thread.
	 */
	public static void aboutUs() {
		WSWAndEngineActivity.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder(
						WSWAndEngineActivity.getInstance())
						.setTitle(R.string.about_us_title)
						.setNegativeButton(R.string.about_us_close,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										// 仅关闭对话框
									}
								}).create(); // 创建对话框
				// The content goes in a centered TextView set as the dialog's view instead of a
				// plain message.
				final TextView view_content = new TextView(
						WSWAndEngineActivity.getInstance());
				view_content.setText(WSWAndEngineActivity.getInstance()
						.getString(R.string.about_us_content));
				view_content.setGravity(Gravity.CENTER);
				alertDialog.setView(view_content);
				alertDialog.show(); // 显示对话框
			}
		});
	}

	public static void moreApps() {
		// Opens a store search for the publisher; if no app handles market: URIs, startActivity
		// throws ActivityNotFoundException.
		WSWAndEngineActivity.getInstance().startActivity(
				new Intent("android.intent.action.VIEW", Uri
						.parse("market://search?q=pub:WSW")));
	}

	public static void showAd(int pos) {
		// A pos of 0 shows the bottom-right banner and any other value shows the top-right one;
		// the first call builds the ad holder with the running activity.
		AdunionIns.GetInstance(RidingHeroActivity.getInstance()).ShowBannerAd(
				pos);
	}

	public static void HideAd(int pos) {
		AdunionIns.GetInstance(RidingHeroActivity.getInstance()).CloseBannerAd(
				pos);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The render surface is looked up by this id inside R.layout.main.
		return R.id.game_view;
	}

	@Override
	protected void init() {
		super.init();
		DataManager.init();
	}

	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();
		// Sound and vibration switches are restored from the saved system config once the game
		// exists.
		AudioManager.enable(DataManager.getSaveLoadManager().getSystemConfig()
				.getSound());
		VibratorManager.enable(DataManager.getSaveLoadManager().getSystemConfig()
				.getVibrate());
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// tm is stored before super.onCreate; fpsLogger is registered after it, once mEngine
		// exists.
		tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		super.onCreate(pSavedInstanceState);
		fpsLogger = new FPSLogger();

		this.mEngine.registerUpdateHandler(fpsLogger);
		Button.setDefaultClickedSound("button_click");
		// 初始化adunion
		AdunionIns.GetInstance(this).InitAds();

		PostBehavior.postData(this);
	}

	public static void showInterstitialAds(String adpoint) {
		// The ad point string is handed to JoyAd.showAd on the UI thread.
		AdunionIns.GetInstance(RidingHeroActivity.getInstance()).ShowAds(
				adpoint);
	}

	@Override
	public void shareGame() {
		ShareUtil.share(new ShareListener() {

			@Override
			public Activity getActivity() {
				return WSWAndEngineActivity.getInstance();
			}

			@Override
			public int getTextId() {
				return R.string.share_description;
			}

			@Override
			public int getImageId() {
				return R.drawable.shareimg;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// DestroyAd clears the singleton, so a recreated activity gets a new ad holder; if none
		// exists yet, GetInstance builds one first.
		AdunionIns.GetInstance(this).DestroyAd();
	}

	@Override
	public void showMoreGame() {
	}

	@Override
	public void playHome() {
		// Shows the home screen and sends the app to the background without finishing it.
		Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
		mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mHomeIntent.addCategory(Intent.CATEGORY_HOME);
		startActivity(mHomeIntent);
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		// Nothing is checked until registerINetWorkListener has been called.
		if (mINetWork != null) {
			mINetWork.validateNetWork();
		}
	}

	@Override
	public void registerINetWorkListener(INetWork mINetWork) {
		// Only one listener is kept, and a later registration replaces the earlier one.
		this.mINetWork = mINetWork;
	}
}
