package com.selderia.colortry.view.sortlist;

import com.selderia.colortry.util.PinyinUtils;

/**
 * 汉字转拼音（单例），用于品牌按首字母排序
 */
public class PinyinHelper {

	private static PinyinHelper instance;

	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}

	public String toPinyin(String text) {
		return PinyinUtils.toPinyin(text);
	}
}
