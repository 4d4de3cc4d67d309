/*
 * Converts Chinese text using pinyin4j. toPinyin spells each Han character as lowercase pinyin
 * without tones, and toPinyinInitials keeps only the first letter of each. Both take the first
 * reading pinyin4j returns, so a character with several readings always gets its first one.
 */
package com.selderia.colortry.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    public static String toPinyin(String inputString) { 
    	HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V, the letter ü is written as v.
        format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
        String output = "";
        // Only the ends are trimmed, so inner spaces are kept.
        char[] input = inputString.trim().toCharArray();
        try {
            for (char curchar : input) {
                // Characters from U+4E00 to U+9FA5 are converted and all others are copied as they
                // are. Example: "王a" gives "wanga".
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output += temp[0];
                } else
                    output += java.lang.Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }
    
    /**
     * 获取汉字串拼音首字母，英文字符不变
     * @param inputStr 汉字串
     * @return 汉语拼音首字母
     */
    public static String toPinyinInitials(String inputStr) {
		StringBuffer buffer = new StringBuffer();
		char[] array = inputStr.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		for (char i : array) {
			// Non-ASCII characters are looked up, and a null result, as for symbols with no
			// pinyin, adds nothing.
			if (i > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(i, format);
					if (temp != null) {
						buffer.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				buffer.append(i);
			}
		}
		// Removing \W drops spaces and punctuation. Example: "张三 Li" first becomes "zs Li", then
		// "zsLi".
		return buffer.toString().replaceAll("\\W", "").trim();
	}
}
