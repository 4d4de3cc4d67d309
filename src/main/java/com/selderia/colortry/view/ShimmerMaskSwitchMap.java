/*
 * Lookup tables that turn MaskAngle and MaskShape ordinals into case numbers starting at 1, for
 * switch statements over those enums. A slot left at 0 marks a constant with no mapping.
 */
package com.selderia.colortry.view;

/**
 * ShimmerFrameLayout的蒙层角度和形状到switch分支序号的映射
 */
class ShimmerMaskSwitchMap {
    static final int[] MASK_ANGLE_SWITCH = new int[ShimmerFrameLayout.MaskAngle.values().length];
    static final int[] MASK_SHAPE_SWITCH;

    static {
        // Each entry sits in its own try block. A constant missing at run time throws
        // NoSuchFieldError, which is swallowed, so only that slot stays 0 and the others are still
        // filled.
        try {
            MASK_ANGLE_SWITCH[ShimmerFrameLayout.MaskAngle.CW_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MASK_ANGLE_SWITCH[ShimmerFrameLayout.MaskAngle.CW_90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MASK_ANGLE_SWITCH[ShimmerFrameLayout.MaskAngle.CW_180.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MASK_ANGLE_SWITCH[ShimmerFrameLayout.MaskAngle.CW_270.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This is set inside the static block, after the angle table, because a static final field
        // must be assigned exactly once.
        MASK_SHAPE_SWITCH = new int[ShimmerFrameLayout.MaskShape.values().length];
        try {
            MASK_SHAPE_SWITCH[ShimmerFrameLayout.MaskShape.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MASK_SHAPE_SWITCH[ShimmerFrameLayout.MaskShape.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
