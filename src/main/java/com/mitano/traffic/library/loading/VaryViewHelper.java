/*
 * Swaps views in and out of one slot in the target's parent. The first showLayout records the
 * target's parent, index and layout params, and each later swap reuses them. The target must
 * therefore already be attached when showLayout is first called.
 */
package com.mitano.traffic.library.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the target view's place in its parent, with the target's layout params.
 */
public class VaryViewHelper implements IVaryViewHelper {

	private View view;
	private ViewGroup parentView;
	private int viewIndex;
	private ViewGroup.LayoutParams params;
	private View currentView;

	public VaryViewHelper(View view) {
		this.view = view;
	}

	private void init() {
		params = view.getLayoutParams();
		parentView = (ViewGroup) view.getParent();
		viewIndex = parentView.indexOfChild(view);
		currentView = view;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public Context getContext() {
		return view.getContext();
	}

	@Override
	public View inflate(int layoutId) {
		return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
	}

	@Override
	public void showLayout(View view) {
		if (parentView == null) {
			init();
		}
		this.currentView = view;
		// 如果已经是那个view，那就不需要再进行替换操作了
		if (parentView.getChildAt(viewIndex) != view) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			parentView.removeViewAt(viewIndex);
			parentView.addView(view, viewIndex, params);
		}
	}

	@Override
	public void restoreView() {
		showLayout(view);
	}

	@Override
	public View getCurrentLayout() {
		return currentView;
	}
}
