/*
 * Receives the JavaScript reply to an alert's confirm handler and ignores it; the stored parent
 * listener is never read.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class AlertConfirmCallback implements CallBackFunction {
    final AlertConfirmListener parent;

    AlertConfirmCallback(AlertConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCallBack(String data) {
    }
}
