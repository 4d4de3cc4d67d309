/*
 * Orders entries by sort letter, with "#" after every other letter.
 */
package com.selderia.colortry.view.sortlist;

import com.selderia.colortry.beans.makeupBag.SortModel;

import java.util.Comparator;

/**
 * 品牌按首字母排序，"#" 排在最后
 */
public class BrandComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals("#") && !o2.getSortLetters().equals("#")) {
			return 1;
		}
		if (!o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
			return -1;
		}
		// Two "#" entries compare as equal here, and other letters compare as strings, so "A"
		// comes before "B". Sort letters must be non-null.
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
