package com.selderia.colortry.dialog;

import android.view.View;

/**
 * Close button listener; dismisses the feature dialog without any callback.
 */
class CustomiseFeatureDismissListener implements View.OnClickListener {
    final CustomiseFeatureDialog dialog;

    CustomiseFeatureDismissListener(CustomiseFeatureDialog customisefeaturedialog) {
        this.dialog = customisefeaturedialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
