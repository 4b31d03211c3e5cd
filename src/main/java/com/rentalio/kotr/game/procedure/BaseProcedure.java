/*
 * Abstract base for scene procedures: each keeps its GameScene, is started, updated with elapsed
 * seconds and sent string events, and exit removes it from the scene.
 */
package com.rentalio.kotr.game.procedure;

import com.rentalio.kotr.scene.GameScene;

public abstract class BaseProcedure {
	private GameScene mScene;

	public BaseProcedure(GameScene scene) {
		mScene = scene;
	}

	public abstract void update(float secondsElapsed);

	public abstract void start();

	public void exit() {
		getScene().removeProcedure(this);
	}

	/**
	 * Ignores every event by default; subclasses override this to react.
	 */
	public void onEvent(String event) {
	}

	public GameScene getScene() {
		return mScene;
	}
}
