/*
 * Handles the web page's submitFromWeb call by logging the received data under the tag
 * MainActivity and replying through the bridge callback with a fixed text; the data is not
 * otherwise used.
 */
package com.selderia.colortry.activity;

import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 处理网页端的submitFromWeb调用
 * */
class SubmitFromWebHandler implements BridgeHandler {

    final NativeActivity activity;

    SubmitFromWebHandler(NativeActivity activity){
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.i("MainActivity", "handler = submitFromWeb, data from web = " + data);
        // 向web端返回响应
        function.onCallBack("submitFromWeb exe, response data \ufffd\ufffd\ufffd\ufffd from Java");
    }
}
