/*
 * Adds an angle helper to GeometryUtil: it turns that class's slope into radians with Math.atan,
 * which keeps the result between -π/2 and π/2.
 */
package com.selderia.colortry.util;

/**
 * 几何工具，距离见 GeometryUtil
 */
public class GeometryUtils extends GeometryUtil {

    // 两点连线偏离竖直方向的角度（弧度）
    public static double angle(double x1, double y1, double x2, double y2) {
        return Math.atan(slope(x1, y1, x2, y2));
    }
}
