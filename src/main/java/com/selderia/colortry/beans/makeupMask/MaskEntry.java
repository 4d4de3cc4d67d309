/*
 * Serializable makeup mask description: display data, type and blend settings, triangulation
 * versions with blank triangle indexes per face detector, colour points and runtime bitmaps.
 */
package com.selderia.colortry.beans.makeupMask;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

/**
 * 妆容蒙版
 */
public class MaskEntry implements Serializable {
    public String Id;
    public String name;
    public Thumbnail image;
    public int type; // 0/2颜色蒙版 1图片蒙版 3取原图颜色 4变形 5肤色填充
    public int maskType; // 混合方式
    public String transparency;
    public int color;

    /**
     * Boxed Integer, so null is possible as well as a version number.
     */
    public Integer dlibTriangulationVersion;
    public List<Integer> dlibBlankTriangulationIndexes;
    public Integer faceppTriangulationVersion;
    public List<Integer> faceppBlankTriangulationIndexes;
    public Integer meituTriangulationVersion;
    public List<Integer> meituBlankTriangulationIndexes;

    public String points; // 取色点
    public List<DoublePointEntity> pointsParsed;
    public DoublePointEntity pointParsed;
    public String myNewTriangulation; // 变形后的三角剖分

    public float alpha;
    /**
     * These bitmaps are transient, so they are not serialized and are null after deserialization.
     */
    public transient Bitmap bitmap;
    public transient Bitmap cachBitmap;
    public transient Bitmap shangGuangBitmap; // 上光蒙版
}
