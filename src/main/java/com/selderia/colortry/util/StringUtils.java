/*
 * Null-tolerant string helpers: locale-independent upper-casing, masking the middle of a phone
 * number, and appending non-empty query parameters to a URL.
 */
package com.selderia.colortry.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 字符串处理
 */
public class StringUtils {

	public static String toUpperCaseAll(String str) {
		// Locale.US keeps the mapping fixed, so "i" always becomes "I", even on a device set to
		// Turkish.
		return str == null ? null : str.toUpperCase(Locale.US);
	}

	/**
	 * 手机号中间四位隐藏：138****0000
	 */
	public static String maskPhone(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		// For "13812345678" this yields "138" + "****" + "5678"; longer input keeps everything
		// from index 7 onward.
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * 在链接后补上会员及来源参数
	 */
	public static String fillTemplateBasic(String url, String memberId, String sourcePage, String subtitle, String linkMore) {
		String[] names = {"memberId", "sourcePage", "subtitle", "linkMore"};
		String[] values = {memberId, sourcePage, subtitle, linkMore};
		Uri.Builder builder = Uri.parse(url).buildUpon();
		for (int i = 0; i < names.length; i++) {
			if (!TextUtils.isEmpty(values[i])) {
				// Null or empty values are skipped. The rest are appended in the fixed order
				// memberId, sourcePage, subtitle, linkMore, and Uri.Builder encodes them.
				builder.appendQueryParameter(names[i], values[i]);
			}
		}
		return builder.toString();
	}
}
