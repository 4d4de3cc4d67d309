package com.selderia.colortry.web;

import android.content.Intent;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

import static org.robolectric.Shadows.shadowOf;

/**
 * The page's side of the bridge in a NativeActivity (a WebView runs no JavaScript here): sends the URLs the
 * page's bridge script would navigate to, and reads what native loads back into the page.
 */
class BridgePage {

    final NativeActivity activity;
    final BridgeWebView webView;
    /**
     * Numbers this page's callback ids: cb_1, cb_2, and so on.
     */
    private int callbackNo;

    BridgePage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeActivity.class).putExtra("nativeUrl", url);
        activity = Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
        webView = (BridgeWebView) activity.findViewById(R.id.webView);
        // the page loads (what a WebView tells its client)
        shadow().getWebViewClient().onPageStarted(webView, url, null);
        shadow().getWebViewClient().onPageFinished(webView, url);
        idle();
    }

    ShadowWebView shadow() {
        return shadowOf(webView);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second later (redirects and modals ignore a call within a second of the last one). */
    static void later() {
        try {
            // 1100 ms clears the one-second guard with some margin for timing.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    static JSONObject json(String s) {
        try {
            return new JSONObject(s);
        } catch (Exception e) {
            throw new AssertionError(s, e);
        }
    }

    /** The page calls a native handler; returns its callback id. */
    String call(String handlerName, String data) {
        // Ids are unique per page, so an answer can be matched to its call.
        String callbackId = "cb_" + (++callbackNo);
        try {
            JSONObject message = new JSONObject().put("handlerName", handlerName).put("callbackId", callbackId);
            if (data != null) {
                message.put("data", data);
            }
            // The message goes URL-encoded after the bridge scheme, the form the client's
            // shouldOverrideUrlLoading receives.
            navigate(BridgeWebView.SCHEME + URLEncoder.encode(message.toString(), "UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return callbackId;
    }

    /** The page navigates (a bridge URL goes through the activity's WebViewClient, as a WebView hands it on). */
    void navigate(String url) {
        shadow().getWebViewClient().shouldOverrideUrlLoading(webView, url);
        idle();
    }

    /** The page calls a handler and native answers at once: the answer's data. */
    String ask(String handlerName, String data) {
        // Only works for handlers that answer within the single idle that call runs. Slower ones
        // need answer() with polling.
        return answer(call(handlerName, data));
    }

    /** The answer native sent back for the call, or null when the last message to the page is not it. */
    String answer(String callbackId) {
        JSONObject message = lastMessage();
        // Only the last loaded URL is read, so any later message into the page hides an earlier
        // answer, which then reads as null.
        if (message == null || !callbackId.equals(message.optString("responseId"))) {
            return null;
        }
        // A JSON null responseData returns null, not the text "null".
        return message.isNull("responseData") ? null : message.optString("responseData");
    }

    /** The last message native sent into the page, or null. */
    JSONObject lastMessage() {
        String url = shadow().getLastLoadedUrl();
        String head = "javascript:WebViewJavascriptBridge._handleMessageFromNative(JSON.parse(";
        if (url == null || !url.startsWith(head)) {
            return null;
        }
        try {
            // Drops the fixed head and the trailing "));", leaving a JS string literal.
            // JSONTokener unquotes it, and the result is parsed again as the message. For example,
            // JSON.parse("{\"responseId\":\"cb_1\"}")) gives {"responseId":"cb_1"}.
            String quoted = url.substring(head.length(), url.length() - "));".length());
            return new JSONObject((String) new JSONTokener(quoted).nextValue());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
