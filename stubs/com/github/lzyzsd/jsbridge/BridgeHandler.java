/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served.
 * A native handler of a named bridge call from the page: gets the data, answers through the function.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
