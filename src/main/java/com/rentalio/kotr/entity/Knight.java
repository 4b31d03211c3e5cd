package com.rentalio.kotr.entity;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.config.GameConfig;
import com.rentalio.kotr.data.config.entity.KnightConfig;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.scene.GameScene;
import com.zenvetix.andengine.audio.MusicManager;
import com.zenvetix.andengine.entity.CharacterSprite;
import com.zenvetix.andengine.entity.CharacterState;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * The player's knight. It runs, jumps (once more in the air), attacks, flies after a power
 * release, and is injured or killed by contacts. The jump, the invincibility blink and the shadow
 * are worked out every frame by the current state.
 */
public class Knight extends com.zenvetix.andengine.entity.Character {

	/**
	 * Seconds of flight; as long as the fire bar GameProcedure shrinks meanwhile.
	 */
	private static final float FLY_TIME = 3.5f;
	
	/**
	 * Seconds between two switches of the blink while invincible.
	 */
	private static final float BLINK_TIME = 0.1f;
	
	private static final int MAX_JUMP_TIMES = 2;
	
	public interface KnightListener {
		void onJumpFinished(Knight knight);
		void onFlyFinished(Knight knight);
	}
	
	private KnightListener mListener;
	private GameScene mGameScene;
	private Sprite mShadow;
	
	/**
	 * One jump's time in seconds (up and down) and its height in px; 0 until setJumpInfo.
	 */
	private float mJumpTime = 0f;
	private float mJumpHeight = 0f;
	private int mJumpTimes = 0;
	
	/**
	 * Height above the ground and upward speed in px per second.
	 */
	private float mRise = 0f;
	private float mRiseSpeed = 0f;
	
	/**
	 * True from a jump until fall(); while true the knight stays at the top of the jump for up
	 * to GameConfig's StayTime.
	 */
	private boolean mHolding = false;
	private float mStaySeconds = 0f;
	
	private float mFlySeconds = 0f;
	private float mInvincibleSeconds = 0f;
	
	@Override
	protected void initStates() {
		// RunState comes first, so a new knight is running.
		registerState(RunState.class);
		registerState(JumpState.class);
		registerState(FallState.class);
		registerState(AttackState.class);
		registerState(FlyState.class);
		registerState(IdleState.class);
		registerState(InjuredState.class);
		registerState(DeadState.class);
	}
	
	@Override
	public KnightConfig getConfig() {
		return (KnightConfig) super.getConfig();
	}
	
	public void setJumpListener(KnightListener listener) {
		mListener = listener;
	}
	
	public void setGameScene(GameScene scene) {
		mGameScene = scene;
	}
	
	/**
	 * jumpTime counts frames at 60 a second: GameScene passes 2.5 body widths over the speed in px
	 * per frame, so a jump lasts as long as the world takes to scroll 2.5 body widths.
	 */
	public void setJumpInfo(float jumpTime, float jumpHeight) {
		mJumpTime = jumpTime / 60f;
		mJumpHeight = jumpHeight;
	}
	
	public void setShadow(Sprite shadow) {
		mShadow = shadow;
		clearShadow();
	}
	
	/**
	 * Puts the shadow back to its rest state under the knight.
	 */
	public void clearShadow() {
		if (mShadow != null) {
			mShadow.clearEntityModifiers();
			mShadow.setScale(1f);
			placeShadow();
		}
	}
	
	/**
	 * Sets the background, and so the world, back to the total speed, e.g. after a boss fight
	 * slowed it down.
	 */
	public void recoverSpeed() {
		if (mGameScene != null) {
			mGameScene.getBackGroundManager().setSpeed(GameDefs.getTotalSpeed());
		}
	}
	
	public void run() {
		land();
		setState(RunState.class);
		MusicManager.play("music_run");
	}
	
	public void idle() {
		land();
		setState(IdleState.class);
		MusicManager.stop("music_run");
	}
	
	/**
	 * Jumps from the ground, or once more in the air; not while flying, idle, injured or dead.
	 */
	public void jump() {
		if (mJumpTime <= 0f || mJumpTimes >= MAX_JUMP_TIMES) return;
		
		Class<?> state = getCurrentState().getClass();
		if (state == RunState.class || state == JumpState.class || state == FallState.class
				|| state == AttackState.class) {
			mJumpTimes++;
			// Each jump starts upwards at the speed that takes it mJumpHeight higher.
			mRiseSpeed = 4f * mJumpHeight / mJumpTime;
			mHolding = true;
			mStaySeconds = 0f;
			if (state != JumpState.class) {
				setState(JumpState.class);
			}
		}
	}
	
	/**
	 * Ends the stay at the top of a jump. The rise itself is not cut, so a quick swipe still
	 * clears a barrier. Nothing happens on the ground.
	 */
	public void fall() {
		mHolding = false;
	}
	
	public void resetJumpTimes() {
		mJumpTimes = 0;
	}
	
	/**
	 * Returns true when an attack starts: not while attacking, flying, idle, injured or dead.
	 */
	public boolean attack() {
		Class<?> state = getCurrentState().getClass();
		if (state == RunState.class || state == JumpState.class || state == FallState.class) {
			setState(AttackState.class);
			return true;
		}
		
		return false;
	}
	
	public void fly() {
		if (injureOrDead()) return;
		
		land();
		mFlySeconds = 0f;
		setState(FlyState.class);
	}
	
	public void setInvincible(float seconds) {
		mInvincibleSeconds = seconds;
	}
	
	public boolean isInvincible() {
		return mInvincibleSeconds > 0f;
	}
	
	/**
	 * Takes damage off the config's hp, then shows the knight injured, or dead at 0. bySkill
	 * changes nothing for the knight.
	 */
	public void onAttacked(float damage, boolean bySkill) {
		float hp = getConfig().getHp() - damage;
		if (hp < 0f) hp = 0f;
		getConfig().setHp(hp);
		
		if (hp > 0f) {
			setState(InjuredState.class);
		} else {
			setState(DeadState.class);
			MusicManager.stop("music_run");
		}
	}
	
	public boolean isAlive() {
		return getConfig().getHp() > 0f;
	}
	
	public boolean isRunning() {
		return getCurrentState().getClass() == RunState.class;
	}
	
	public boolean isFlying() {
		return getCurrentState().getClass() == FlyState.class;
	}
	
	public boolean injureOrDead() {
		Class<?> state = getCurrentState().getClass();
		return state == InjuredState.class || state == DeadState.class;
	}
	
	/**
	 * Runs every frame from the current state: the jump while in the air, the flight time, the
	 * invincibility blink and the shadow.
	 */
	protected void onUpdate(float secondsElapsed) {
		Class<?> state = getCurrentState().getClass();
		
		if (state == JumpState.class || state == FallState.class || state == AttackState.class) {
			moveInAir(secondsElapsed);
		} else if (state == FlyState.class) {
			mFlySeconds += secondsElapsed;
			if (mFlySeconds >= FLY_TIME) {
				run();
				if (mListener != null) {
					mListener.onFlyFinished(this);
				}
			}
		}
		
		AnimatedSprite sprite = getCurrentState().getSprite().getAnimatedSprite();
		if (mInvincibleSeconds > 0f) {
			mInvincibleSeconds -= secondsElapsed;
			// Half of every two BLINK_TIMEs the knight is faint.
			boolean faint = mInvincibleSeconds > 0f && (int) (mInvincibleSeconds / BLINK_TIME) % 2 == 0;
			sprite.setAlpha(faint ? 0.3f : 1f);
		} else {
			sprite.setAlpha(1f);
		}
		
		placeShadow();
	}
	
	/**
	 * Rises at mRiseSpeed under a gravity that brings a jump back in mJumpTime. At the top the
	 * jump turns into a fall, after a stay while the touch is held; on the ground the jump ends.
	 */
	private void moveInAir(float secondsElapsed) {
		if (mRise <= 0f && mRiseSpeed <= 0f) return;
		
		if (getCurrentState().getClass() == JumpState.class && mRiseSpeed <= 0f) {
			Float stayTime = getGameConfig().getStayTime();
			if (mHolding && stayTime != null && mStaySeconds < stayTime) {
				mStaySeconds += secondsElapsed;
				return;
			}
			setState(FallState.class);
		}
		
		mRiseSpeed -= 8f * mJumpHeight / (mJumpTime * mJumpTime) * secondsElapsed;
		mRise += mRiseSpeed * secondsElapsed;
		
		if (mRise <= 0f) {
			land();
			if (getCurrentState().getClass() != AttackState.class) {
				setState(RunState.class);
			}
			if (mListener != null) {
				mListener.onJumpFinished(this);
			}
		} else {
			getEntity().setPosition(getEntity().getX(), getGroundY() - mRise);
		}
	}
	
	/**
	 * Puts the knight on the ground, with its jumps used up reset.
	 */
	private void land() {
		if (mRise != 0f || mRiseSpeed != 0f) {
			getEntity().setPosition(getEntity().getX(), getGroundY());
		}
		mRise = 0f;
		mRiseSpeed = 0f;
		mJumpTimes = 0;
		mHolding = false;
	}
	
	/**
	 * The shadow lies on the ground under the knight's body, follows its visibility and shrinks
	 * to half at two jump heights.
	 */
	private void placeShadow() {
		if (mShadow == null) return;
		
		AnimatedSprite sprite = getCurrentState().getSprite().getAnimatedSprite();
		float x = getEntity().getX() + getConfig().getOffset() + getConfig().getBodyWidth() / 2f - mShadow.getWidth() / 2f;
		float y = getGroundY() + sprite.getHeight() - mShadow.getHeight() / 2f;
		mShadow.setPosition(x, y);
		mShadow.setVisible(getEntity().isVisible());
		if (mJumpHeight > 0f) {
			mShadow.setScale(Math.max(0.5f, 1f - mRise / (4f * mJumpHeight)));
		}
	}
	
	private GameConfig getGameConfig() {
		return DataManager.getConfigManager().getGameConfig();
	}
	
	private float getGroundY() {
		return getGameConfig().getKnightY();
	}
	
	/**
	 * Every state of the knight runs its per-frame work (jump, blink, flight, shadow).
	 */
	public static abstract class KnightState extends CharacterState {
		
		@Override
		public void update(float secondsElapsed) {
			super.update(secondsElapsed);
			getCharacter().onUpdate(secondsElapsed);
		}
		
		@Override
		public Knight getCharacter() {
			return (Knight) super.getCharacter();
		}
	}
	
	public static class RunState extends KnightState {
		
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
			// The run loops.
			sprite.animate();
		}
	}
	
	public static class JumpState extends KnightState {
		
		/**
		 * The last frame stays until the top of the jump.
		 */
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
		}
	}
	
	public static class FallState extends KnightState {
		
		/**
		 * The last frame stays until landing.
		 */
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
		}
	}
	
	public static class AttackState extends KnightState {
		
		/**
		 * One swing, then back to running, or to falling in the air.
		 */
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
			Knight knight = getCharacter();
			if (knight.mRise > 0f) {
				knight.setState(FallState.class);
			} else {
				knight.setState(RunState.class);
			}
		}
	}
	
	public static class FlyState extends KnightState {
		
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
			// The flight loops until FLY_TIME is up.
			sprite.animate();
		}
	}
	
	public static class IdleState extends KnightState {
		
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
			sprite.animate();
		}
	}
	
	public static class InjuredState extends KnightState {
		
		/**
		 * Left empty: the knight stays injured until run() after the knock-back.
		 */
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
		}
	}
	
	public static class DeadState extends KnightState {
		
		/**
		 * Left empty, so the dead animation is not restarted when it ends.
		 */
		@Override
		public void onAnimationEnd(CharacterSprite sprite) {
		}
	}
}
