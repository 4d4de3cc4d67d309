/*
 * Supplies an icon resource id for each index, plus the total count.
 */
package com.selderia.colortry.view.pageindicator;

public interface IconPageProvider {
	
	int getIconResId(int index);
	
	int getCount();
	
}
