// Stand-in for the game engine: a rectangle showing a texture region's part of its bitmap.
package org.andengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {

	protected final ITextureRegion mTextureRegion;
	private boolean mFlippedHorizontal = false;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// The vertex buffer manager is dropped in this stub, unlike AndEngine, whose sprite builds
		// its vertex buffer with it.
		super(pX, pY, pWidth, pHeight, null);
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	/**
	 * The region drawn now (a tiled sprite gives its current tile).
	 */
	protected ITextureRegion getDrawnTextureRegion() {
		return mTextureRegion;
	}

	/**
	 * Draws the region's part of the bitmap into (0, 0, width, height), tinted by the colour and
	 * faded by the alpha.
	 */
	@Override
	protected void drawSelf(Canvas pCanvas) {
		ITextureRegion region = getDrawnTextureRegion();
		if (region == null) {
			return;
		}
		ITexture texture = region.getTexture();
		Bitmap bitmap = texture == null ? null : texture.getBitmap();
		if (bitmap == null) {
			return;
		}

		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(Math.round(Math.max(0, Math.min(1, mAlpha)) * 255));
		if (mRed != 1 || mGreen != 1 || mBlue != 1) {
			paint.setColorFilter(new ColorMatrixColorFilter(new float[] {
					mRed, 0, 0, 0, 0,
					0, mGreen, 0, 0, 0,
					0, 0, mBlue, 0, 0,
					0, 0, 0, 1, 0 }));
		}

		int left = Math.round(region.getTextureX());
		int top = Math.round(region.getTextureY());
		Rect source = new Rect(left, top, left + Math.round(region.getWidth()), top + Math.round(region.getHeight()));

		pCanvas.save();
		if (mFlippedHorizontal) {
			pCanvas.scale(-1, 1, mWidth * 0.5f, 0);
		}
		pCanvas.drawBitmap(bitmap, source, new RectF(0, 0, mWidth, mHeight), paint);
		pCanvas.restore();
	}
}
