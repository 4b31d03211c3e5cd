// Stand-in for the game engine: tiles on one texture; the plain region calls go to the first tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {

	private final ITexture mTexture;
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTiles) {
		mTexture = pTexture;
		mTiles = pTiles;
	}

	/**
	 * Cuts the rectangle into columns x rows tiles, row by row.
	 */
	public static TiledTextureRegion create(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight, int pTileColumns, int pTileRows) {
		float tileWidth = pTextureWidth / pTileColumns;
		float tileHeight = pTextureHeight / pTileRows;
		ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pTexture, tiles);
	}

	@Override
	public int getTileCount() {
		return mTiles.length;
	}

	@Override
	public ITextureRegion getTextureRegion(int pTileIndex) {
		return mTiles[pTileIndex];
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	/**
	 * Plain region calls always go to tile 0, as this stub keeps no current tile index;
	 * AndEngine's tiled region forwards them to its current tile.
	 */
	@Override
	public float getTextureX() {
		return mTiles[0].getTextureX();
	}

	@Override
	public float getTextureY() {
		return mTiles[0].getTextureY();
	}

	@Override
	public float getWidth() {
		return mTiles[0].getWidth();
	}

	@Override
	public float getHeight() {
		return mTiles[0].getHeight();
	}

	@Override
	public void setTextureX(float pTextureX) {
		mTiles[0].setTextureX(pTextureX);
	}

	@Override
	public void setTextureY(float pTextureY) {
		mTiles[0].setTextureY(pTextureY);
	}

	@Override
	public void setTextureWidth(float pTextureWidth) {
		mTiles[0].setTextureWidth(pTextureWidth);
	}

	@Override
	public void setTextureHeight(float pTextureHeight) {
		mTiles[0].setTextureHeight(pTextureHeight);
	}

	@Override
	public TiledTextureRegion deepCopy() {
		ITextureRegion[] tiles = new ITextureRegion[mTiles.length];
		for (int i = 0; i < mTiles.length; i++) {
			tiles[i] = mTiles[i].deepCopy();
		}
		return new TiledTextureRegion(mTexture, tiles);
	}
}
