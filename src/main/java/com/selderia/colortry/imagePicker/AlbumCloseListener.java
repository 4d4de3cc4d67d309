/*
 * Click handler that closes the album activity it was built with by finishing that activity.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class AlbumCloseListener implements View.OnClickListener {
    final MPhotoAssetsActivity activity;

    AlbumCloseListener(MPhotoAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
