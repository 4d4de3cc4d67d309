/*
 * Describes a makeup applicator by type code, description, image file and anchor point, and keeps
 * a table of nine built-in applicators that builtin looks up by type code.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class Applicator implements Serializable {
    public String name;
    public int type;
    public String image;
    public String desc;
    public float anchorX;
    public float anchorY;
    public String Id;

    /**
     * Ordered so the entry for type code t sits at index t - 1, from FoundationBrush (1) at index
     * 0 to TwoFinger (9) at index 8; each entry has a null Id and anchors at 0. builtin hands out
     * these shared instances, so writing to their public fields changes them for every later
     * caller.
     */
    public static final Applicator[] applicators = {new Applicator(Applicator.FoundationBrush, null, "粉底刷", "FoundationBrush.png"),
        new Applicator(Applicator.EyeShadowBrush, null, "眼影刷", "EyeShadowBrush.png"),
        new Applicator(Applicator.EyeLinerPen, null, "眼线笔", "EyeShadowBrush2.png"),
        new Applicator(Applicator.EyeLashCurler, null, "睫毛刷", "EyeLashCurler.png"),
        new Applicator(Applicator.BrowPowderBrush, null, "眉粉刷", "BrowPowderBrush.png"),
        new Applicator(Applicator.BlushBrush, null, "腮红刷", "FoundationBrush.png"),
        new Applicator(Applicator.LipPencil, null, "唇彩笔", "LipPencil.png"),
        new Applicator(Applicator.ThreeFinger, null, "三个指头", "ThreeFinger.png"),
        new Applicator(Applicator.TwoFinger, null, "两个指头", "TwoFinger.png")};

    /**
     * Shifts the code to a zero-based index, so EyeLinerPen (3) gives index 2; Unknown (0), Other
     * (10) and any code from 11 up fall outside 1 to 9 and return null.
     */
    public static final Applicator builtin(int type) {
        type --;
        if (type >= 0 && type < applicators.length) {
            return applicators[type];
        }

        return null;
    }

    public Applicator() {
        type = 0;
    }

    public Applicator(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Leaves anchorX and anchorY at 0.
     */
    public Applicator(int type, String Id, String desc, String image) {
        this.type = type;
        this.Id = Id;
        this.image = image;
        this.desc = desc;
    }

    /**
     * Leaves Id null.
     */
    public Applicator(int type, String desc, String image, float anchorX, float anchorY) {
        this.type = type;
        this.image = image;
        this.desc = desc;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    /**
     * Codes rise by one from Unknown = 0, so Other is 10 and BrightBrush is 13; inserting a
     * constant shifts every later code, and codes 1 to 9 must keep matching the applicators table
     * order.
     */
    public static final int Unknown = 0;
    public static final int FoundationBrush = Unknown + 1;
    public static final int EyeShadowBrush = FoundationBrush + 1;
    public static final int EyeLinerPen = EyeShadowBrush + 1;
    public static final int EyeLashCurler = EyeLinerPen + 1;
    public static final int BrowPowderBrush = EyeLashCurler + 1;
    public static final int BlushBrush = BrowPowderBrush + 1;
    public static final int LipPencil = BlushBrush + 1;
    public static final int ThreeFinger = LipPencil + 1;
    public static final int TwoFinger = ThreeFinger + 1;
    public static final int Other = TwoFinger + 1;
    public static final int EyeShadowBrushUp = Other +1;
    public static final int EyeShadowBrushDown = EyeShadowBrushUp + 1;
    public static final int BrightBrush = EyeShadowBrushDown + 1; //补光刷
}
