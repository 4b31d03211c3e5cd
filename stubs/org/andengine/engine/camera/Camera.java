// Stand-in for the game engine: the camera, a fixed rectangle of scene space shown on the view.
package org.andengine.engine.camera;

public class Camera {

	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() {
		return mX;
	}

	public float getYMin() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
