// Stand-in for the game engine: an image that texture regions cut parts from.
package org.andengine.opengl.texture;

import android.graphics.Bitmap;

public interface ITexture {

	public int getWidth();

	public int getHeight();

	public Bitmap getBitmap();
}
