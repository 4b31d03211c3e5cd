// Stand-in for the maker's music player: keeps which tracks play (no music files).
package com.zenvetix.andengine.audio;

import java.util.LinkedHashSet;
import java.util.Set;

public class MusicManager {
	private static final Set<String> sStarted = new LinkedHashSet<String>();

	public static void play(String name) {
		sStarted.add(name);
	}

	public static void stop(String name) {
		sStarted.remove(name);
	}

	/**
	 * A started track is heard only while audio is enabled.
	 */
	public static boolean isPlaying(String name) {
		return AudioManager.isEnabled() && sStarted.contains(name);
	}
}
