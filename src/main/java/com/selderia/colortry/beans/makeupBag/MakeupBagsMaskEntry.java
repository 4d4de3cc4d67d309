/*
 * Mask definition for a makeup method: image, type codes, a transparency string and an int color.
 * For each of three providers, it also holds a triangulation version and a list of blank
 * triangulation indexes.
 */
package com.selderia.colortry.beans.makeupBag;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class MakeupBagsMaskEntry implements Serializable{
    /*
     * _id : string
     * name : string
     * image : Thumbnail,
     * type : 1,
     * eyeClosed : true,
     * transparency : string
     * maskType : 1,
     * color : string }
     */
    public transient Bitmap saveBitmap;
    public String Id;
    public String name;
    public Thumbnail image;
    public Integer type; //1彩妆2口部3眼妆4眉妆5鼻梁
    public Integer maskType;
    public String transparency;

    /**
     * Primitive int, so it reads 0 when never set, unlike the boxed Integer fields, which stay
     * null.
     */
    public int color;

    public Integer dlibTriangulationVersion;

    public List<Integer> dlibBlankTriangulationIndexes;

    public Integer faceppTriangulationVersion;

    public List<Integer> faceppBlankTriangulationIndexes;

    public Integer meituTriangulationVersion;

    public List<Integer> meituBlankTriangulationIndexes;

}
