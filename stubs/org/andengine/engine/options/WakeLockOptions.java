// Stand-in for the game engine: the wake lock option (kept as a setting only).
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_BRIGHT
}
