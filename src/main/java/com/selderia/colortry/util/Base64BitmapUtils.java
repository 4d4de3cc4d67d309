/*
 * Converts between Bitmap objects and Base64 text. Decoding turns a Base64 string into bytes and
 * then into a Bitmap. Encoding compresses a Bitmap to PNG bytes and Base64-encodes them.
 */
package com.selderia.colortry.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64BitmapUtils {
    
    /**
     * <p>
     * Description: Decode Base64 to Bitmap
     * </p>
     * 
     * @param base64
     * @return
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        
        Bitmap bmp = null;
        byte[] bytes = null;
        // Null or empty input skips decoding and returns null. A malformed Base64 string or bytes
        // that are not an image also end as null.
        if (!TextUtils.isEmpty(base64)) {
            try {
                bytes = Base64.decode(base64, Base64.DEFAULT);
                bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();// default: return null
            }
        }
        return bmp;
    }

    /**
     * <p>
     * Description: Bitmap to Base64
     * </p>
     */
    public static String encodeBitmapToBase64(Bitmap bitmap, int pnqQuality) {
        
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the compressor ignores the quality argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, pnqQuality, stream);
        byte[] bytes = stream.toByteArray();

        // DEFAULT breaks long output into lines, and decodeBase64Bitmap decodes with the same
        // flag.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
