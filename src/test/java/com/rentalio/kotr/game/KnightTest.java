package com.rentalio.kotr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rentalio.kotr.GameHost;
import com.rentalio.kotr.R;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.entity.Knight;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The knight's rules under the jobs: the blink while invincible, the shadow on the ground, the
 * stay at the top of a jump while the touch is held, the speed a contact restores.
 */
@RunWith(RobolectricTestRunner.class)
public class KnightTest {

	/** A touch on the game view (800x480 px, as the camera) that the test lifts itself. */
	private static void touch(GameHost host, int action, float x, float y) {
		View view = host.activity().findViewById(R.id.game_view);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Seconds from an upward swipe until the fall starts, with the touch held or not. */
	private static float timeToFall(GameHost host, boolean hold) {
		touch(host, MotionEvent.ACTION_DOWN, 400, 300);
		touch(host, MotionEvent.ACTION_MOVE, 400, 200);
		if (!hold) touch(host, MotionEvent.ACTION_UP, 400, 200);
		float t = 0;
		while (Run.knight(host).getCurrentState().getClass() == Knight.JumpState.class && t < 1f) {
			host.run(0.016f);
			t += 0.016f;
		}
		if (hold) touch(host, MotionEvent.ACTION_UP, 400, 200);
		Run.runUntilState(host, Knight.RunState.class, 1f);
		return t;
	}

	@Test
	public void aHeldTouchKeepsTheKnightAtTheTopForTheStayTime() {
		GameHost host = Run.running();
		float released = timeToFall(host, false);
		float held = timeToFall(host, true);
		assertEquals(Run.config().getStayTime(), held - released, 0.04f);
	}

	@Test
	public void theKnightBlinksWhileInvincible() {
		GameHost host = Run.running();
		Knight knight = Run.knight(host);
		assertTrue(knight.isInvincible());
		AnimatedSprite sprite = knight.getCurrentState().getSprite().getAnimatedSprite();
		boolean faint = false, full = false;
		for (int i = 0; i < 20; i++) {
			host.run(0.016f);
			faint |= sprite.getAlpha() < 1f;
			full |= sprite.getAlpha() == 1f;
		}
		assertTrue(faint && full);

		assertTrue(Run.runUntil(host, 2f, () -> !knight.isInvincible()));
		host.run(0.05f);
		assertEquals(1f, sprite.getAlpha(), 0f);
	}

	@Test
	public void theShadowStaysOnTheGroundUnderTheJumpingKnight() {
		GameHost host = Run.running();
		Knight knight = Run.knight(host);
		// GameScene puts the shadow first on Layer7.
		Sprite shadow = (Sprite) host.entity("Layer7").getEntity().getChild(0);
		float y = shadow.getY();
		float dx = shadow.getX() - knight.getEntity().getX();

		Run.swipeUp(host);
		host.run(0.05f);
		assertTrue(knight.getEntity().getY() < Run.ground());
		assertEquals(y, shadow.getY(), 0f);
		assertEquals(dx, shadow.getX() - knight.getEntity().getX(), 0.01f);
		assertTrue(shadow.getScaleX() < 1f);

		Run.runUntilState(host, Knight.RunState.class, 1f);
		host.run(0.02f);
		assertEquals(1f, shadow.getScaleX(), 0f);
	}

	@Test
	public void aContactSetsTheWorldBackToTheTotalSpeed() {
		GameHost host = Run.running();
		// As after a boss fight's slow motion.
		Run.scene(host).getBackGroundManager().setSpeed(1f);
		Run.barrier(host, 0, Run.ahead(host, 0));
		host.run(0.05f);
		assertEquals(GameDefs.getTotalSpeed(), Run.scene(host).getBackGroundManager().getSpeed(), 0f);
	}
}
