// Stand-in for the maker's audio switch: sound and music are heard only while enabled.
package com.zenvetix.andengine.audio;

public class AudioManager {
	private static boolean sEnabled = true;

	public static void enable(boolean enable) {
		sEnabled = enable;
	}

	public static boolean isEnabled() {
		return sEnabled;
	}
}
