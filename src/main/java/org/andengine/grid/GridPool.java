package org.andengine.grid;

import java.util.ArrayList;

/**
 * Keeps the cells a GridScene gives back so later scenes reuse them.
 */
public class GridPool {

	private static final ArrayList<Grid> mFreeGrids = new ArrayList<Grid>();

	/**
	 * Returns a free cell, or a new one, set to the given place.
	 */
	public static synchronized Grid obtain(int gridX, int gridY) {
		Grid grid;
		if (mFreeGrids.isEmpty()) {
			grid = new Grid();
		} else {
			grid = mFreeGrids.remove(mFreeGrids.size() - 1);
		}
		grid.set(gridX, gridY);
		return grid;
	}

	/**
	 * Detaches the cell's sprites and keeps it for reuse.
	 */
	public static synchronized void recycle(Grid grid) {
		if (grid == null) {
			return;
		}
		grid.detachSprites();
		mFreeGrids.add(grid);
	}
}
