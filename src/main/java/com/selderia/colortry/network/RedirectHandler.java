/*
 * Default error handler for RequestManager.sendRequest. A 301 or 302 reply is retried once at the
 * Location header's address, using RedirectFailureHandler so a second redirect ends the chain; any
 * other error reaches the callback as a failure.
 */
package com.selderia.colortry.network;

import com.android.volley.NetworkResponse;

class RedirectHandler implements ErrorHandler {
    final RequestManager manager;
    final ApiRequest request;
    final ResponseCallback<Boolean> callback;

    RedirectHandler(RequestManager manager,
            ApiRequest request,
            ResponseCallback<Boolean> callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onError(MultipartApiRequest req, NetError err) {
        NetworkResponse response = err.networkResponse;

        // Errors without a response, such as timeouts, go straight to failure.
        if (response != null) {
            try {
                int code = response.statusCode;
                if (code == 301 || code == 302) {
                    // retry
                    MultipartApiRequest request = manager.createRequest(
                            this.request,
                            this.callback,
                            new RedirectFailureHandler(this));
                    // Any exception while building or queuing the retry is swallowed and the error
                    // is then reported as a failure below.
                    String location = response.headers.get("Location");
                    request.setRedirectUrl(location);
                    request.setShouldCache(true);
                    manager.requestQueue.add(request);
                    return;
                }
            } catch (Exception e) {
            }
        }

        // ok, just fail it.
        if (callback != null) {
            callback.onResponse(request, false, err);
        }
    }

}
