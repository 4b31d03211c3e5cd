// Stand-in for the maker's game activity: engine config, scene registration and start, back key and pause routed to the scenes.
package com.zenvetix.andengine;

import android.os.Bundle;

import com.zenvetix.andengine.config.EngineConfig;
import com.zenvetix.andengine.resource.ResourceManager;
import com.zenvetix.andengine.scene.SceneBase;
import com.zenvetix.andengine.scene.SceneManager;
import com.zenvetix.andengine.time.TimeManager;
import com.zenvetix.andengine.util.FileUtil;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Subclasses register their scenes in registerScenes(); the first registered one starts. The
 * engine's update loop drives TimeManager.
 */
public abstract class WSWAndEngineActivity extends BaseGameActivity {
	private static final String ENGINE_CONFIG = "config/EngineConfig.xml";

	private static WSWAndEngineActivity sInstance;
	private static ResourceManager sResourceManager;

	protected EngineConfig mEngineConfig;
	private SceneManager mSceneManager;

	public static WSWAndEngineActivity getInstance() {
		return sInstance;
	}

	public static ResourceManager getResourceManager() {
		return sResourceManager;
	}

	public SceneManager getSceneManager() {
		return mSceneManager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		sInstance = this;
		FileUtil.setContext(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Loads the engine config and creates the managers; called first in onCreateEngineOptions.
	 */
	protected void init() {
		mEngineConfig = new EngineConfig();
		mEngineConfig.load(ENGINE_CONFIG);
		sResourceManager = new ResourceManager(this);
		mSceneManager = new SceneManager(this);
		TimeManager.reset();
	}

	protected abstract void registerScenes();

	protected void registerScene(Class<? extends SceneBase> sceneClass) {
		mSceneManager.registerScene(sceneClass);
	}

	protected Camera createCamera() {
		return new Camera(0, 0, mEngineConfig.getScreenWidth(), mEngineConfig.getScreenHeight());
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float secondsElapsed) {
				TimeManager.update(secondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
		registerScenes();
		return mSceneManager.startFirstScene().getScene();
	}

	/**
	 * The back key goes to the top-level scene; when it returns false the activity's default runs.
	 */
	@Override
	public void onBackPressed() {
		SceneBase scene = mSceneManager.getCurrentScene();
		if (scene == null || !scene.onPressBack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SceneBase scene = mSceneManager.getCurrentScene();
		if (scene != null) {
			scene.onEnginePaused();
		}
	}
}
