/*
 * Holds only the callback interface that receives a finished Bitmap.
 */
package com.selderia.colortry.view.render;

import android.graphics.Bitmap;

/**
 * 拍照结果的回调：滤镜处理后的图片
 */
public class FilterRenderer {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
