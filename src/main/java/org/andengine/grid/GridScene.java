/*
 * Divides its own area into a fixed array of Grid cells and places each GridSprite in every cell
 * its bounds overlap. Placement only runs once both the scene size and the cell size are positive,
 * and the constructor sets both to zero. The cell array is sized on the first placement, cells are
 * taken from GridPool as they are first used, and dispose returns them. GridSprite calls
 * isGridChanged and updateGrid when it is attached, moved or resized.
 */
package org.andengine.grid;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class GridScene extends Entity {

	private int mGridWidth = 50;
	private int mGridHeight = 40;
	private int mSceneWidth = 800;
	private int mSceneHeight = 480;
	
	private Grid mGrids[][] = null;
	private int mGridX = 0;
	private int mGridY = 0;

	public GridScene() {
		super();
		
		setSceneSize(0, 0);
		setGridSize(0, 0);
	}

	/**
	 * A zero size disables the grid; negative sizes never get stored because the setters reject
	 * them.
	 */
	public boolean isGridEnabled() {
		if (mGridWidth <= 0
				|| mGridHeight <= 0
				|| mSceneWidth <= 0
				|| mSceneHeight <= 0) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Recomputes the same four indices as updateGrid and returns true at the first one that
	 * differs from what setGridXY stored.
	 */
	public boolean isGridChanged(GridSprite spr) {
		if (spr != null && isGridEnabled()) {
			// Sprite coordinates are measured from the scene's own position.
			int tmpX = (int) spr.getX() - (int) mX;
			int x = tmpX / mGridWidth;
			if (x < 0) {
				x = 0;
			}
			if (x != spr.getGridX()) {
				return true;
			}
			
			int tmpY = (int) spr.getY() - (int) mY;
			int y = tmpY / mGridHeight;
			if (y < 0) {
				y = 0;
			}
			if (y != spr.getGridY()) {
				return true;
			}

			tmpX += (int) spr.getWidth();
			tmpY += (int) spr.getHeight();
			int x1 = tmpX / mGridWidth;
			if (x1 >= mGridX) {
				x1 = mGridX - 1;
			} else if (tmpX % mGridWidth == 0) {
				x1 -= 1;
			}
			if (x1 != spr.getGridRow()) {
				return true;
			}
			
			int y1 = tmpY / mGridHeight;
			if (y1 >= mGridY) {
				y1 = mGridY - 1;
			} else if (tmpY % mGridHeight == 0) {
				y1 -= 1;
			}
			if (y1 != spr.getGridCol()) {
				return true;
			}
		}
		return false;
	}
	
	public void updateGrid(GridSprite spr) {
		if (spr == null || !isGridEnabled()) {
			return;
		}
		// For example, an 800 by 480 scene with 50 by 40 cells gives 16 by 12 cells; later size
		// changes do not resize this array.
		if (mGrids == null) {
		    mGridX = mSceneWidth / mGridWidth;
	        mGridY = mSceneHeight / mGridHeight;
            mGrids = new Grid[mGridX][mGridY];
		}

		int tmpX = (int) spr.getX() - (int) mX;
		int tmpY = (int) spr.getY() - (int) mY;
		
		// Integer division truncates toward zero, so an offset of -10 already gives 0; the clamp
		// catches offsets of one whole cell or more below zero.
		int x = tmpX / mGridWidth;
		if (x < 0) {
			x = 0;
		}
		int y = tmpY / mGridHeight;
		if (y < 0) {
			y = 0;
		}

		tmpX += (int) spr.getWidth();
		tmpY += (int) spr.getHeight();
		// row and col hold the last horizontal and vertical cell indices, clamped to the array
		// edge; a right or bottom edge on a cell line does not reach into the next cell.
		int row = tmpX / mGridWidth;
		// Example: x 40 and width 60 with 50-pixel cells give x 0 and tmpX 100, so row becomes 2
		// and is lowered to 1, and the sprite covers cells 0 and 1.
		if (row >= mGridX) {
			row = mGridX - 1;
        } else if (tmpX % mGridWidth == 0) {
            row -= 1;
        }
		int col = tmpY / mGridHeight;
		if (col >= mGridY) {
			col = mGridY - 1;
		} else if (tmpY % mGridHeight == 0) {
            col -= 1;
        }
		
		// Indices are stored before cells are attached so that isGridChanged compares against
		// them. The start index is never clamped upward, so a sprite that starts past the last
		// cell is attached to no cell.
		spr.setGridXY(x, y, row, col);
		for (int i=x; i<=row; i++) {
			for (int j=y; j<=col; j++) {
				Grid grid = mGrids[i][j];
				if (grid == null) {
					Log.d("WSW", "obtainGrid: (i, j)(" +i +"," +j+")");
					grid = GridPool.obtain(i, j);
					mGrids[i][j] = grid;
				}
				
				spr.attachGrid(grid);
			}
		}
	}

	@Override
	public void dispose() {
		// Each used cell goes back to the pool and its slot is cleared before the entity itself is
		// disposed.
		if (mGrids != null) {
			int count = 0;
			for (int i=0; i<mGridX; i++) {
				for (int j=0; j<mGridY; j++) {
					Grid grid = mGrids[i][j];
					if (grid != null) {
						GridPool.recycle(grid);
						mGrids[i][j] = null;
						count++;
					}
				}
			}

			Log.d("WSW", "Pool the grids: " + count + ", " +getClass().getSimpleName());
		}
		
		super.dispose();
	}
	
	/**
	 * The child is attached before it is placed; a GridSprite must already be registered through
	 * registerGridScene, otherwise its updateGrid does nothing.
	 */
	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		super.attachChild(pEntity);

		if (pEntity == null || !isGridEnabled()) {
			return;
		}

		if (pEntity instanceof GridSprite) {
			((GridSprite) pEntity).updateGrid();
		}
		
		pEntity.getChildCount();
	}
	
	public void setSceneSize(int w, int h) {
		if (w < 0 || h < 0) {
			return;
		}
		
		mSceneWidth = w;
		mSceneHeight = h;
	}
	
	public void setGridSize(int w, int h) {
		if (w < 0 || h < 0) {
			return;
		}
		
		mGridWidth = w;
		mGridHeight = h;
	}
}
