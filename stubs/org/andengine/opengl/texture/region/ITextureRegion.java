// Stand-in for the game engine: a rectangle on a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Only a subset of AndEngine's region calls; no UV or rotation methods.
 */
public interface ITextureRegion {

	public ITexture getTexture();

	public float getTextureX();

	public float getTextureY();

	public float getWidth();

	public float getHeight();

	public void setTextureX(float pTextureX);

	public void setTextureY(float pTextureY);

	public void setTextureWidth(float pTextureWidth);

	public void setTextureHeight(float pTextureHeight);

	public ITextureRegion deepCopy();
}
