// Stand-in for the maker's scene manager: one scene per registered class, the top-level scene shown and its transitions.
package com.zenvetix.andengine.scene;

import com.zenvetix.andengine.WSWAndEngineActivity;

import java.util.LinkedHashMap;

public class SceneManager {
	private final WSWAndEngineActivity mActivity;
	private final LinkedHashMap<String, SceneBase> mScenes = new LinkedHashMap<String, SceneBase>();
	private SceneBase mCurrentScene;
	private Class<? extends SceneBase> mPendingScene;

	public SceneManager(WSWAndEngineActivity activity) {
		mActivity = activity;
	}

	/**
	 * Makes the one instance of the class (public no-arg constructor).
	 */
	public void registerScene(Class<? extends SceneBase> sceneClass) {
		try {
			SceneBase scene = sceneClass.getDeclaredConstructor().newInstance();
			scene.mSceneManager = this;
			mScenes.put(scene.getName(), scene);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create scene " + sceneClass.getName(), e);
		}
	}

	/**
	 * The top-level scene shown, or null before the start.
	 */
	public SceneBase getCurrentScene() {
		return mCurrentScene;
	}

	/**
	 * Loads and starts the first registered scene.
	 */
	public SceneBase startFirstScene() {
		enter(mScenes.values().iterator().next());
		return mCurrentScene;
	}

	/**
	 * Done at the start of the next frame; a second call before then replaces the target.
	 */
	public void transitScene(Class<? extends SceneBase> sceneClass) {
		boolean posted = mPendingScene != null;
		mPendingScene = sceneClass;
		if (!posted) {
			mActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Class<? extends SceneBase> target = mPendingScene;
					mPendingScene = null;
					leave(mCurrentScene);
					enter(mScenes.get(target.getSimpleName()));
				}
			});
		}
	}

	void showChildScene(SceneBase parent, String name) {
		SceneBase child = mScenes.get(name);
		child.mParentScene = parent;
		parent.mCurrentChildScene = child;
		parent.onChildSceneStart(name);
		child.onLoad();
		parent.getScene().setChildScene(child.getScene(), false, true, true);
		child.onStart();
	}

	void showParentScene(SceneBase child) {
		SceneBase parent = child.mParentScene;
		child.onStop();
		child.unload();
		parent.getScene().clearChildScene();
		parent.mCurrentChildScene = null;
		parent.onChildSceneStop(child.getName());
	}

	private void leave(SceneBase scene) {
		if (scene == null) {
			return;
		}
		SceneBase child = scene.mCurrentChildScene;
		if (child != null) {
			child.onStop();
			child.unload();
			scene.getScene().clearChildScene();
			scene.mCurrentChildScene = null;
		}
		scene.onStop();
		scene.unload();
	}

	private void enter(SceneBase scene) {
		mCurrentScene = scene;
		scene.mParentScene = null;
		scene.onLoad();
		mActivity.getEngine().setScene(scene.getScene());
		scene.onStart();
	}
}
