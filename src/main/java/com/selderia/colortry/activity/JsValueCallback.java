/*
 * Receives the string result of a JavaScript evaluation and forwards it to handleValue, whose body
 * is empty.
 */
package com.selderia.colortry.activity;

import android.webkit.ValueCallback;

class JsValueCallback implements ValueCallback<String> {
    final H5Activity activity;

    JsValueCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        handleValue(value);
    }

    public void handleValue(String value) {
    }
}
