// Stand-in for the game engine: a batch refilled once a frame by onUpdateSpriteBatch while visible and attached.
package org.andengine.entity.sprite.batch;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class DynamicSpriteBatch extends SpriteBatch {

	public DynamicSpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pTexture, pCapacity, pVertexBufferObjectManager);
	}

	/**
	 * Records this frame's sprites with draw(...); true makes them the batch's content.
	 */
	protected abstract boolean onUpdateSpriteBatch();

	@Override
	public void onDrawPass() {
		if (!mVisible) {
			return;
		}
		mRecorded.clear();
		if (onUpdateSpriteBatch()) {
			submit();
		}
		super.onDrawPass();
	}
}
