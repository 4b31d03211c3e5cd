// Stand-in for the game engine: a texture holding an android.graphics.Bitmap.
package org.andengine.opengl.texture.bitmap;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.ITexture;

public class BitmapTexture implements ITexture {

	private final Bitmap mBitmap;

	public BitmapTexture(Bitmap pBitmap) {
		mBitmap = pBitmap;
	}

	@Override
	public int getWidth() {
		return mBitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return mBitmap.getHeight();
	}

	@Override
	public Bitmap getBitmap() {
		return mBitmap;
	}
}
