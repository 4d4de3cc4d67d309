package com.selderia.colortry.util;

import android.graphics.PointF;

public class GeometryUtil {

    public static double distance(PointF a, PointF b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    // Ratio of the x difference to the y difference
    public static double slope(double x1, double y1, double x2, double y2) {
        // Equal y values give infinity, or NaN when the two points coincide.
        return (x2 - x1) / (y2 - y1);
    }

}
