// Stand-in for the maker's share plugin listener: what to share and from where.
package com.zenvetix.plugins.share;

import android.app.Activity;

public interface ShareListener {
	Activity getActivity();

	int getTextId();

	int getImageId();
}
