// Stand-in for the game engine: a tiled sprite that steps through its tiles against elapsed time.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {

	private long[] mFrameDurations;
	private boolean mLoop;
	private IAnimationListener mListener;
	private boolean mAnimationRunning = false;
	private boolean mAnimationStarted = false;
	private float mAnimationMilliseconds = 0;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pTileWidth, float pTileHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Loops over all tiles forever, pFrameDurationEach milliseconds per tile.
	 */
	public AnimatedSprite animate(long pFrameDurationEach) {
		return animate(pFrameDurationEach, true, null);
	}

	public AnimatedSprite animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pListener) {
		long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		return animate(durations, pLoop, pListener);
	}

	/**
	 * Plays tile i for pFrameDurations[i] milliseconds; starts again at the first tile.
	 */
	public AnimatedSprite animate(long[] pFrameDurations, boolean pLoop, IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mLoop = pLoop;
		mListener = pListener;
		mAnimationMilliseconds = 0;
		mAnimationStarted = false;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
		return this;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	protected void onUpdateSelf(float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		IAnimationListener listener = mListener;
		if (!mAnimationStarted) {
			mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, mLoop ? -1 : 0);
			}
		}

		long total = 0;
		for (long duration : mFrameDurations) {
			total += duration;
		}
		int frames = Math.min(mFrameDurations.length, getTileCount());
		int oldFrame = getCurrentTileIndex();

		mAnimationMilliseconds += pSecondsElapsed * 1000;
		if (mAnimationMilliseconds >= total) {
			if (!mLoop) {
				mAnimationRunning = false;
				int last = Math.max(frames - 1, 0);
				if (last != oldFrame) {
					setCurrentTileIndex(last);
					if (listener != null) {
						listener.onAnimationFrameChanged(this, oldFrame, last);
					}
				}
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
			if (total <= 0) {
				return;
			}
			mAnimationMilliseconds %= total;
			if (listener != null) {
				listener.onAnimationLoopFinished(this, -1, -1);
			}
		}

		int frame = 0;
		float time = mAnimationMilliseconds;
		while (frame < frames - 1 && time >= mFrameDurations[frame]) {
			time -= mFrameDurations[frame];
			frame++;
		}
		if (frame != oldFrame) {
			setCurrentTileIndex(frame);
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldFrame, frame);
			}
		}
	}

	public static interface IAnimationListener {

		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
