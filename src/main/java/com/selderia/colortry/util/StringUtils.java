package com.selderia.colortry.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 字符串处理
 */
public class StringUtils {

	public static String toUpperCaseAll(String str) {
		return str == null ? null : str.toUpperCase(Locale.US);
	}

	/**
	 * 手机号中间四位隐藏：138****0000
	 */
	public static String maskPhone(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * 在链接后补上会员及来源参数
	 */
	public static String fillTemplateBasic(String url, String memberId, String sourcePage, String subtitle, String linkMore) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		appendParam(sb, "memberId", memberId);
		appendParam(sb, "sourcePage", sourcePage);
		appendParam(sb, "subtitle", subtitle);
		appendParam(sb, "linkMore", linkMore);
		return sb.toString();
	}

	private static void appendParam(StringBuilder sb, String name, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		sb.append(sb.indexOf("?") < 0 ? '?' : '&');
		try {
			sb.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			sb.append(name).append('=').append(value);
		}
	}
}
