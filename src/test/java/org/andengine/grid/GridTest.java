/*
 * Robolectric tests of the collision grid: a GridScene is given a scene size and a cell size,
 * sprites are placed with registerGridScene and attachChild, and each sprite is asked for what it
 * overlaps. getCollidesWith(list) fills a list with every overlapping shape, and getCollidesWith()
 * gives one shape or null. The tests cover overlap, a shape sharing many cells, moving, a scene
 * with no sizes set, and cells on the first row, the first column and the grid lines.
 */
package org.andengine.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

	/**
	 * An 800x480 scene in 50x40 cells: 16 columns, 12 rows.
	 */
	private static GridScene newScene() {
		GridScene scene = new GridScene();
		scene.setSceneSize(800, 480);
		scene.setGridSize(50, 40);
		return scene;
	}

	private static GridSprite place(GridScene scene, float x, float y, float w, float h) {
		GridSprite sprite = new GridSprite(x, y, w, h, null) {
		};
		sprite.registerGridScene(scene);
		scene.attachChild(sprite);
		return sprite;
	}

	private static ArrayList<IShape> collides(GridSprite sprite) {
		ArrayList<IShape> list = new ArrayList<IShape>();
		sprite.getCollidesWith(list);
		return list;
	}

	@Test
	public void placedSpritesReportWhatTheyOverlap() {
		GridScene scene = newScene();
		// a covers x 120..180 and y 100..160, b covers 160..220 and 140..200, so they overlap in
		// 160..180 by 140..160; c at 400..430 by 300..330 overlaps neither.
		GridSprite a = place(scene, 120, 100, 60, 60);
		GridSprite b = place(scene, 160, 140, 60, 60);
		GridSprite c = place(scene, 400, 300, 30, 30);

		ArrayList<IShape> list = collides(a);
		assertEquals(1, list.size());
		assertSame(b, list.get(0));
		assertSame(a, b.getCollidesWith());
		assertTrue(collides(c).isEmpty());
		assertNull(c.getCollidesWith());
	}

	@Test
	public void aSpriteSpanningSeveralCellsIsReportedOnce() {
		GridScene scene = newScene();
		// a covers x 90..210 and y 70..170, b covers 100..200 and 80..160, so they share several
		// cells from column 2 and row 2 onward, yet b must appear in the list only once.
		GridSprite a = place(scene, 90, 70, 120, 100);
		GridSprite b = place(scene, 100, 80, 100, 80);

		assertEquals(1, collides(a).size());
		assertSame(b, collides(a).get(0));
	}

	@Test
	public void aMovedSpriteStopsReportingWhatItLeft() {
		GridScene scene = newScene();
		GridSprite a = place(scene, 120, 100, 60, 60);
		GridSprite b = place(scene, 160, 140, 60, 60);
		GridSprite c = place(scene, 600, 300, 40, 40);

		// a moves to 610..670 by 310..370, which overlaps c at 600..640 by 300..340; b, left
		// behind, must no longer report a.
		a.setPosition(610, 310);

		assertNull(b.getCollidesWith());
		assertTrue(collides(b).isEmpty());
		assertSame(c, a.getCollidesWith());
		assertSame(a, c.getCollidesWith());
	}

	@Test
	public void aDisabledGridReportsNothing() {
		// No scene or cell size is set here.
		GridScene scene = new GridScene();
		GridSprite a = place(scene, 120, 100, 60, 60);
		GridSprite b = place(scene, 160, 140, 60, 60);

		// The shapes still overlap when tested directly, but the grid queries find nothing.
		assertTrue(a.collidesWith(b));
		assertNull(a.getCollidesWith());
		assertTrue(collides(b).isEmpty());
	}

	@Test
	public void aSpriteWhollyInTheFirstColumnCollides() {
		GridScene scene = newScene();
		// a spans x 10..40, all inside column 0 (x below 50), and b spans 20..80, which reaches
		// into column 1, so a column index of 0 must still be searched.
		GridSprite a = place(scene, 10, 100, 30, 30);
		GridSprite b = place(scene, 20, 110, 60, 30);

		assertSame(b, a.getCollidesWith());
		assertSame(a, b.getCollidesWith());
	}

	@Test
	public void aSpriteWhollyInTheFirstRowCollides() {
		GridScene scene = newScene();
		// a spans y 5..25, all inside row 0 (y below 40).
		GridSprite a = place(scene, 210, 5, 30, 20);
		GridSprite b = place(scene, 220, 10, 30, 60);

		assertSame(b, a.getCollidesWith());
		assertEquals(1, collides(b).size());
		assertSame(a, collides(b).get(0));
	}

	@Test
	public void spritesWhollyInTheFirstCellCollide() {
		GridScene scene = new GridScene();
		scene.setSceneSize(800, 480);
		// With 100 by 80 cells, both sprites lie in cell (0, 0), and a starts exactly at the
		// origin.
		scene.setGridSize(100, 80);
		GridSprite a = place(scene, 0, 0, 30, 30);
		GridSprite b = place(scene, 20, 10, 30, 30);

		assertSame(b, a.getCollidesWith());
		assertEquals(1, collides(b).size());
		assertSame(a, collides(b).get(0));
	}

	@Test
	public void aRightEdgeOnACellLineStaysOutOfTheNextCell() {
		GridScene scene = newScene();
		// The right edge is 100 + 50 = 150 = 3 × 50 and the bottom is 80 + 40 = 120 = 3 × 40, yet
		// all four grid getters must stay at 2, so an edge lying exactly on a cell line does not
		// count as entering the next cell.
		GridSprite a = place(scene, 100, 80, 50, 40);

		assertEquals(2, a.getGridX());
		assertEquals(2, a.getGridRow());
		assertEquals(2, a.getGridY());
		assertEquals(2, a.getGridCol());
		assertFalse(scene.isGridChanged(a));
	}
}
