/*
 * When the alert's confirm button is clicked, calls the JavaScript handler named by the
 * AlertBean's confirmMethod through the activity's web view.
 */
package com.selderia.colortry.activity;

import android.content.DialogInterface;

import com.selderia.colortry.nativeJs.bean.AlertBean;

class AlertConfirmListener implements DialogInterface.OnClickListener {
    final NativeActivity activity;
    final AlertBean alertBean;

    AlertConfirmListener(NativeActivity activity, AlertBean alertBean) {
        this.activity = activity;
        this.alertBean = alertBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fixed string is the payload sent to JavaScript; the reply goes to an
        // AlertConfirmCallback, which discards it.
        this.activity.webView.callHandler(this.alertBean.confirmMethod, "data from Java", new AlertConfirmCallback(this));
    }
}
