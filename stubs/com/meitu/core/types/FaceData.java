/*
 * Stand-in for the Meitu SDK's com.meitu.core.types.FaceData (not served), under the SDK's real names (ProGuard
 * names: f() = getFaceCount(), a(int, int) = getFaceLandmark(faceIndex, type)). Holds what the FaceDetector
 * stand-in found; type 2 (LANDMARK_TYPE_EXT) gives the 45 EXT points in frame pixels.
 */
package com.meitu.core.types;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class FaceData {

    public static final int LANDMARK_TYPE_EXT = 2;

    private final List<ArrayList<PointF>> faces;

    public FaceData(List<ArrayList<PointF>> faces) {
        this.faces = faces;
    }

    public int getFaceCount() {
        return faces.size();
    }

    public ArrayList<PointF> getFaceLandmark(int faceIndex, int type) {
        if (type != LANDMARK_TYPE_EXT || faceIndex < 0 || faceIndex >= faces.size()) {
            return null;
        }
        ArrayList<PointF> copy = new ArrayList<>();
        for (PointF p : faces.get(faceIndex)) {
            copy.add(new PointF(p.x, p.y));
        }
        return copy;
    }
}
