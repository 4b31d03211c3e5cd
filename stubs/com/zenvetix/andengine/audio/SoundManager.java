// Stand-in for the maker's sound player: keeps the names of the sounds played (no sound files).
package com.zenvetix.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private static final List<String> sPlayed = new ArrayList<String>();

	/**
	 * Plays a one-shot sound; nothing is heard (or kept) while audio is disabled.
	 */
	public static void play(String name) {
		if (AudioManager.isEnabled()) {
			sPlayed.add(name);
		}
	}

	/**
	 * The names played since start, oldest first; a caller may clear() it.
	 */
	public static List<String> getPlayed() {
		return sPlayed;
	}
}
