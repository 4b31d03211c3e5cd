// Stand-in for the game engine: a rectangle on a texture; changes show on sprites drawn with it.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {

	private final ITexture mTexture;
	private float mTextureX;
	private float mTextureY;
	private float mTextureWidth;
	private float mTextureHeight;

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public float getTextureX() {
		return mTextureX;
	}

	@Override
	public float getTextureY() {
		return mTextureY;
	}

	/**
	 * Returns the stored width as is, unlike AndEngine, which applies the region's scale and swaps
	 * width and height when the region is rotated.
	 */
	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}

	@Override
	public void setTextureX(float pTextureX) {
		mTextureX = pTextureX;
	}

	@Override
	public void setTextureY(float pTextureY) {
		mTextureY = pTextureY;
	}

	@Override
	public void setTextureWidth(float pTextureWidth) {
		mTextureWidth = pTextureWidth;
	}

	@Override
	public void setTextureHeight(float pTextureHeight) {
		mTextureHeight = pTextureHeight;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight);
	}
}
