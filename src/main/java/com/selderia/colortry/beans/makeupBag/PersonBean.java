/*
 * Serializable entry carrying full and initial pinyin strings used for sorting.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;

/**
 * 按拼音排序的条目
 */
public class PersonBean implements Serializable {
    public String PinYin;
    public String FirstPinYin;

    public String getPinYin() {
        return PinYin;
    }

    public String getFirstPinYin() {
        return FirstPinYin;
    }
}
