package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.config.GameConfig;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Barrier;
import com.rentalio.kotr.entity.Gold;
import com.rentalio.kotr.entity.Heart;
import com.rentalio.kotr.entity.Infantry;
import com.rentalio.kotr.entity.Knight;
import com.rentalio.kotr.entity.Wine;
import com.rentalio.kotr.game.procedure.GameProcedure;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.audio.SoundManager;

import java.util.function.BooleanSupplier;

/**
 * A run reached as the player reaches it: the menu's new game, the countdown, the run-in. Things
 * are put in the knight's way the way GameProcedure puts them there, only nearer.
 */
final class Run {

	/** Countdown (3 s) and the 0.6 s run-in, after which the swipes count. */
	static final float START = 3.8f;

	/**
	 * Meters where the spring map (past the course) sends its first things. A contact before any
	 * spawn has nothing to put off (RoundSpawner.delay), so contacts come after it.
	 */
	static final float FIRST_SPAWN = 21f;

	private Run() {
	}

	/**
	 * Skips the intro, then starts a new game from the menu. course=false plays as a player who
	 * has done the first game's tutorial.
	 */
	static GameHost newGame(boolean course) {
		GameHost host = GameHost.start();
		// A new process starts without a speed bonus; statics outlive a test here.
		GameDefs.setAddSpeed(0f);
		DataManager.getGameData().show_course = course;
		return newGame(host);
	}

	/** A new game from the menu, with what the started activity has loaded. */
	static GameHost newGame(GameHost host) {
		host.run(0.5f);
		host.tap(400, 240);
		host.run(0.1f);
		assertEquals("MainMenu", host.sceneName());
		host.tapEntity("button_begin");
		host.run(0.1f);
		assertEquals("GameScene", host.sceneName());
		SoundManager.getPlayed().clear();
		return host;
	}

	/** A new game past the run-in, with the controls on. */
	static GameHost running() {
		GameHost host = newGame(false);
		host.run(START);
		return host;
	}

	/** A new game past the run-in, its invincibility and the map's first spawn. */
	static GameHost vulnerable() {
		GameHost host = running();
		runUntil(host, 3f, () -> scene(host).getMeters() >= FIRST_SPAWN);
		assertFalse(knight(host).isInvincible());
		SoundManager.getPlayed().clear();
		return host;
	}

	static GameScene scene(GameHost host) {
		return (GameScene) host.scene();
	}

	static Knight knight(GameHost host) {
		return scene(host).getKnight();
	}

	static GameWorld world(GameHost host) {
		return scene(host).getGameWorld();
	}

	static GameProcedure procedure(GameHost host) {
		return (GameProcedure) world(host).getListener();
	}

	static GameConfig config() {
		return DataManager.getConfigManager().getGameConfig();
	}

	static float ground() {
		return config().getKnightY();
	}

	static void swipeUp(GameHost host) {
		host.swipe(400, 300, 400, 200);
	}

	static void swipeDown(GameHost host) {
		host.swipe(400, 200, 400, 300);
	}

	/** Runs in small steps until done says so, at most max seconds; false if it never did. */
	static boolean runUntil(GameHost host, float max, BooleanSupplier done) {
		for (float t = 0; t < max; t += 0.02f) {
			if (done.getAsBoolean()) return true;
			host.run(0.02f);
		}
		return done.getAsBoolean();
	}

	/** Runs until the knight's state is that one, at most max seconds. */
	static void runUntilState(GameHost host, Class<?> state, float max) {
		runUntil(host, max, () -> knight(host).getCurrentState().getClass() == state);
		assertEquals(state, knight(host).getCurrentState().getClass());
	}

	/** The knight's left edge plus x: 0 puts a thing right where the knight's body starts. */
	static float ahead(GameHost host, float x) {
		return knight(host).getEntity().getX() + knight(host).getConfig().getOffset() + x;
	}

	static Infantry infantry(GameHost host, float x) {
		Infantry s = scene(host).getInfantryPool().obtainPoolItem();
		s.getEntity().setPosition(x, GameDefs.Infantry_Y);
		s.getEntity().setVisible(true);
		s.init();
		world(host).addEnemy(s);
		return s;
	}

	static Barrier barrier(GameHost host, int type, float x) {
		Barrier b = scene(host).getBarriersPool(type).obtainPoolItem();
		b.setPosition(x, type == 0 ? config().getBarrierY() : type == 1 ? config().getStoneY() : config().getHoleY());
		b.setVisible(true);
		b.noPassed();
		world(host).addBarrier(b);
		return b;
	}

	static Gold gold(GameHost host, float x) {
		Gold g = scene(host).getGoldPool().obtainPoolItem();
		g.setPosition(x, config().getGoldY());
		g.setIgnoreUpdate(false);
		g.setVisible(true);
		world(host).addGold(g);
		return g;
	}

	static Heart heart(GameHost host, float x) {
		Heart h = scene(host).getHeartPool().obtainPoolItem();
		h.setPosition(x, config().getGoldY());
		h.setVisible(true);
		world(host).addHeart(h);
		return h;
	}

	static Wine wine(GameHost host, float x) {
		Wine w = scene(host).getWinePool().obtainPoolItem();
		w.setPosition(x, config().getGoldY());
		w.setVisible(true);
		world(host).addWine(w);
		return w;
	}

	/** A private field of a game object, for what the game keeps to itself (weather drops). */
	static Object field(Object owner, String name) {
		try {
			java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Rain drops falling now. */
	static int rainDrops(GameHost host) {
		return ((java.util.List<?>) field(scene(host).getRaining(), "totalSprite")).size();
	}

	/** Snow flakes falling now. */
	static int snowFlakes(GameHost host) {
		return ((java.util.List<?>) field(scene(host).getSnowing(), "totalSprite")).size();
	}

	/** Whether the sand sweeps over the screen. */
	static boolean sand(GameHost host) {
		return ((org.andengine.entity.IEntity) field(scene(host).getSanding(), "sand")).isVisible();
	}

	/** The string a text shows (the game writes some through the engine's Text itself). */
	static String text(GameHost host, String name) {
		return ((org.andengine.entity.text.Text) host.entity(name).getEntity()).getText().toString();
	}

	/** A ProgressBar's fraction, as it shows it: its sprite's width scale. */
	static float progress(GameHost host, String name) {
		return ((org.andengine.entity.sprite.Sprite) host.entity(name).getEntity()).getScaleX();
	}

	/** The hp icons shown, as GameScene's hp1..hp3. */
	static int hpIcons(GameHost host) {
		int n = 0;
		for (String name : new String[] {"hp1", "hp2", "hp3"}) {
			if (host.visible(name)) n++;
		}
		return n;
	}
}
