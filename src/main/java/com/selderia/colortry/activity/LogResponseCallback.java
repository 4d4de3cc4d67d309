/*
 * Logs the JavaScript reply to a native-to-JS call at info level under the MainActivity tag, with
 * no further handling.
 */
package com.selderia.colortry.activity;

import android.util.Log;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class LogResponseCallback implements CallBackFunction {
    final NativeActivity activity;

    LogResponseCallback(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String data) {
        Log.i("MainActivity", "reponse data from js " + data);
    }
}
