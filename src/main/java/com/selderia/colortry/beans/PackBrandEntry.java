/*
 * Serializable pack brand entry with image, series and color names, and a boxed isRelation that
 * can be null.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

public class PackBrandEntry implements Serializable {

    public Thumbnail image;
    public Boolean isRelation;
    public String seriesName;
    public String colorName;

}
