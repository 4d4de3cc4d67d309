/*
 * Serializable makeup icon with name, type, texture, show type, sort order and normal, show and
 * selected thumbnails.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

public class MakeUpIconEntry implements Serializable {

    public String name;
    public String type;
    public String texture;
    public String Id;
    public String showType;
    public int sort;
    public Thumbnail icon;
    public Thumbnail showIcon;
    public Thumbnail selectedIcon;

}
