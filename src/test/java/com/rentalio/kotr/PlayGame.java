package com.rentalio.kotr;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.zenvetix.andengine.entity.LayerEntity;
import com.zenvetix.andengine.entity.LayoutEntity;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.scene.SceneBase;

import java.io.File;
import java.util.Locale;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command: runs the game in Robolectric, then prints what it shows.
 *
 * mvn -q test -Dtest=PlayGame -Dplay.seconds=10 -Dplay.input="..." -Dplay.picture=game.png
 *
 * play.seconds: how long the game runs on Robolectric's clock (default 10).
 * play.input: inputs separated by ';', each "<second> <action> [args]", in time order:
 *   "2.5 tap 400 240"            touch down and up at camera point (800x480, y down)
 *   "3 press button_begin"       tap the centre of a named entity of the shown scene
 *   "4 swipe 200 300 200 100"    down at the first point, moves, up at the second
 *   "5 back"                     the back key
 * play.picture: a PNG file to save the game view into at the end (optional).
 * Prints the scene shown, its child scene, each visible named entity with its place (and a Text's
 * string), a dialog left showing, and the activities the game started (share, links).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

	@Test
	public void play() {
		float seconds = Float.parseFloat(System.getProperty("play.seconds", "10"));
		String input = System.getProperty("play.input", "");
		String picture = System.getProperty("play.picture", "");

		GameHost host = GameHost.start();
		float now = 0;
		for (String item : input.split(";")) {
			String[] words = item.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			float at = Float.parseFloat(words[0]);
			if (at > now) {
				host.run(at - now);
				now = at;
			}
			String action = words[1];
			if (action.equals("tap")) {
				host.tap(Float.parseFloat(words[2]), Float.parseFloat(words[3]));
			} else if (action.equals("press")) {
				host.tapEntity(words[2]);
			} else if (action.equals("swipe")) {
				host.swipe(Float.parseFloat(words[2]), Float.parseFloat(words[3]),
						Float.parseFloat(words[4]), Float.parseFloat(words[5]));
			} else if (action.equals("back")) {
				host.back();
			} else {
				throw new IllegalArgumentException("Unknown input: " + item);
			}
			System.out.println(String.format(Locale.ROOT, "%.2f s: %s -> scene %s", at, item.trim(), host.sceneName()));
		}
		if (seconds > now) {
			host.run(seconds - now);
		}

		System.out.println("Scene: " + host.sceneName());
		print(host.scene());
		if (host.child() != null) {
			System.out.println("Child scene: " + host.childSceneName());
			print(host.child());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		Intent intent;
		while ((intent = shadowOf(host.activity()).getNextStartedActivity()) != null) {
			if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
				intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			}
			System.out.println("Started: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData()
					: intent.getStringExtra(Intent.EXTRA_TEXT)));
		}
		if (!picture.isEmpty()) {
			host.savePicture(new File(picture));
			System.out.println("Picture: " + new File(picture).getAbsolutePath());
		}
	}

	private static void print(SceneBase scene) {
		if (scene.getEntityManager() == null) {
			return;
		}
		for (LayoutEntity entity : scene.getEntityManager().getEntities()) {
			if (entity instanceof LayerEntity || !entity.isVisible()) {
				continue;
			}
			IEntity e = entity.getEntity();
			String line = String.format(Locale.ROOT, "  %s %s at %.0f,%.0f", entity.getClass().getSimpleName(),
					entity.getName(), e.getX(), e.getY());
			if (entity instanceof Text) {
				line += " \"" + ((Text) entity).getText() + "\"";
			}
			if (entity.isDisabled()) {
				line += " (disabled)";
			}
			System.out.println(line);
		}
	}
}
