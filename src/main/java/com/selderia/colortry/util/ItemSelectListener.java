package com.selderia.colortry.util;

/**
 * The interface ItemSelectListener
 */
public interface ItemSelectListener {

	/**
	 * On selected.
	 * 
	 * @param position
	 *            the position
	 */
	public void onSelected(int position);
}
