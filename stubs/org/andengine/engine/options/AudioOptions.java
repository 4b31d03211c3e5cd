// Stand-in for the game engine: audio options (kept as settings only).
package org.andengine.engine.options;

public class AudioOptions {

	private boolean mNeedsMusic;
	private boolean mNeedsSound;

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}
}
