// Stand-in for the game engine: screen orientations of the engine options.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
