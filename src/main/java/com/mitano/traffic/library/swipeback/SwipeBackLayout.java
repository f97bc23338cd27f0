package com.mitano.traffic.library.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout a SwipeBackActivityBase hands out; nothing in the app swipes back.
 */
public class SwipeBackLayout extends FrameLayout {

	/**
	 * A plain FrameLayout with no behaviour of its own.
	 */
	public SwipeBackLayout(Context context) {
		super(context);
	}
}
