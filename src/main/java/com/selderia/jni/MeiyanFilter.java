/*
 * Forwards a bitmap and five tuning values unchanged to the native nativeSkinDenoise routine and
 * returns its boolean result; it loads no library itself.
 */
package com.selderia.jni;

import android.graphics.Bitmap;

public class MeiyanFilter {
	
    public static boolean denoise(Bitmap bitmap, int para1, int para2, float para3, float para4, boolean para5) {
    	return nativeSkinDenoise(bitmap, para1, para2, para3, para4, para5);
    }
    
    private static native boolean nativeSkinDenoise(Bitmap bitmap, int para1, int para2, float para3, float para4, boolean para5);

}
