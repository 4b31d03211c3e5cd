// Stand-in for the game engine: something on a scene that takes touches.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

	public boolean contains(float pSceneX, float pSceneY);

	public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
