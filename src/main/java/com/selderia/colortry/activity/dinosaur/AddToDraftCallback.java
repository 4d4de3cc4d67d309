/*
 * Network callback for TryToMakeUpActivity. onResponse casts the content to Boolean and passes it
 * on to showAddResult, which picks a toast from the request status.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.util.ToastUtils;

class AddToDraftCallback implements ResponseCallback {

    final TryToMakeUpActivity activity;

    AddToDraftCallback(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequest request, Object content, NetError error) {
        showAddResult(request, (Boolean) content, error);
    }

    public void showAddResult(ApiRequest request, Boolean result, NetError error) {
        TryToMakeUpActivity target = activity.selfReference.get();
        // The branch is chosen by request.getStatus(), not by the result flag. Status 0 shows the
        // added-to-draft confirmation; any other status shows an error toast built from error.
        if (request.getStatus() == 0) {
            ToastUtils.showTextToast(activity.context, "已加入草单");
        } else {
            ToastUtils.showVolleyErrorToast(activity.context, error);
        }
    }
}
