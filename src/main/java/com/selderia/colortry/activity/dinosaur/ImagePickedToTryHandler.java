/*
 * Image-picker callback that opens TryToMakeUpActivity with the picked photo. The photo goes
 * through TryToMakeUpActivity's static pendingBitmap field. The Intent carries the static-mode
 * flag set to true and the colors currently held in
 * BagsCosmeticDetailActivity.selectedColorEntities.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.imagePicker.ImagePickerCallback;
import com.selderia.colortry.util.ColorTryConstants;

import java.io.Serializable;

class ImagePickedToTryHandler implements ImagePickerCallback, Serializable {

    @Override
    public void onImagePicked(Activity activity, Bitmap photo, boolean isCameraImage, Object param) {
        Intent intent = new Intent(activity, TryToMakeUpActivity.class);

        TryToMakeUpActivity.pendingBitmap = photo;
        intent.putExtra(ColorTryConstants.isStaticKey, true);
        // The shared selection list is cast to Serializable for the extra, so its runtime type
        // must implement Serializable or the cast throws.
        intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) BagsCosmeticDetailActivity.selectedColorEntities);
        activity.startActivity(intent);
    }

}
