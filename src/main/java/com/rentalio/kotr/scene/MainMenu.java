/*
 * Runs the main menu scene: on entry it fills the version label, syncs the sound and vibration
 * toggle buttons to the saved settings and shows an ad, which it hides again on exit. Button
 * events arrive in onEvent as strings and are matched one by one to open other scenes, flip a
 * setting, or launch an external activity. Each setting is drawn as a pair of on/off buttons, of
 * which only one is shown at a time.
 */
package com.rentalio.kotr.scene;

import android.content.Intent;
import android.net.Uri;

import com.rentalio.kotr.IActivityListener;
import com.rentalio.kotr.RidingHeroActivity;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameEvents;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.audio.AudioManager;
import com.zenvetix.andengine.entity.Button;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.hardware.VibratorManager;
import com.zenvetix.andengine.scene.SceneBase;

public class MainMenu extends SceneBase {

  @Override
  public void onStart() {
    // The label is tinted black and given the version constant each time the scene starts.
    mEntityManager.getEntity("text_version").getEntity()
        .setColor(0.0f, 0.0f, 0.0f);
    ((Text) mEntityManager.getEntity("text_version"))
        .setText(GameDefs.VERSION);
    // Both toggle pairs are resynced from the stored config on every start, so the shown button
    // matches the saved setting whenever the menu is entered.
    setSound(DataManager.getSaveLoadManager().getSystemConfig().getSound());
    setVibrate(DataManager.getSaveLoadManager().getSystemConfig().getVibrate());

    // Paired with the hide call in onStop using the same argument, so the ad is visible only while
    // this scene is active.
    RidingHeroActivity.showAd(0);
  }

  @Override
  public void onUpdate(float secondsElapsed) {

  }

  @Override
  public void onStop() {
    RidingHeroActivity.HideAd(0);
  }

  @Override
  public void onEvent(String event) {
    // Events are matched by exact string, so event must not be null; an unmatched event is
    // ignored.
    if (event.equals(GameEvents.NEW_GAME)) {
      transitScene(GameScene.class);
    } else if (event.equals(GameEvents.ACHIEVEMENT)) {
      transitScene(AchievementScene.class);
    } else if (event.equals(GameEvents.HISTORY)) {
      transitScene(HistoryScene.class);
    } else if (event.equals(GameEvents.SHAKE_CHANGE)) {
      // The stored setting is flipped first and then read back, so the buttons and the global
      // vibrator switch both follow the saved value.
      DataManager.getSaveLoadManager().changeVibrateSetting();
      setVibrate(DataManager.getSaveLoadManager().getSystemConfig()
          .getVibrate());
      VibratorManager.enable(DataManager.getSaveLoadManager()
          .getSystemConfig().getVibrate());
    } else if (event.equals(GameEvents.SOUND_CHANGE)) {
      // Same order as the vibration toggle: flip and save, then drive the buttons and the global
      // audio switch from the stored value.
      DataManager.getSaveLoadManager().changeSoundSetting();
      setSound(DataManager.getSaveLoadManager().getSystemConfig()
          .getSound());
      AudioManager.enable(DataManager.getSaveLoadManager()
          .getSystemConfig().getSound());
    } else if (event.equals(GameEvents.ABOUT)) {
      RidingHeroActivity.aboutUs();
    } else if (event.equals(GameEvents.MORE)) {
      // Opens an external web page through a VIEW intent started on the running activity instance.
      WSWAndEngineActivity.getInstance().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://list.moreapps.example/android?language=en&tag=WSW")));
    } else if (event.equals(GameEvents.SHARE)) {
      ((IActivityListener) WSWAndEngineActivity.getInstance()).shareGame();
    } else if (event.equals("button_comment")) {
      // Opens the store listing for this app through a VIEW intent.
      WSWAndEngineActivity.getInstance().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.rentalio.kotr")));
    }
  }

  @Override
  public boolean onPressBack() {
    // Every back press shows the quit dialog and requests an interstitial; leaving the app is left
    // to the dialog.
    RidingHeroActivity.showQuitDialog();
    RidingHeroActivity.showInterstitialAds("gameexit");
    return true;
  }

  /**
   * Shows exactly one button of the pair; for example, enable true hides the off button and shows
   * the on button.
   */
  private void setSound(boolean enable) {
    setEnable("button_soundoff", !enable);
    setEnable("button_soundon", enable);
  }

  private void setVibrate(boolean enable) {
    setEnable("button_shakeoff", !enable);
    setEnable("button_shakeon", enable);
  }

  /**
   * The name must refer to a Button entity, because the looked-up entity is cast to Button.
   */
  private void setEnable(String name, boolean enable) {
    Button button = (Button) mEntityManager.getEntity(name);
    if (enable) {
      button.show();
    } else {
      button.hide();
    }
  }

}
