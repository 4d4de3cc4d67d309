/*
 * Orders PersonBean entries for a list sorted by pinyin. Entries whose first pinyin starts with a
 * letter from A to Z come before all others, and within each group entries compare by their full
 * pinyin string.
 */
package com.selderia.colortry.util;

import com.selderia.colortry.beans.makeupBag.PersonBean;

import java.util.Comparator;

//比较类，实现Comparator接口，重写其中的compare()方法
public class PersonPinyinComparator implements Comparator{
	public int compare(Object arg0, Object arg1){
		// As a raw Comparator, it fails with ClassCastException on arguments that are not
		// PersonBean.
		PersonBean bean1=(PersonBean)arg0;
		PersonBean bean2=(PersonBean)arg1;
		return compareByPinyin(bean1,bean2);
	}
	
    /**
     * 根据拼音排序
     * @param bean1 第一个联系人信息实体
     * @param bean2 第二个联系人信息实体
     * @return 比较结果 
     */
    public int compareByPinyin(PersonBean bean1,PersonBean bean2){
        return comparePinyinKey(bean1,bean2);
    }
    
    /**
     * 比较拼音键
     * @param bean1 第一个联系人信息实体
     * @param bean2 第二个联系人信息实体
     * @return 比较结果
     */
    private int comparePinyinKey(PersonBean bean1,PersonBean bean2){
        String pinyinKey1=bean1.getFirstPinYin().toUpperCase();
        String pinyinKey2=bean2.getFirstPinYin().toUpperCase();
        // Each bean's first pinyin must be non-null and non-empty for charAt(0).
        char ch1=pinyinKey1.charAt(0);
        char ch2=pinyinKey2.charAt(0);
        // Example: first pinyin "zhang" against "#" compares 'Z' with '#', so the result is -1 and
        // the letter entry sorts first.
        if(ch1>='A' && ch1<='Z'){
            if(ch2>='A' && ch2<='Z'){
                return bean1.getPinYin().compareTo(bean2.getPinYin());
            }else{
                return -1;
            }
        }else{
            if(ch2>='A' && ch2<='Z'){
                return 1;
            }else{
                return bean1.getPinYin().compareTo(bean2.getPinYin());
            }
        }
    }
    
	
}
