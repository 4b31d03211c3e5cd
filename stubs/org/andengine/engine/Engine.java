// Stand-in for the game engine: the frame loop, posted on the main looper at a fixed step.
package org.andengine.engine;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {

	/**
	 * Seconds per frame, handed to every update.
	 */
	public static final float STEP = 0.016f;
	private static final long STEP_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning = false;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			mHandler.postDelayed(this, STEP_MILLISECONDS);
			onFrame();
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Runs the task at the start of the next frame.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mFrame, STEP_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/**
	 * One frame: the queued tasks, the engine's update handlers, the scene's update, then the
	 * draw pass (batches refill themselves).
	 */
	private void onFrame() {
		if (!mUpdateThreadRunnables.isEmpty()) {
			Runnable[] runnables = mUpdateThreadRunnables.toArray(new Runnable[mUpdateThreadRunnables.size()]);
			mUpdateThreadRunnables.clear();
			for (Runnable runnable : runnables) {
				runnable.run();
			}
		}
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[mUpdateHandlers.size()])) {
			handler.onUpdate(STEP);
		}
		Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(STEP);
		}
		scene = mScene;
		if (scene != null) {
			scene.onDrawPass();
		}
	}

	/**
	 * Hands a touch in camera coordinates to the current scene.
	 */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		Scene scene = mScene;
		if (scene == null) {
			return false;
		}
		return scene.onSceneTouchEvent(pTouchEvent);
	}

	/**
	 * Draws the current scene (child scenes on top), the camera's rectangle scaled to the view.
	 */
	public void drawScene(Canvas pCanvas, int pViewWidth, int pViewHeight) {
		Scene scene = mScene;
		if (scene == null) {
			return;
		}
		Camera camera = getCamera();
		pCanvas.save();
		pCanvas.scale(pViewWidth / camera.getWidth(), pViewHeight / camera.getHeight());
		pCanvas.translate(-camera.getXMin(), -camera.getYMin());
		scene.draw(pCanvas);
		pCanvas.restore();
	}
}
