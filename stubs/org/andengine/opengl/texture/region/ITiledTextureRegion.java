// Stand-in for the game engine: a texture region made of tiles (animation frames).
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	public int getTileCount();

	public ITextureRegion getTextureRegion(int pTileIndex);

	@Override
	public ITiledTextureRegion deepCopy();
}
