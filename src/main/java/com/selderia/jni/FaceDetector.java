/*
 * Loads two native libraries when the class is first used, then forwards initialisation and
 * detection to native code. Detection first constructs a FaceInfo, then hands that instance's
 * native handle to the native detector, so results are read afterwards through FaceInfo's static
 * getters.
 */
package com.selderia.jni;

import android.content.Context;
import android.graphics.Bitmap;

public class FaceDetector {
	
	static {
        // A load failure is only printed, so the class still initialises and later native calls
        // throw UnsatisfiedLinkError instead.
        try {
            System.loadLibrary("MeituFDFA");
            System.loadLibrary("mtfilter");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public static boolean initFace(Context context) throws RuntimeException {
        boolean result = false;
		try {
			// Only Exception is caught; an Error such as UnsatisfiedLinkError passes through, and
			// any caught failure leaves the result false.
			result = nativeFaceInit(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return result;
    }

    public static FaceInfo detectFace(Bitmap bitmap) {
    	FaceInfo faceInfo = new FaceInfo();
        // The constructor above has just stored its own handle in the static faceHandle, so this
        // passes the new instance's handle.
        nativeFaceDetect(bitmap, FaceInfo.faceHandle);
        return faceInfo;
    }
    
    private static native boolean nativeFaceInit(Context context);

    private static native boolean nativeFaceDetect(Bitmap bitmap, int faceHandle);

}
