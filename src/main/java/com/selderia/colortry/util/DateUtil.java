package com.selderia.colortry.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化（style 0 为默认格式）
 */
public class DateUtil {

	private static final String[] DATE_PATTERNS = {"yyyy-MM-dd", "yyyy年MM月dd日"};
	private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm", "MM-dd HH:mm"};

	/**
	 * 日期，如 2016-08-01
	 */
	public static String formatDate(long style, long time) {
		return format(DATE_PATTERNS, style, time);
	}

	/**
	 * 日期和时间，如 2016-08-01 12:30
	 */
	public static String formatTime(long style, long time) {
		return format(TIME_PATTERNS, style, time);
	}

	private static String format(String[] patterns, long style, long time) {
		String pattern = style >= 0 && style < patterns.length ? patterns[(int) style] : patterns[0];
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}
}
