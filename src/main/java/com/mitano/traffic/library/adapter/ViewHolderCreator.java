package com.mitano.traffic.library.adapter;

/**
 * Implemented by adapters to build one holder per list row; the position lets a creator pick a
 * different holder subclass per row.
 */
public interface ViewHolderCreator<ItemDataType> {

	/**
	 * Create a holder-view which is an instance of subClass of ViewHolderBase. The view will be used as a list-item-view in a list. In this method,
	 * you need to instantiate the ViewHolderBase and its view.
	 * 
	 * @param position
	 *            item position
	 */
	ViewHolderBase<ItemDataType> createViewHolder(int position);

}
