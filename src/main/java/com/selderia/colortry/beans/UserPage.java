/*
 * Serializable user page record with a helper that orders page lists newest first by timestamp.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class UserPage implements Serializable {
	/**
	 * Arguments are compared in reverse, so timestamps 100, 300, 200 end up as 300, 200, 100.
	 */
	private static final Comparator<UserPage> userPageComparator = new Comparator<UserPage>() {
		@Override
		public int compare(UserPage pages, UserPage t0) {
			return Long.compare(t0.timestamp, pages.timestamp);
		}
	};
	public String Id;
	public int status;
	public String userId;
	public String title;
	public String content;
	public long timestamp;
	public int type;
	public Map<String, String> extra;
	public MImage image;

	/**
	 * Sorts the given list in place, and equal timestamps keep their order.
	 */
	public static void sortByProductTime(List<UserPage> products) {
		Collections.sort(products, userPageComparator);
	}
}
