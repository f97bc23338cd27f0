package com.mitano.traffic.library.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字增长的 TextView: start() counts from 0 up to the number given by withNumber, shown with two
 * decimals and put through the text format when one is set.
 */
public class RiseNumberTextView extends TextView {

	private static final long DURATION = 1000;

	private float number;
	private String textFormat;
	private ValueAnimator animator;

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void withNumber(float number) {
		this.number = number;
	}

	/**
	 * A format with one %s for the number, e.g. "%1$sM"; kept for later starts.
	 */
	public void setTextFormat(String textFormat) {
		this.textFormat = textFormat;
	}

	public void start() {
		if (animator != null) {
			// A running count is stopped first, so two counts never write the text in turn.
			animator.cancel();
		}
		// number is read only here; a later withNumber shows only after another start.
		animator = ValueAnimator.ofFloat(0, number);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				showNumber((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void showNumber(float value) {
		String text = new DecimalFormat("##0.00").format(value);
		// Example: 12.5 with "%1$sM" shows "12.50M".
		setText(textFormat == null ? text : String.format(textFormat, text));
	}
}
