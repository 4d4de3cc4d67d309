/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served.
 * Receives the answer of a bridge call (native -> page answer, or page -> native answer).
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
