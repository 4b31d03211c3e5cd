// Stand-in for the game engine: the game view; draws the scene graph with android.graphics.Canvas and passes touches on.
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/**
	 * Draws the engine's scene; the view is redrawn after every engine frame.
	 */
	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
		pEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				invalidate();
			}

			@Override
			public void reset() {
			}
		});
	}

	/**
	 * Converts view pixels to camera coordinates and hands down, move, up and cancel to the engine.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) {
			return false;
		}
		int action = pEvent.getActionMasked();
		if (action > TouchEvent.ACTION_CANCEL) {
			return true;
		}
		Camera camera = mEngine.getCamera();
		float scaleX = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
		mEngine.onTouchEvent(TouchEvent.obtain(camera.getXMin() + pEvent.getX() * scaleX, camera.getYMin() + pEvent.getY() * scaleY, action));
		return true;
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		if (mEngine != null) {
			mEngine.drawScene(pCanvas, getWidth(), getHeight());
		}
	}

	/**
	 * Draws the current scene scaled to the canvas's size.
	 */
	public void drawFrame(Canvas pCanvas) {
		if (mEngine != null) {
			mEngine.drawScene(pCanvas, pCanvas.getWidth(), pCanvas.getHeight());
		}
	}
}
