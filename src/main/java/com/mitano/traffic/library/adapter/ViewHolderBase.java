package com.mitano.traffic.library.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One list row: builds its view once, then shows the data of whatever position the row is reused
 * for.
 */
public abstract class ViewHolderBase<ItemDataType> {

	/**
	 * Called only for a new row, once per row view.
	 */
	public abstract View createView(LayoutInflater layoutInflater);

	public abstract void showData(int position, ItemDataType itemData);
}
