/*
 * Declares how to inflate a layout by id, show a given view, restore the earlier view, and read
 * the current one.
 */
package com.mitano.traffic.library.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {
	public View getView();
	public Context getContext();
	public View inflate(int layoutId);
	public void showLayout(View view);
	public void restoreView();
	public View getCurrentLayout();
}
