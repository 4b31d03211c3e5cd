// Stand-in for the game engine: draws the sprites recorded with draw(...) for the frame.
package org.andengine.entity.sprite.batch;

import android.graphics.Canvas;

import java.util.ArrayList;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Shape {

	protected final ITexture mTexture;
	protected final int mCapacity;
	protected ArrayList<Sprite> mRecorded = new ArrayList<Sprite>();
	protected ArrayList<Sprite> mDrawn = new ArrayList<Sprite>();

	public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0);
		mTexture = pTexture;
		mCapacity = pCapacity;
	}

	/**
	 * Records a visible sprite (up to the capacity) to be drawn with its own position, rotation,
	 * scale, colour and alpha; the sprite is not attached.
	 */
	public void draw(Sprite pSprite) {
		if (pSprite.isVisible() && mRecorded.size() < mCapacity) {
			mRecorded.add(pSprite);
		}
	}

	/**
	 * Makes what was recorded since the last submit the batch's content.
	 */
	public void submit() {
		ArrayList<Sprite> drawn = mDrawn;
		mDrawn = mRecorded;
		mRecorded = drawn;
		mRecorded.clear();
	}

	@Override
	protected void drawSelf(Canvas pCanvas) {
		for (Sprite sprite : mDrawn) {
			sprite.draw(pCanvas);
		}
	}
}
