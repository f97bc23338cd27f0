package com.mitano.traffic.library.loading;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitano.traffic.library.utils.CommonUtils;

/**
 * Shows a loading or a network-error view in the place of a target view, and the target again on
 * restore.
 */
public class VaryViewHelperController {

	private IVaryViewHelper helper;

	/**
	 * The target's place in its parent is captured on the first show or restore, not here.
	 */
	public VaryViewHelperController(View view) {
		this.helper = new VaryViewHelper(view);
	}

	/**
	 * The whole message view retries on a click.
	 */
	public void showNetworkError(View.OnClickListener onClickListener) {
		LinearLayout layout = createLayout();
		// Each call builds a fresh view, and the view it replaces is dropped.
		layout.addView(createText("网络异常，点击重试"));
		layout.setOnClickListener(onClickListener);
		helper.showLayout(layout);
	}

	/**
	 * An empty msg shows the default loading text.
	 */
	public void showLoading(String msg) {
		LinearLayout layout = createLayout();
		// The progress bar goes above the text, both centred.
		layout.addView(new ProgressBar(helper.getContext()));
		layout.addView(createText(CommonUtils.isEmpty(msg) ? "加载中..." : msg));
		helper.showLayout(layout);
	}

	public void restore() {
		// Puts the target back in its place; if nothing else was shown, it only records the
		// target's place.
		helper.restoreView();
	}

	private LinearLayout createLayout() {
		LinearLayout layout = new LinearLayout(helper.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		return layout;
	}

	private TextView createText(String text) {
		TextView textView = new TextView(helper.getContext());
		textView.setGravity(Gravity.CENTER);
		textView.setText(text);
		return textView;
	}
}
