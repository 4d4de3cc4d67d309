/*
 * Bridges the Boolean from MultipartApiRequest to a ResponseCallback, adding a NetError on
 * failure.
 */
package com.selderia.colortry.network;

import com.android.volley.Response;

class VolleyResponseListener implements Response.Listener<Boolean> {

    
    final RequestManager manager;
    final ApiRequest request;
    final ResponseCallback<Boolean> callback;

    VolleyResponseListener(RequestManager manager,
            ApiRequest request,
            ResponseCallback<Boolean> callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void onResponse(Boolean response) {
        deliver(response);
    }

    public void deliver(Boolean response) {
        NetError e = null;

        if (!response) {
            // Status and errorMessage were set by parseResponse; e.g. status 5 with info x gives
            // NetError(5, x), while a failed parseData after status 0 gives code 0 and the default
            // message.
            e = new NetError(request.getStatus(), request.getErrorMessage());
        }

        if (callback != null) {
            callback.onResponse(request, response, e);
        }
    }


}
