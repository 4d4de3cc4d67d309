/*
 * Serializable brand entry. The display name and sort letter sit behind accessors, while the brand
 * fields are public.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;

/**
 * 按首字母排序的品牌
 */
public class SortModel implements Serializable {
    private String name;//显示名 (英文名 - 中文名)
    private String sortLetters;//首字母
    public String brandId;
    public String brandName;
    public String brandEname;
    /**
     * Boxed Boolean, so null is possible as well as true and false.
     */
    public Boolean isMine;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
