// Stand-in for the maker's scene: lifecycle, layout from assets/scene/<SceneClass>.xml, child scenes and transitions.
package com.zenvetix.andengine.scene;

import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.entity.EntityManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * One instance per registered class, named by its simple class name. Every entry builds the scene
 * afresh (onLoad, then onStart); leaving it calls onStop and drops the layout (mEntityManager is
 * null afterwards). onUpdate runs every frame while no modal child scene covers it.
 */
public abstract class SceneBase implements IOnSceneTouchListener {

	protected EntityManager mEntityManager;
	protected SceneBase mParentScene;
	protected SceneBase mCurrentChildScene;
	protected SceneManager mSceneManager;

	private Scene mScene;

	public SceneBase() {
		this(true);
	}

	/**
	 * showLoading has no effect: scenes load at once.
	 */
	public SceneBase(boolean showLoading) {
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	/**
	 * Builds a new Scene with the layers, resources and named entities of the layout.
	 */
	public void onLoad() {
		mScene = new Scene();
		mScene.setOnSceneTouchListener(this);
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float secondsElapsed) {
				SceneBase.this.onUpdate(secondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
		mEntityManager = new EntityManager(this);
		mEntityManager.load("scene/" + getName() + ".xml");
	}

	public abstract void onStart();

	public void onUpdate(float secondsElapsed) {
	}

	public abstract void onStop();

	/**
	 * A Button of this scene's layout sends the event its layout gives.
	 */
	public abstract void onEvent(String event);

	/**
	 * The back key, sent to the top-level scene; false lets the activity handle it.
	 */
	public boolean onPressBack() {
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {
		return false;
	}

	public void onChildSceneStart(String childName) {
	}

	public void onChildSceneStop(String childName) {
	}

	public void onEnginePaused() {
	}

	public Scene getScene() {
		return mScene;
	}

	public EntityManager getEntityManager() {
		return mEntityManager;
	}

	public SceneBase getCurrentChildScene() {
		return mCurrentChildScene;
	}

	/**
	 * Leaves the shown top-level scene (with its child) for the target at the start of the next
	 * frame.
	 */
	public void transitScene(Class<? extends SceneBase> sceneClass) {
		mSceneManager.transitScene(sceneClass);
	}

	/**
	 * Shows the registered scene of that simple name as a modal child drawn over this one.
	 */
	public void showChildScene(String name) {
		mSceneManager.showChildScene(this, name);
	}

	/**
	 * Called on a child scene: stops it and gives the touches and updates back to its parent.
	 * mParentScene stays set.
	 */
	public void showParentScene() {
		mSceneManager.showParentScene(this);
	}

	protected void registerTextureRegion(TextureRegionConfig config) {
		WSWAndEngineActivity.getResourceManager().registerTextureRegion(this, config);
	}

	void unload() {
		mEntityManager = null;
	}
}
