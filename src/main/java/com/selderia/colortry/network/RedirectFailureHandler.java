/*
 * Error handler for a request already retried after a redirect: it reports failure to the original
 * callback instead of following another redirect.
 */
package com.selderia.colortry.network;

class RedirectFailureHandler implements ErrorHandler {
    final RedirectHandler parent;
    RedirectFailureHandler(RedirectHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onError(MultipartApiRequest req, NetError err) {
        // ok, just fail it.
        if (parent.callback != null) {
            parent.callback.onResponse(parent.request, false, err);
        }
    }

}
