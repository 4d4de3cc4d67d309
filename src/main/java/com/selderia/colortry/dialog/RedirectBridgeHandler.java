/*
 * Handles the page's redirect request. It drops calls within one second of the last accepted one,
 * replies with the status JSON, and passes the parsed Redirect on to the dialog.
 */
package com.selderia.colortry.dialog;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.Redirect;
import com.selderia.colortry.util.JsonUtil;

class RedirectBridgeHandler implements BridgeHandler {

    final MirrorActionDialog dialog;

    RedirectBridgeHandler(MirrorActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // For calls at 0, 500 and 1200 ms, the second is dropped with no reply and the third is
        // accepted.
        if ((System.currentTimeMillis() - dialog.lastRedirectTime) < 1000) { // 防止高频重复跳转
            return;
        }
        // Stamped before parsing, so an unparseable payload still starts a new window and gets the
        // reply.
        dialog.lastRedirectTime = System.currentTimeMillis();
        Redirect redirectObj = JsonUtil.fromJson(data, Redirect.class);
        function.onCallBack(dialog.statusJson);
        if (null != redirectObj) {
            dialog.handleRedirect(redirectObj);
        }
    }
}
