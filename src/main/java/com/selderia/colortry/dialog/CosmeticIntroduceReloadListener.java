/*
 * Retry action for the introduction dialog's web page.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class CosmeticIntroduceReloadListener implements View.OnClickListener {
    final CosmeticIntroduceDialog dialog;

    CosmeticIntroduceReloadListener(CosmeticIntroduceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both the web view and the error layout are hidden first, so neither the old page nor the
        // error message shows while the page reloads.
        dialog.mWebView.setVisibility(View.GONE);
        dialog.loadErrorLayout.setVisibility(View.GONE);
        dialog.mWebView.reload();
    }
}
