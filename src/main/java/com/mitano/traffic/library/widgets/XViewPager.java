/*
 * Adds nothing to ViewPager; with only the attribute constructor, it is created from layouts.
 */
package com.mitano.traffic.library.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager the library's layouts use.
 */
public class XViewPager extends ViewPager {

	public XViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
