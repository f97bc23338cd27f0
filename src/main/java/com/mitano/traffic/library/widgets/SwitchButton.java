/*
 * Adds nothing to Switch; its only constructor takes XML attributes, so it is built by layout
 * inflation.
 */
package com.mitano.traffic.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮: a two-state switch.
 */
public class SwitchButton extends Switch {

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
