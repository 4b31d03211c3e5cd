// Stand-in for the maker's share plugin: an ACTION_SEND chooser with the share text.
package com.zenvetix.plugins.share;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {
	public static void share(final ShareListener listener) {
		final Activity activity = listener.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_TEXT, activity.getString(listener.getTextId()));
				activity.startActivity(Intent.createChooser(send, activity.getString(listener.getTextId())));
			}
		});
	}
}
