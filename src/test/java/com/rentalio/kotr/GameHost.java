package com.rentalio.kotr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zenvetix.andengine.audio.SoundManager;
import com.zenvetix.andengine.entity.LayoutEntity;
import com.zenvetix.andengine.entity.Text;
import com.zenvetix.andengine.hardware.VibratorManager;
import com.zenvetix.andengine.scene.SceneBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs RidingHeroActivity under Robolectric for tests and the start command: the clock, touches on
 * the game view in camera coordinates (800x480), the back key, and what the shown scenes hold.
 */
public class GameHost {
	private static final float CAMERA_WIDTH = 800;
	private static final float CAMERA_HEIGHT = 480;

	private final ActivityController<RidingHeroActivity> mController;

	private GameHost(ActivityController<RidingHeroActivity> controller) {
		mController = controller;
	}

	/**
	 * Creates, starts and resumes the activity and lets its first frame run. Like a new process,
	 * it begins with the vibrator on and no sounds played.
	 */
	public static GameHost start() {
		VibratorManager.enable(true);
		SoundManager.getPlayed().clear();
		GameHost host = new GameHost(Robolectric.buildActivity(RidingHeroActivity.class).setup());
		host.run(0.02f);
		return host;
	}

	public RidingHeroActivity activity() {
		return mController.get();
	}

	/**
	 * Advances Robolectric's clock; the engine's frames and everything posted run on the way.
	 */
	public void run(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.02f);
	}

	/**
	 * Taps the centre of the named entity of the shown scene (its child scene first).
	 */
	public void tapEntity(String name) {
		LayoutEntity entity = entity(name);
		if (entity == null) {
			throw new IllegalArgumentException("No entity " + name + " in " + sceneName());
		}
		IEntity e = entity.getEntity();
		float width = e instanceof RectangularShape ? ((RectangularShape) e).getWidth() : 0;
		float height = e instanceof RectangularShape ? ((RectangularShape) e).getHeight() : 0;
		float[] centre = e.convertLocalToSceneCoordinates(width / 2, height / 2);
		tap(centre[0], centre[1]);
	}

	/**
	 * Down at the first point, five moves to the second, up there.
	 */
	public void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			run(0.02f);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		run(0.02f);
		touch(MotionEvent.ACTION_UP, x2, y2);
		run(0.02f);
	}

	public void back() {
		Activity activity = mController.get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.02f);
	}

	/**
	 * The shown top-level scene.
	 */
	public SceneBase scene() {
		return activity().getSceneManager().getCurrentScene();
	}

	/**
	 * The child scene shown over it, or null.
	 */
	public SceneBase child() {
		SceneBase scene = scene();
		return scene == null ? null : scene.getCurrentChildScene();
	}

	public String sceneName() {
		SceneBase scene = scene();
		return scene == null ? null : scene.getName();
	}

	public String childSceneName() {
		SceneBase child = child();
		return child == null ? null : child.getName();
	}

	/**
	 * The named entity of the child scene if one is shown and has it, else of the top-level scene;
	 * null if neither has it.
	 */
	public LayoutEntity entity(String name) {
		SceneBase child = child();
		if (child != null && child.getEntityManager() != null && child.getEntityManager().getEntity(name) != null) {
			return child.getEntityManager().getEntity(name);
		}
		SceneBase scene = scene();
		if (scene == null || scene.getEntityManager() == null) {
			return null;
		}
		return scene.getEntityManager().getEntity(name);
	}

	public boolean visible(String name) {
		LayoutEntity entity = entity(name);
		return entity != null && entity.isVisible();
	}

	/**
	 * The string of a Text entity.
	 */
	public String text(String name) {
		return ((Text) entity(name)).getText();
	}

	/**
	 * Finishes this activity and starts a new one (the app's files stay).
	 */
	public GameHost restart() {
		mController.pause().stop().destroy();
		return start();
	}

	/**
	 * Draws the game view (800x480) into a PNG file.
	 */
	public void savePicture(File png) {
		Bitmap bitmap = Bitmap.createBitmap((int) CAMERA_WIDTH, (int) CAMERA_HEIGHT, Bitmap.Config.ARGB_8888);
		gameView().drawFrame(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private RenderSurfaceView gameView() {
		return (RenderSurfaceView) mController.get().findViewById(R.id.game_view);
	}

	private void touch(int action, float x, float y) {
		View view = gameView();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / CAMERA_WIDTH,
				y * view.getHeight() / CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
