/*
 * Adds nothing to SwipeRefreshLayout; its only constructor takes XML attributes, so instances come
 * from layout inflation, not from code.
 */
package com.mitano.traffic.library.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout the library's layouts use.
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

	public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
