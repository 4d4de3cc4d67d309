/*
 * Turns flat face-point coordinates into flat triangle coordinates via MeituTriangulationUtil, and
 * swaps the red and blue bytes of packed pixels.
 */
package com.selderia.dynamicmakeup.util;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 三角剖分与像素格式转换（Java 实现）
 */
public class NativeUtil {

    /**
     * 由 106 个人脸点 (x0,y0,x1,y1,...) 生成三角剖分，每个三角形依次写入 ax,ay,bx,by,cx,cy
     */
    public static void nativeGenerateTriangulation(double[] points, double[] triangulation) {
        List<DoublePointEntity> pointList = new ArrayList<>();
        // Coordinates are read as x,y pairs, and a trailing unpaired value is ignored.
        for (int i = 0; i + 1 < points.length; i += 2) {
            pointList.add(new DoublePointEntity(points[i], points[i + 1]));
        }
        List<TriangleEntity> triangles = MeituTriangulationUtil.generateTriangulation(pointList);
        // Stops when the output array has no room for another full six-value triangle. Slots past
        // the last written triangle keep their previous contents.
        for (int i = 0; i < triangles.size() && i * 6 + 5 < triangulation.length; i++) {
            TriangleEntity t = triangles.get(i);
            triangulation[i * 6] = t.getA().getX();
            triangulation[i * 6 + 1] = t.getA().getY();
            triangulation[i * 6 + 2] = t.getB().getX();
            triangulation[i * 6 + 3] = t.getB().getY();
            triangulation[i * 6 + 4] = t.getC().getX();
            triangulation[i * 6 + 5] = t.getC().getY();
        }
    }

    /**
     * GL 读出的 RGBA 字节按 int 读取后红蓝对调，转成 Android 的 ARGB
     */
    public static void nativeABGRtoARGB(int[] src, int[] dst, int length) {
        for (int i = 0; i < length; i++) {
            int c = src[i];
            // Keeps alpha and green and swaps the low and high colour bytes, so 0xFF112233 becomes
            // 0xFF332211.
            dst[i] = (c & 0xFF00FF00) | ((c & 0xFF) << 16) | ((c >> 16) & 0xFF);
        }
    }
}
