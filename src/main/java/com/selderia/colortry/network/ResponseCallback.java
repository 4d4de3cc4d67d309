package com.selderia.colortry.network;

/**
 * Interface to handle response.
 *
 */
public interface ResponseCallback<T> {
    /**
     * error is null only when response is true. Otherwise it carries the server status and message
     * or the wrapped transport error.
     */
    void onResponse(ApiRequest request, T response, NetError error);
}
