// Stand-in for the maker's button: a sprite that, released inside while shown and enabled, plays the click sound and sends its event to its scene.
package com.zenvetix.andengine.entity;

import com.zenvetix.andengine.audio.SoundManager;
import com.zenvetix.andengine.scene.SceneBase;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The pressed and disabled looks are drawn over the normal sprite. A hidden or disabled button
 * does not take the touch.
 */
public class Button extends LayoutEntity {
	private static String sClickedSound;

	private final SceneBase mScene;
	private final String mEvent;
	private final Sprite mSprite;
	private final Sprite mPressedSprite;
	private final Sprite mDisabledSprite;
	private boolean mPressed = false;

	public Button(String name, SceneBase scene, String event, float x, float y, TextureRegion normal,
			TextureRegion pressed, TextureRegion disabled, VertexBufferObjectManager vbom) {
		super(name);
		mScene = scene;
		mEvent = event;
		mSprite = new Sprite(x, y, normal, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
				return onTouched(event);
			}
		};
		mPressedSprite = overlay(pressed, vbom);
		mDisabledSprite = overlay(disabled, vbom);
	}

	public static void setDefaultClickedSound(String soundName) {
		sClickedSound = soundName;
	}

	@Override
	public IEntity getEntity() {
		return mSprite;
	}

	@Override
	public void setDisable(boolean disable) {
		super.setDisable(disable);
		if (mDisabledSprite != null) {
			mDisabledSprite.setVisible(disable);
		}
		setPressed(false);
	}

	private Sprite overlay(TextureRegion region, VertexBufferObjectManager vbom) {
		if (region == null) {
			return null;
		}
		Sprite sprite = new Sprite(0, 0, region, vbom);
		sprite.setVisible(false);
		mSprite.attachChild(sprite);
		return sprite;
	}

	private boolean onTouched(TouchEvent event) {
		if (!isVisible() || isDisabled()) {
			setPressed(false);
			return false;
		}
		if (event.isActionDown()) {
			setPressed(true);
		} else if (event.isActionUp()) {
			boolean click = mPressed;
			setPressed(false);
			if (click) {
				if (sClickedSound != null) {
					SoundManager.play(sClickedSound);
				}
				mScene.onEvent(mEvent);
			}
		}
		return true;
	}

	private void setPressed(boolean pressed) {
		mPressed = pressed;
		if (mPressedSprite != null) {
			mPressedSprite.setVisible(pressed);
		}
	}
}
