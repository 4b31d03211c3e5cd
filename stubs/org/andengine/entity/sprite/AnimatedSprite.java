// Stand-in for the game engine: a tiled sprite that steps through its tiles against elapsed time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Every tile shows for the same time and the whole tile range plays, looping forever or once,
 * whereas the engine's AnimatedSprite can also take per-frame durations, a first and last tile and
 * a loop count.
 */
public class AnimatedSprite extends TiledSprite {

	private long mFrameDuration;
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
	 * Loops over all tiles forever, pFrameDuration milliseconds per tile.
	 */
	public AnimatedSprite animate(long pFrameDuration) {
		return animate(pFrameDuration, true, null);
	}

	/**
	 * Starts again at the first tile; without loop each tile shows once, then the listener hears
	 * onAnimationFinished once, during an update.
	 */
	public AnimatedSprite animate(long pFrameDuration, boolean pLoop, IAnimationListener pListener) {
		mFrameDuration = pFrameDuration;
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

		int frames = getTileCount();
		long total = mFrameDuration * frames;
		int oldFrame = getCurrentTileIndex();
		int frame;

		mAnimationMilliseconds += pSecondsElapsed * 1000;
		if (mAnimationMilliseconds >= total) {
			if (!mLoop) {
				mAnimationRunning = false;
				frame = Math.max(frames - 1, 0);
				if (frame != oldFrame) {
					setCurrentTileIndex(frame);
					if (listener != null) {
						listener.onAnimationFrameChanged(this, oldFrame, frame);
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

		frame = Math.min((int) (mAnimationMilliseconds / mFrameDuration), frames - 1);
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
