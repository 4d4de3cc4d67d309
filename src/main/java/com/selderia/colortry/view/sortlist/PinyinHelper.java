/*
 * getInstance creates one shared instance on first use and is synchronized, so concurrent first
 * calls cannot create two.
 */
package com.selderia.colortry.view.sortlist;

import com.selderia.colortry.util.PinyinUtils;

/**
 * 汉字转拼音（单例，toPinyin 见 PinyinUtils），用于品牌按首字母排序
 */
public class PinyinHelper extends PinyinUtils {

	private static PinyinHelper instance;

	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}
}
