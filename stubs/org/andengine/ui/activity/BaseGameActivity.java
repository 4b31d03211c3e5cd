// Stand-in for the game engine: the activity that makes the engine and runs the game callbacks.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	public abstract EngineOptions onCreateEngineOptions();

	/**
	 * Makes the engine, the content view, the resources and the scene, then starts the engine.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		onCreateResources();
		Scene scene = onCreateScene();
		onPopulateScene(scene);
		if (scene != null) {
			mEngine.setScene(scene);
		}
		onGameCreated();
		mEngine.start();
	}

	/**
	 * By default a RenderSurfaceView is the whole content.
	 */
	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		setContentView(mRenderSurfaceView);
	}

	protected void onCreateResources() {
	}

	protected Scene onCreateScene() {
		return null;
	}

	protected void onPopulateScene(Scene pScene) {
	}

	public synchronized void onGameCreated() {
	}

	public synchronized void onResumeGame() {
		mEngine.start();
	}

	public synchronized void onPauseGame() {
		mEngine.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	@Override
	protected void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
