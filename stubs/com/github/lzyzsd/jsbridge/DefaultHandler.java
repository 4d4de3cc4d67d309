/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served.
 * Handler for messages the page sends without a handler name: answers with an empty JSON object.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    public DefaultHandler() {
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Answers "{}"; JsBridge's DefaultHandler answers "DefaultHandler response data".
        if (function != null) {
            function.onCallBack("{}");
        }
    }
}
