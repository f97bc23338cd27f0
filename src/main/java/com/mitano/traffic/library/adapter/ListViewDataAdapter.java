/*
 * Backs a list view with mItemDataList and builds each row from a ViewHolderBase made by the
 * creator, which must be set before the first getView. A new row's holder is stored as the view's
 * tag. A recycled view therefore brings its holder back, and only showData runs for the new
 * position.
 */
package com.mitano.traffic.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over its own data list; the rows come from the holders of a ViewHolderCreator.
 */
public class ListViewDataAdapter<ItemDataType> extends BaseAdapter {

	protected ViewHolderCreator<ItemDataType> mViewHolderCreator;
	protected ArrayList<ItemDataType> mItemDataList = new ArrayList<ItemDataType>();

	public void setViewHolderCreator(ViewHolderCreator<ItemDataType> viewHolderCreator) {
		mViewHolderCreator = viewHolderCreator;
	}

	/**
	 * The live list: changes show after notifyDataSetChanged.
	 */
	public ArrayList<ItemDataType> getDataList() {
		return mItemDataList;
	}

	@Override
	public int getCount() {
		return mItemDataList.size();
	}

	@Override
	public ItemDataType getItem(int position) {
		return mItemDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not stay with an item when the list changes.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderBase<ItemDataType> holderBase;
		if (convertView == null) {
			holderBase = mViewHolderCreator.createViewHolder(position);
			convertView = holderBase.createView(LayoutInflater.from(parent.getContext()));
			convertView.setTag(holderBase);
		} else {
			holderBase = (ViewHolderBase<ItemDataType>) convertView.getTag();
		}
		holderBase.showData(position, getItem(position));
		return convertView;
	}
}
