/*
 * Receives a failed MultipartApiRequest together with its error converted to NetError.
 */
package com.selderia.colortry.network;

interface ErrorHandler {

    void onError(MultipartApiRequest req, NetError err);
}
