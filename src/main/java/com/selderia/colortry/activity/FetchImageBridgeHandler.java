/*
 * Starts an image pick for JavaScript. The parsed FetchImage request and the bridge callback are
 * stored on the activity before the camera or gallery opens, so they remain available after this
 * call returns.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.FetchImage;
import com.selderia.colortry.util.JsonUtil;

class FetchImageBridgeHandler implements BridgeHandler {
    final NativeActivity activity;

    FetchImageBridgeHandler(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        FetchImage fetchImage = JsonUtil.fromJson(data, FetchImage.class);
        if (fetchImage != null) {
            // Each stored request replaces any earlier pending one, so only the latest callback is
            // kept.
            this.activity.pendingImage = fetchImage;
            this.activity.imageCallback = function;
            // source type 1 takes a photo, anything else picks from the gallery
            if (1 == this.activity.pendingImage.sourceType) {
                // isFront is read only on the camera path, where it is passed to openCamera.
                boolean isFront = this.activity.pendingImage.isFront;
                this.activity.openCamera(isFront);
                return;
            }
            this.activity.openGallery();
        }
    }
}
