/*
 * Lets the image loader pass each decoded bitmap to MultiImageView.scaleBitmap and use whatever
 * bitmap comes back, so resizing happens inside the loader's pipeline.
 */
package com.selderia.colortry.view;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class MultiImageBitmapProcessor implements BitmapProcessor {
    final MultiImageView multiImageView;

    MultiImageBitmapProcessor(MultiImageView multiImageView) {
        this.multiImageView = multiImageView;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return multiImageView.scaleBitmap(bitmap);
    }
}
