// Stand-in for the game engine: the root of a scene graph, with a child scene, touch areas and a touch listener.
package org.andengine.entity.scene;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private boolean mBackgroundEnabled = true;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled = false;
	private ITouchArea mBoundTouchArea;

	public Scene() {
		super();
	}

	// ----- child scene -----

	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	// ----- background -----

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	// ----- touch -----

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) {
			mBoundTouchArea = null;
		}
	}

	/**
	 * The child scene first (stopping there if it is touch modal or took the event), then the
	 * touch areas, last registered first, that contain the point and are shown on this scene,
	 * then the scene's listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			boolean handled = mChildScene.onSceneTouchEvent(pSceneTouchEvent);
			if (handled || mChildSceneModalTouch) {
				return handled;
			}
		}

		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();

		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			ITouchArea area = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mBoundTouchArea = null;
			}
			float[] local = area.convertSceneToLocalCoordinates(x, y);
			if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		} else {
			mBoundTouchArea = null;
			for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
				if (i >= mTouchAreas.size()) {
					continue;
				}
				ITouchArea area = mTouchAreas.get(i);
				if (!isShownHere(area) || !area.contains(x, y)) {
					continue;
				}
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}

		if (mOnSceneTouchListener != null) {
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	/**
	 * An entity area takes touches only while it and its parents are visible and it is attached
	 * under this scene.
	 */
	private boolean isShownHere(ITouchArea pTouchArea) {
		if (!(pTouchArea instanceof IEntity)) {
			return true;
		}
		IEntity entity = (IEntity) pTouchArea;
		while (entity != null) {
			if (!entity.isVisible()) {
				return false;
			}
			if (entity == this) {
				return true;
			}
			entity = entity.getParent();
		}
		return false;
	}

	// ----- update and draw -----

	/**
	 * A child scene shown with modal update stops this scene's own update; the child scene is
	 * updated after this one.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDrawPass() {
		if (mChildScene == null || !mChildSceneModalDraw) {
			super.onDrawPass();
		}
		if (mChildScene != null) {
			mChildScene.onDrawPass();
		}
	}

	/**
	 * Draws the background (black) when enabled, the scene, then the child scene on top.
	 */
	@Override
	public void draw(Canvas pCanvas) {
		if (mChildScene == null || !mChildSceneModalDraw) {
			if (mBackgroundEnabled) {
				pCanvas.drawColor(Color.BLACK);
			}
			super.draw(pCanvas);
		}
		if (mChildScene != null) {
			mChildScene.draw(pCanvas);
		}
	}
}
