// Stand-in for the analytics ping: does nothing.
package com.letang.biz;

import android.content.Context;

public class PostBehavior {
	public static void postData(Context context) {
	}
}
