/*
 * Maps WaveView.ShapeType ordinals to switch case numbers, CIRCLE to 1 and SQUARE to 2. Other
 * constants stay 0, and a missing constant is skipped through the caught NoSuchFieldError.
 */
package com.selderia.colortry.view;

/***
 *
 * WaveView形状类型到switch分支序号的映射
 *
 */
class WaveShapeSwitchMap {
    static final int[] SHAPE_TYPE_SWITCH = new int[WaveView.ShapeType.values().length];

    static {
        try {
            SHAPE_TYPE_SWITCH[WaveView.ShapeType.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SHAPE_TYPE_SWITCH[WaveView.ShapeType.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
