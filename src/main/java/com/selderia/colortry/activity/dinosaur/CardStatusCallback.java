/*
 * Stores the flip status for CardActivity and triggers a UI refresh. On success it writes
 * request.getData() into flipFinished and posts message 0 to the activity handler; otherwise it
 * shows an error toast.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.util.ToastUtils;

class CardStatusCallback implements ResponseCallback {

    final CardActivity activity;

    CardStatusCallback(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequest request, Object content, NetError error) {
        handleStatusResult(request, (Boolean) content, error);
    }

    public void handleStatusResult(ApiRequest request, Boolean result, NetError error) {
        if (result) {
            // The flag is written before sendEmptyMessage so the handler reads the new value, and
            // posting moves the view update onto the handler's thread.
            activity.flipFinished = (Boolean) request.getData();
            activity.handler.sendEmptyMessage(0);
        } else {
            ToastUtils.showVolleyErrorToast(activity.context, error);
        }
    }
}
