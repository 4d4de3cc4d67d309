/*
 * Forwards a network result, cast to Boolean, to the activity's onPrepayResult, looking the
 * activity up through a weak reference when the response arrives.
 */
package com.selderia.colortry.activity;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;

import java.lang.ref.WeakReference;

class WeakNetResponseHandler implements ResponseCallback {
    final NativeActivity activity;
    final WeakReference activityRef;

    WeakNetResponseHandler(NativeActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onResponse(ApiRequest request, Object data, NetError error) {
        // The cast throws ClassCastException for non-Boolean data; null passes through as a null
        // Boolean.
        handleResponse(request, (Boolean) data, error);
    }

    public void handleResponse(ApiRequest request, Boolean succeeded, NetError error) {
        NativeActivity nativeActivity = (NativeActivity) this.activityRef.get();
        // Once the weak reference has been cleared, get returns null and the result is dropped.
        if (nativeActivity != null) {
            nativeActivity.onPrepayResult(request, succeeded, error);
        }
    }
}
