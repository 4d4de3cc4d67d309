/*
 * Shows a fixed-size popup holding a JavaScript bridge web view and exposes two bridge calls to
 * the page. "bri_redirect" routes the app to a target built from the page's data, and
 * "bri_getConfig" returns configuration values. showDialog must be called first, because it
 * creates the AlertDialog, web view and error layout that the package's listener and handler
 * classes read through the package-private fields.
 */
package com.selderia.colortry.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.selderia.colortry.R;
import com.selderia.colortry.nativeJs.bean.Redirect;
import com.selderia.colortry.util.PushRouter;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

public class MirrorActionDialog extends Dialog {

    Context context;
    AlertDialog dialog;
    private ImageView cancelImage;
    private String url;
    private String cookieValue;
    private String appVersion;
    BridgeWebView webView;
    RelativeLayout loadErrorLayout;
    /**
     * Time of the last accepted redirect, in milliseconds; RedirectBridgeHandler uses it to ignore
     * calls less than one second apart.
     */
    long lastRedirectTime;
    /**
     * Prepared in loadPage as {"status":0} and sent back on each accepted redirect.
     */
    String statusJson;

    public MirrorActionDialog(String url, Context context) {
        super(context);
        this.context = context;
        this.url = url;
    }

    public void showDialog() {
        // The AlertDialog is what appears on screen; the cancel icon dismisses it, not this
        // Dialog.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is 310 by 410 dp, converted to pixels.
        layoutParams.width = ScreenUtil.dip2px(context, 310);
        layoutParams.height = ScreenUtil.dip2px(context, 410);
        window.setAttributes(layoutParams);

        window.setContentView(R.layout.mirror_action_dialog);

        webView = (BridgeWebView) window.findViewById(R.id.mirror_webview);
        cancelImage = (ImageView) window.findViewById(R.id.cancel_img);
        loadErrorLayout = (RelativeLayout) window.findViewById(R.id.layout_load_error);

        // Bridge messages that name no registered handler go to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pages are fetched from the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        cookieValue = SharedPrefs.getUserId(context);
        appVersion = SharedPrefs.getSoaId(context);

        loadPage();
        dialog.show();

        cancelImage.setOnClickListener(new MirrorDismissListener(this));
    }

    private void loadPage() {
        webView.setWebViewClient(new MirrorWebViewClient(this, webView, context));
        webView.loadUrl(url);
        Map data = new HashMap();
        data.put("status", 0);
        // Built once per load, so every redirect reply reuses the same string.
        statusJson = new Gson().toJson(data);
        registerRedirectHandler();
        registerConfigHandler();
    }

    public void registerConfigHandler() {
        webView.registerHandler("bri_getConfig", new ConfigBridgeHandler(this));
    }


    public void registerRedirectHandler() {
        webView.registerHandler("bri_redirect", new RedirectBridgeHandler(this));
    }

    public void handleRedirect(Redirect redirectObj) {
        // All values are strings; extra's id, url and pn are added only when they are non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("push_type", String.valueOf(redirectObj.type));
        if (null != redirectObj.extra) {
            if (!TextUtils.isEmpty(redirectObj.extra.id)) {
                params.put("push_id", String.valueOf(redirectObj.extra.id));
            }
            if (!TextUtils.isEmpty(redirectObj.extra.url)) {
                params.put("push_url", String.valueOf(redirectObj.extra.url));
            }
            if (!TextUtils.isEmpty(redirectObj.extra.pn)) {
                params.put("push_pn", String.valueOf(redirectObj.extra.pn));
            }
        }
        // For type 47, push_id is taken from extra.userId instead, replacing any id added above;
        // type 47 with id "5" and userId "9" sends push_id "9".
        if (47 == redirectObj.type) {
            if (null != redirectObj.extra) {
                params.put("push_id", String.valueOf(redirectObj.extra.userId));
            }

        }
        // The redirect's extra object is passed to PushRouter along with the string map.
        PushRouter.dispatch(context, params, true, redirectObj.extra);
    }
}
