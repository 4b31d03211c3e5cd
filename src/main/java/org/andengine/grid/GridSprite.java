/*
 * Makes a rectangular shape that keeps itself registered in the grid cells of a GridScene so that
 * collision queries only test nearby sprites. Any change of position or size re-runs updateGrid,
 * which leaves the old cells and asks the scene to place the sprite again. The sprite holds a list
 * of its cells while each cell holds its sprites, and attachGrid keeps both sides in step. The
 * four stored indices let the scene tell whether a move crossed a cell boundary.
 */
package org.andengine.grid;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.shader.ShaderProgram;

public abstract class GridSprite extends RectangularShape {

	/**
	 * When true, query and placement times are written to the log.
	 */
	private static boolean mLogEnabled = false;

    private GridScene mGridScene = null;
    private ArrayList<Grid> mGrids = null;
    private int mGridX = 0;
    private int mGridY = 0;
    private int mGridRow = 0;
    private int mGridCol = 0;
    
    public GridSprite(float pX, float pY, float pWidth, float pHeight, ShaderProgram pShaderProgram) {
        super(pX, pY, pWidth, pHeight, pShaderProgram);
    }

    /**
     * Asks every cell this sprite occupies and appends the hits to the caller's list without
     * clearing it; a null list is logged and ignored.
     */
    public void getCollidesWith(ArrayList<IShape> collidesList) {
        if (collidesList == null) {
            Log.d("WSW", "Please pass the parameter to get the collided entities");
            return;
        }
        
        long begin = System.currentTimeMillis();
        if (mGrids != null && mGrids.size() > 0) {
            int count = mGrids.size();
            for (int i=0; i<count; i++) {
                mGrids.get(i).getCollidesWith(this, collidesList);
            }
        }

        if (mLogEnabled) {
            Log.d("WSW", "GridSprite.collidesWith(ms): " +(System.currentTimeMillis() - begin )
                    +", grids: " +(mGrids != null ? mGrids.size() : "")
                    +", sprite: " +(collidesList != null ? collidesList.size() : "0"));
        }
    }

    /**
     * Scans the cells in order and stops at the first cell that reports a hit.
     */
    public IShape getCollidesWith() {
        long begin = System.currentTimeMillis();

        IShape sprite = null;

        if (mGrids != null && mGrids.size() > 0) {
            int count = mGrids.size();
            for (int i=0; i<count; i++) {
                sprite = mGrids.get(i).getCollidesWith(this);
                if (sprite != null) {
                    break;
                }
            }
        }

        if (mLogEnabled) {
            Log.d("WSW", "GridSprite.collidesWith(ms): " +(System.currentTimeMillis()
                    - begin )
                    +", grids: " +(mGrids != null ? mGrids.size() : "")
                    +", sprite: " +(sprite != null ? "1" : "0"));
        }
        
        return sprite;
    }
    
	/**
	 * Runs only when the sprite is registered with an enabled scene and either has no cell list
	 * yet or the scene reports a change of indices. The sprite leaves every old cell first, so no
	 * stale membership remains before the scene attaches the new ones.
	 */
	public void updateGrid() {
		if (mGridScene != null && mGridScene.isGridEnabled()
				&& (mGrids == null || mGridScene.isGridChanged(this))) {

			long begin = System.currentTimeMillis();
			if (mGrids != null && mGrids.size() > 0) {
				int count = mGrids.size();
				for (int i=0; i<count; i++) {
					mGrids.get(i).detachSprite(this);
				}
				mGrids.clear();
			}
			mGridScene.updateGrid(this);

			if (mLogEnabled) {
				Log.d("WSW", "GridSprite.updateGrid(ms): " +(System.currentTimeMillis()
						- begin ) +", grids: " +(mGrids != null ? mGrids.size() : ""));
			}
		}
	}
    
	public void setCenter(float centerX, float centerY) {
		// Turns a center into the top-left corner: center (100, 60) with size 40 by 20 gives
		// position (80, 50), and the overridden setPosition then updates the grid.
		setPosition(centerX - mWidth/2f, centerY - mHeight/2f);
	}

    @Override
    public void setPosition(final float pX, final float pY) {
        // The old values are kept so that the grid is recomputed after the move, from the new
        // bounds, and only when the position really changed.
        float savedX = mX;
        float savedY = mY;
        super.setPosition(pX, pY);
        
        if (savedX != pX || savedY != pY) {
        	updateGrid();
        }
    }
	
	@Override
	public void setWidth(float pWidth) {
	    // A width change alters which cells the right edge reaches, so the grid is updated when it
	    // differs.
	    float oldWidth = mWidth;
	    super.setWidth(pWidth);

	    if (oldWidth != pWidth) {
	    	updateGrid();
	    }
	}

	@Override
	public void setHeight(float pHeight) {
	    float oldHeight = mHeight;
	    super.setHeight(pHeight);

	    if (oldHeight != pHeight) {
	    	updateGrid();
	    }
    }

	@Override
	public void setSize(float pWidth, float pHeight) {
	    // Either dimension changing triggers one grid update after the size is applied.
	    float oldWidth = mWidth;
	    float oldHeight = mHeight;
	    super.setSize(pWidth, pHeight);
	    
	    if (oldWidth != pWidth || oldHeight != pHeight) {
	    	updateGrid();
	    }
	}
	
	/**
	 * Only the reference changes; cells already joined stay until an updateGrid sees a change of
	 * indices.
	 */
	public void registerGridScene(GridScene gridScene) {
		if (mGridScene == gridScene) {
			return;
		}
		
		mGridScene = gridScene;
	}
	
	/**
	 * Afterwards updateGrid does nothing, and the current cells keep this sprite.
	 */
	public void unregisterGridScene() {
		mGridScene = null;
	}
	
	/**
	 * Links both sides, the cell to this sprite and this sprite to the cell, and skips a cell
	 * already recorded.
	 */
	public void attachGrid(Grid grid) {
		if (grid == null) {
			return;
		}
		if (mGrids == null) {
			mGrids = new ArrayList<Grid>();
		}
		
		if (!mGrids.contains(grid)) {
			grid.attachSprite(this);
			mGrids.add(grid);
		}
	}
	
	/**
	 * Kept only for change detection by the scene's isGridChanged.
	 */
	public void setGridXY(int x, int y, int row, int col) {
		mGridX = x;
		mGridY = y;
		mGridRow = row;
		mGridCol = col;
	}

	public int getGridX() {
		return mGridX;
	}
	
	public int getGridY() {
		return mGridY;
	}
	
	public int getGridRow() {
		return mGridRow;
	}
	
	public int getGridCol() {
		return mGridCol;
	}
	
	/**
	 * Returns this sprite by default; an override changes which shape the cell collision queries
	 * report.
	 */
	public IShape getCollidesEntity() {
		return this;
	}
}
