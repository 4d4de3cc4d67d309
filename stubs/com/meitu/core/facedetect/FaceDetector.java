/*
 * Stand-in for the Meitu face-detection SDK's com.meitu.core.facedetect.FaceDetector (jar + native libraries, not
 * served), under the SDK's real names (ProGuard names: a() = instance(), a(Context) = faceDetect_init(Context),
 * a(byte[], int, int, int, boolean) = faceDetect_NV21(...)). It acts like the device detector: after init it finds
 * faces in the NV21 preview frame by the plain rule of SkinFaceRule and reports their 45 EXT points in frame pixels.
 */
package com.meitu.core.facedetect;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.meitu.core.types.FaceData;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    private static FaceDetector instance;

    private boolean initialized;

    public static synchronized FaceDetector instance() {
        if (instance == null) {
            instance = new FaceDetector();
        }
        return instance;
    }

    public boolean faceDetect_init(Context context) {
        initialized = context != null;
        return initialized;
    }

    /** Faces of an NV21 frame; orientation = clockwise angle at which faces lie in it. Null before init. */
    public FaceData faceDetect_NV21(byte[] nv21, int width, int height, int orientation, boolean mirror) {
        if (!initialized || nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return null;
        }
        List<ArrayList<PointF>> faces = new ArrayList<>();
        for (RectF box : SkinFaceRule.findFacesNV21(nv21, width, height)) {
            faces.add(SkinFaceRule.extPoints(box, orientation, width, height));
        }
        return new FaceData(faces);
    }
}
