package com.selderia.colortry.util;

import com.selderia.utils.common2.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化（调用处的 style 均为 0，即默认格式）
 */
public class DateUtil {

	/**
	 * 日期，如 2016-08-01
	 */
	public static String formatDate(long style, long time) {
		return AppUtils.formatDate(time);
	}

	/**
	 * 日期和时间，如 2016-08-01 12:30
	 */
	public static String formatTime(long style, long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
	}
}
