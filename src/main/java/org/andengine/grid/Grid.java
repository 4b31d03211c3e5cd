/*
 * Holds one cell of a spatial grid, that is, the set of GridSprites whose bounds overlap it, so
 * that a collision query only has to test sprites sharing a cell.
 */
package org.andengine.grid;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;

public class Grid {

	private ArrayList<GridSprite> mSprites = null;
	
	public Grid() {
	}

	public void set(int gridX, int gridY) {
	}

	/**
	 * Appends each other member that collides; the contains check stops a sprite found in several
	 * shared cells from being added twice.
	 */
	public void getCollidesWith(GridSprite pSprite, ArrayList<IShape> collidesList) {
		if (collidesList == null) {
			Log.d("WSW", "Please pass the parameter to get the collided entities");
			return;
		}
		
		if (pSprite == null || mSprites == null || mSprites.size() <= 0) {
			return;
		}
		
		int count = mSprites.size();
		GridSprite spr = null;
		for (int i=0; i<count; i++) {
			spr = mSprites.get(i);
			if (!pSprite.equals(spr)
					&& !collidesList.contains(spr)
					&& pSprite.collidesWith(spr)) {
				collidesList.add(spr.getCollidesEntity());
			}
		}
	}

	/**
	 * Returns the first colliding member in insertion order, or null when none collides.
	 */
	public IShape getCollidesWith(GridSprite pSprite) {
		if (pSprite == null || mSprites == null || mSprites.size() <= 0) {
			return null;
		}
		
		int count = mSprites.size();
		GridSprite spr = null;
		for (int i=0; i<count; i++) {
			spr = mSprites.get(i);
			if (!pSprite.equals(spr)
					&& pSprite.collidesWith(spr)) {
				return spr.getCollidesEntity();
			}
		}
		
		return null;
	}
	
	/**
	 * The list is created on first use, and a sprite already present is not added again.
	 */
	public void attachSprite(GridSprite spr) {
		if (spr == null) {
			return;
		}
		
		if (mSprites == null) {
			mSprites = new ArrayList<GridSprite>();
		}
		if (!mSprites.contains(spr)) {
			mSprites.add(spr);
		}
	}
	
	public void detachSprite(GridSprite spr) {
		if (spr == null || mSprites == null) {
			return;
		}
		
		if (mSprites.contains(spr)) {
			mSprites.remove(spr);
		}
	}
	
	/**
	 * Empties the membership but keeps the list for reuse.
	 */
	public void detachSprites() {
	    if (mSprites != null) {
	        mSprites.clear();
	    }
	}
}
