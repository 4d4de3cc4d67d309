package com.selderia.utils.drawing;

import android.graphics.PointF;

/**
 * Simple helpers for common point operations.
 */
public class PointMath {
    
    public static PointF translatePoint(PointF point, float dx, float dy) {
        return new PointF(point.x + dx, point.y + dy);
    }
    
    public static PointF scalePoint(PointF point, float scale) {
        return new PointF(point.x * scale, point.y * scale);
    }
    
    /**
     * The offset is applied before scaling. (1,1) with dx 1, dy 0 and scale 2 gives (4,2), while
     * scaleThenTranslate gives (3,2).
     */
    public static PointF translateThenScale(PointF point, float dx, float dy, float scale) {
        return new PointF((point.x + dx) * scale, (point.y + dy) * scale);
    }
    
    /** Scales the point, then offsets it by dx and dy. */
    public static PointF scaleThenTranslate(PointF point, float dx, float dy, float scale) {
        return new PointF(point.x * scale + dx, point.y * scale + dy);
    }

}
