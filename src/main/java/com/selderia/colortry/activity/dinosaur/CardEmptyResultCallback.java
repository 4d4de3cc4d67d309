/*
 * Network callback for CardActivity that forwards the request to handleEmptyResult, where the only
 * test is request.getStatus() against 0.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;

class CardEmptyResultCallback implements ResponseCallback {

    final CardActivity activity;

    CardEmptyResultCallback(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequest request, Object content, NetError error) {
        // The cast throws ClassCastException if content is not a Boolean.
        handleEmptyResult(request, (Boolean) content, error);
    }

    public void handleEmptyResult(ApiRequest request, Boolean result, NetError error) {
        if (request.getStatus() == 0) {

        }
    }
}
