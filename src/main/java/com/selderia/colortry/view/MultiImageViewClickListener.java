/*
 * Forwards a click on the view it is attached to as a click on image index 0, but only when
 * MultiImageView has a listener.
 */
package com.selderia.colortry.view;

import android.view.View;

class MultiImageViewClickListener implements View.OnClickListener {
    final MultiImageView multiImageView;

    MultiImageViewClickListener(MultiImageView multiImageView) {
        this.multiImageView = multiImageView;
    }

    @Override
    public void onClick(View v) {
        if (multiImageView.listener != null) {
            multiImageView.listener.onImageClick(0);
        }
    }
}
