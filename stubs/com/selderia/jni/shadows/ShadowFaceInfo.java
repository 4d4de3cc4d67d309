/*
 * Robolectric shadow standing in for the native library (libMeituFDFA) behind com.selderia.jni.FaceInfo, which cannot
 * be had on the JVM. One detector context (handle 1) holds the faces the last ShadowFaceDetector.nativeFaceDetect
 * found: 106 landmarks in bitmap pixels. Register with instrumentedPackages "com.selderia.jni".
 */
package com.selderia.jni.shadows;

import com.selderia.jni.FaceInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(value = FaceInfo.class, isInAndroidSdk = false)
public class ShadowFaceInfo {

    static final int HANDLE = 1;

    // per face: 106 x,y pairs
    static final List<int[]> landmarks = new ArrayList<>();

    @Resetter
    public static synchronized void reset() {
        landmarks.clear();
    }

    @Implementation
    protected static int nativeCreate() {
        return HANDLE;
    }

    @Implementation
    protected static void nativeFinalize(int faceHandle) {
        // the detector context lives as long as the process
    }

    @Implementation
    protected static synchronized int nativeGetFaceCount(int faceHandle) {
        return faceHandle == HANDLE ? landmarks.size() : 0;
    }

    @Implementation
    protected static synchronized int[] nativeGetFaceLandMarks(int handle, int index) {
        // no face at that index: the landmark buffer stays zero, as the device's detector leaves it
        return index < landmarks.size() ? landmarks.get(index).clone() : new int[2 * FaceInfo.LANDMARK_COUNT];
    }
}
