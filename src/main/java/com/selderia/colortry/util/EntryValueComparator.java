/*
 * Orders map entries by ascending Integer value, for CommonUtil.sortMapByValue.
 */
package com.selderia.colortry.util;

import java.util.Comparator;
import java.util.Map;

final class EntryValueComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareEntryValues((Map.Entry) o1, (Map.Entry) o2);
	}

	public int compareEntryValues(Map.Entry<String, Integer> o1,
			Map.Entry<String, Integer> o2) {
		int e1 = 0;
		int e2 = 0;
		try {
			e1 = o1.getValue();
			e2 = o2.getValue();

		} catch (NumberFormatException ne) {
			e1 = 0;
			e2 = 0;
		}
		// Negative when the first value is smaller; e.g. values 3 and 7 give -4.
		return e1 - e2;
	}
}
