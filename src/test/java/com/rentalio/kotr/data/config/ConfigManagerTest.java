/*
 * Checks that ConfigManager, under Robolectric with the application as FileUtil's context, gives
 * the character, game, object and map configs with the values and order the game relies on. Each
 * test works on a new ConfigManager built in setUp, right after the context is set. tearDown
 * clears the context again, so no later test starts with one. Tests only read configs and share no
 * other state, so they need no order.
 */
package com.rentalio.kotr.data.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rentalio.kotr.data.config.entity.DistanceConfig;
import com.rentalio.kotr.data.config.entity.GameObjectConfig;
import com.rentalio.kotr.data.config.entity.KnightConfig;
import com.rentalio.kotr.data.config.entity.ObjectConfig;
import com.zenvetix.andengine.config.entity.CharacterConfig;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

	private ConfigManager mConfigManager;

	@Before
	public void setUp() {
		// The context is set before the manager is built on the next line; a manager built first
		// would be built with no context set.
		FileUtil.setContext(RuntimeEnvironment.getApplication());
		mConfigManager = new ConfigManager();
	}

	@After
	public void tearDown() {
		// Clearing the context keeps this test's application from carrying over into other test
		// classes that use FileUtil.
		FileUtil.setContext(null);
	}

	@Test
	public void knightConfigByName() {
		// Lookup is by the character's name string; the result is cast to KnightConfig below only
		// after the instanceof check.
		CharacterConfig config = mConfigManager.getCharacterListConfig().getCharacterConfig("Knight");

		assertTrue(config instanceof KnightConfig);
		assertEquals("Knight", config.getName());
		// The expected value is boxed so assertEquals compares two objects with equals, not two
		// primitives.
		assertEquals(Float.valueOf(3f), ((KnightConfig)config).getHp());
		assertTrue(config.getBodyWidth() > 0);
		// Index 0 is the first texture region listed for the knight.
		assertEquals("gfx/char/knight_run.png", config.getAllTextureRegionConfig().get(0).getFile());
	}

	@Test
	public void unknownCharacterIsNull() {
		assertNull(mConfigManager.getCharacterListConfig().getCharacterConfig("Dragon"));
	}

	@Test
	public void everyCharacterTheGameAsksFor() {
		String[] names = { "Knight", "Infantry", "Assassin", "Tengjia", "SeniorInfantry",
				"SeniorAssassin", "SeniorTengjia", "Eagle" };
		// The size check plus the lookups in the loop prove the list holds exactly these eight
		// characters and no others.
		assertEquals(names.length, mConfigManager.getCharacterListConfig().getAllCharacterConfigs().size());
		for (String name : names) {
			CharacterConfig config = mConfigManager.getCharacterListConfig().getCharacterConfig(name);
			assertNotNull(name, config);
			// Each class name is the entity package plus the config name, e.g. "Eagle" gives
			// com.rentalio.kotr.entity.Eagle.
			assertEquals("com.rentalio.kotr.entity." + name, config.getClassName());
		}
	}

	@Test
	public void gameConfigCarriesItsFile() {
		GameConfig config = mConfigManager.getGameConfig();

		assertEquals(Float.valueOf(10f), config.getSpeed());
		assertEquals(Float.valueOf(290f), config.getKnightY());
		assertEquals(Float.valueOf(850f), config.getBarrierInitialX());
		assertEquals(Float.valueOf(150f), config.getJump());
		// Two background layers: index 0 is tagged "hill" and index 1 moves at speed 1.
		assertEquals(2, config.getAllBackGroundLayers().size());
		assertEquals("hill", config.getAllBackGroundLayers().get(0).getTag());
		assertEquals(Float.valueOf(1f), config.getAllBackGroundLayers().get(1).getSpeed());
		assertEquals(6, config.getAllSpriteConfigs().size());
	}

	@Test
	public void barrierRegionsKeepTheirIndexes() {
		GameConfig config = mConfigManager.getGameConfig();

		List<String> ids = new ArrayList<String>();
		for (TextureRegionConfig trc : config.getBarrierConfig().getTextureRegionConfig()) {
			ids.add(trc.getId());
		}
		// List.of compares in order, so this also checks that the regions keep their file order at
		// indexes 0, 1 and 2.
		assertEquals(List.of("barrier", "stone", "hole"), ids);
		assertEquals("stone_break", config.getBarrierConfig().getTiledTextureRegionConfig().get(1).getId());
		assertEquals("bucket_break", config.getBucketConfig().getTiledTextureRegionConfig().get(1).getId());
		assertEquals("gold", config.getGoldConfig().getTiledTextureRegionConfig().get(0).getId());
	}

	@Test
	public void gameObjectCarriesItsFile() {
		GameObject gameObject = mConfigManager.getMapObjectConfig();

		ObjectConfig gold = gameObject.getGameObjectById("gold");
		List<GameObjectConfig> golds = gold.getAllGameObject();
		// Gold has three entries; the one at index 1 is a "Gold" entry with a distance of 2 and a
		// gap of 10.
		assertEquals(3, golds.size());
		assertEquals("Gold", golds.get(1).getMid());
		assertEquals(Float.valueOf(2f), golds.get(1).getMdistance());
		assertEquals(Float.valueOf(10f), gold.getGap());
		DistanceConfig d30 = gameObject.getDistanceConfigById("d30");
		assertEquals(Float.valueOf(30f), d30.getValue());
		// An id that the object file does not define gives null, not an exception.
		assertNull(gameObject.getGameObjectById("castle"));
	}

	@Test
	public void springMapStartsWithTheTutorial() {
		MapConfig map = mConfigManager.getMapConfig("spring");
		GameObject gameObject = mConfigManager.getMapObjectConfig();

		// The map string is segments split on ';', each split on ',' with a distance id first and
		// an object id second; e.g. "d30,gold" gives ids "d30" and "gold".
		String[] segments = map.getMap().split(";");
		assertEquals("Barrier", firstMid(gameObject, segments[0]));
		assertEquals("Infantry", firstMid(gameObject, segments[1]));
		assertEquals("Stone", firstMid(gameObject, segments[2]));
		for (String segment : segments) {
			String[] ids = segment.split(",");
			assertNotNull(segment, gameObject.getDistanceConfigById(ids[0]));
			assertNotNull(segment, gameObject.getGameObjectById(ids[1]));
		}
		// The loop flag is held as a string, so it is compared with "false", not false.
		assertEquals("false", map.getIsLoop());
		assertTrue(map.getMaxGap() > map.getMinGap());
		assertTrue(map.getReduceTimes() > 0);
	}

	/**
	 * Returns the mid of the first entry of the object named by a segment's second field.
	 */
	private String firstMid(GameObject gameObject, String segment) {
		return gameObject.getGameObjectById(segment.split(",")[1]).getAllGameObject().get(0).getMid();
	}
}
