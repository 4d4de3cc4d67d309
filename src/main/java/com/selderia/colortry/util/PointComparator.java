/*
 * Orders entries by the second comma-separated number in point, after its last character is
 * dropped. E.g. "(3,7.9)" becomes "(3,7.9", whose second part is 7.9.
 */
package com.selderia.colortry.util;

import com.selderia.colortry.beans.MakeupIndexTypeListEntry;

import java.util.Comparator;

public class PointComparator implements Comparator{

	@Override
	public int compare(Object o1, Object o2) {
		MakeupIndexTypeListEntry p1 = (MakeupIndexTypeListEntry)o1;
		MakeupIndexTypeListEntry p2 = (MakeupIndexTypeListEntry)o2;
		String[] str1 = p1.point.substring(0, p1.point.length()-1).split(",");
		String[] str2 = p2.point.substring(0, p2.point.length()-1).split(",");
		// The float difference is truncated toward zero, so values less than 1 apart compare
		// equal; e.g. 7.9 and 7.2 give 0.
		return (int) (Float.parseFloat(str1[1])-Float.parseFloat(str2[1]));
	}

}
