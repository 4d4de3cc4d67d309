package com.selderia.colortry.dialog;

import android.view.View;

class CosmeticIntroduceReloadListener implements View.OnClickListener {
    final CosmeticIntroduceDialog dialog;

    CosmeticIntroduceReloadListener(CosmeticIntroduceDialog cosmeticintroducedialog) {
        this.dialog = cosmeticintroducedialog;
    }

    @Override
    public void onClick(View view) {
        dialog.mWebView.setVisibility(8);
        dialog.loadErrorLayout.setVisibility(8);
        dialog.mWebView.reload();
    }
}
