/*
 * Serializable makeup icon as listed in Lesson.makeupIcons, adding colors, cosmetics pack type,
 * pack brands, recommendations, sections and range colors.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MakeupIconBean implements Serializable {
    /**
     * Same icon fields as MakeUpIconEntry except type.
     */
    public String name;
    public String texture;
    public String Id;
    public String showType;
    public int sort;
    public Thumbnail icon;
    public Thumbnail showIcon;
    public Thumbnail selectedIcon;

    public List<ColorEntry> colorList;
    public String cosmeticsPackType;
    public ArrayList<PackBrandEntry> packBrandList;
    public List<RecommendEntry> recommendList;
    public List<Section> sections;
    public List<String> rangeColorList;
}
