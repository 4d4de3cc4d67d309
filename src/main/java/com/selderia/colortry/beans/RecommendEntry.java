/*
 * Serializable recommended item: a name, a MakeUpIconEntry, one Thumbnail image and an int sort
 * value.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

public class RecommendEntry implements Serializable {
    public String Id;
    public String name;
    public MakeUpIconEntry makeupIcon;
    public Thumbnail image;
    public int sort;
}
