/*
 * Turns a JSON alert request from the web page into an AlertBean and has NativeActivity show it.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selderia.colortry.nativeJs.bean.AlertBean;

/**
 * 提供自定义弹窗方法的桥接处理器
 * */
class AlertBridgeHandler implements BridgeHandler {

    final NativeActivity activity;

    AlertBridgeHandler(NativeActivity activity){
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        AlertBean bean = new Gson().fromJson(data, AlertBean.class);
        if (bean != null){
            // The callback is stored before switchAlert so the activity can answer the page later;
            // a newer request replaces a stored callback that was never answered.
            activity.alertCallback = function;
            activity.switchAlert(bean);
        }
    }
}
