/*
 * One sample card: name, intro, price text and a Thumbnail image, plus the linked cosmetic id and
 * shade.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;

/**
 * 大牌小样
 *
 */

public class DayGrassBean implements Serializable {

    public String Id;
    public String name;
    public String intr;
    public String price;
    public Thumbnail image;
    public String cosmeticsId;
    public String colorName;
}
