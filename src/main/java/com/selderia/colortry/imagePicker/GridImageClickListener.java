/*
 * Click handler for one album grid cell. It loads the cell's file into a bitmap through ImageUtil,
 * then forwards that bitmap, the open-eyes flag and the words value of the album activity to that
 * activity's selection callback.
 */
package com.selderia.colortry.imagePicker;

import android.graphics.Bitmap;
import android.view.View;

import com.selderia.colortry.util.ImageUtil;

class GridImageClickListener implements View.OnClickListener {
    final MPhotoAssetsActivity.GridAdapter adapter;
    final String filePath;

    GridImageClickListener(MPhotoAssetsActivity.GridAdapter adapter, String filePath) {
        this.adapter = adapter;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ImageUtil.loadOrientedBitmap(adapter.activity, filePath);

        // The callback comes from the album activity and may be null; in that case the tap only
        // loads the image.
        if (adapter.activity.photoSelListener != null) {
            adapter.activity.photoSelListener.onImagePicked(
                    adapter.activity, bitmap,
                    adapter.activity.isOpenEye,
                    adapter.activity.words);
        }
    }
}
