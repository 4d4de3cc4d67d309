/*
 * Serializable index type entry with type, feature, English description and point strings, under a
 * fixed serialVersionUID.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class MakeupIndexTypeListEntry implements Serializable {
    public static final long serialVersionUID = 1L;
    public String type;
    public String feature;
    public String englishDesc;
    public String point;
}
