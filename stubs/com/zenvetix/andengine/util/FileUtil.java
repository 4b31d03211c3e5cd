// Stand-in for the maker's file helper: streams on the app's private files.
package com.zenvetix.andengine.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class FileUtil {

	private static Context sContext;

	/**
	 * The Context for the private files and the assets; until the activity gives it, a caller
	 * (a test) may set one.
	 */
	public static void setContext(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}

	/**
	 * Returns null when the file does not exist.
	 */
	public static FileInputStream openInput(String name) {
		try {
			return getContext().openFileInput(name);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * Creates the file or truncates it.
	 */
	public static FileOutputStream openOutput(String name) throws FileNotFoundException {
		return getContext().openFileOutput(name, Context.MODE_PRIVATE);
	}
}
