/*
 * Robolectric shadow standing in for the native library (libMeituFDFA) behind com.selderia.jni.FaceDetector, which
 * cannot be had on the JVM. Acts like the device detector: finds the faces of a Bitmap by the plain rule of
 * com.meitu.core.facedetect.SkinFaceRule and gives each the 106 landmarks (Meitu-106 layout, bitmap pixels) that
 * MeituTriangulationUtil.parsePointList builds from its 45 points. Register with instrumentedPackages "com.selderia.jni".
 */
package com.selderia.jni.shadows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.meitu.core.facedetect.SkinFaceRule;
import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.dynamicmakeup.util.MeituTriangulationUtil;
import com.selderia.jni.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(value = FaceDetector.class, isInAndroidSdk = false)
public class ShadowFaceDetector {

    private static boolean initialized;

    @Resetter
    public static void reset() {
        initialized = false;
    }

    @Implementation
    protected static boolean nativeFaceInit(Context context) {
        initialized = context != null;
        return initialized;
    }

    @Implementation
    protected static boolean nativeFaceDetect(Bitmap bitmap, int faceHandle) {
        synchronized (ShadowFaceInfo.class) {
            ShadowFaceInfo.landmarks.clear();
            if (!initialized || bitmap == null || faceHandle != ShadowFaceInfo.HANDLE) {
                return false;
            }
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (RectF box : SkinFaceRule.findFaces(pixels, width, height)) {
                List<Point> ext = new ArrayList<>();
                for (PointF p : SkinFaceRule.extPoints(box, 0, width, height)) {
                    ext.add(new Point(Math.round(p.x), Math.round(p.y)));
                }
                List<DoublePointEntity> marks = MeituTriangulationUtil.parsePointList(ext);
                int[] flat = new int[marks.size() * 2];
                for (int i = 0; i < marks.size(); i++) {
                    flat[2 * i] = marks.get(i).getRoundX();
                    flat[2 * i + 1] = marks.get(i).getRoundY();
                }
                ShadowFaceInfo.landmarks.add(flat);
            }
            return !ShadowFaceInfo.landmarks.isEmpty();
        }
    }
}
