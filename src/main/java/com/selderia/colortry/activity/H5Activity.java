/*
 * Hosts a full-screen WebView that loads the URL passed in the "h5Url" extra and adds a title bar
 * with either a share button or a refresh button. The page can push share data through the
 * "androidClient" JavaScript bridge, and the share dialog sends that data to friends or circle
 * through ShareManager. In coupon mode, the page's checkin() and checkout() functions run on
 * resume, pause and destroy. File-chooser results return through onActivityResult to the pending
 * WebView callbacks. Back first walks the web history, but on a path opened from the splash ad it
 * sends a logged-out user to login.
 */
package com.selderia.colortry.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.AuthCallback;
import com.selderia.colortry.util.Base64BitmapUtils;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ShareManager;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.util.UriPathUtil;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public class H5Activity extends Activity implements View.OnClickListener {

    ProgressBar progressBar;
    WebView webView;
    private String h5Url;
    private String shareUrl;
    private ImageButton shareButton;
    private RelativeLayout titleBar;
    private ImageView finishButton;
    TextView titleView;

    private LinearLayout shareFriendLayout;//分享到好友
    private LinearLayout shareCircleLayout;//分享到朋友圈

    RelativeLayout errorLayout;
    private Button reloadButton;
    private ImageButton refreshButton;
    private boolean showShareButton;//标题栏是否显示分享按钮
    /**
     * Held weakly, so it can be cleared at any time; shareTo falls back to shareLogo when it is.
     */
    private WeakReference<Bitmap> shareBitmap;//分享图标
    /**
     * The strong reference keeps the default bitmap alive, so shareBitmap's initial weak reference
     * cannot be cleared while this activity exists.
     */
    private Bitmap shareLogo;//默认分享图标

    /**
     * When true, the title bar is not filled from the "title" extra.
     */
    boolean fetchTitle;

    public static final int REQUEST_LOLLIPOP_FILE = 1;
    private static final int REQUEST_FILE = 2;
    /**
     * Only one of these two callbacks is pending per request. Each is set to null once it has been
     * answered.
     */
    ValueCallback<Uri> singleFileCallback;
    ValueCallback<Uri[]> multiFileCallback;
    String cameraUri;

    String pageTitle;
    String shareDesc;

    boolean couponMode;//优惠券mode
    /**
     * Created when the activity is constructed on the main thread, so messages sent to it from the
     * JavaScript bridge thread are handled on the UI thread.
     */
    Handler handler = new H5Handler(this);
    Dialog shareDialog;
    private View shareView;
    private String shareType;
    String openTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent mPushAgent=PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        setContentView(R.layout.activity_h5);
        h5Url = this.getIntent().getStringExtra("h5Url");
        openTag = getIntent().getStringExtra("open_tag");
        showShareButton = this.getIntent().getBooleanExtra("isTips", false);
        fetchTitle = this.getIntent().getBooleanExtra("isGetH5Title", false);
        couponMode = this.getIntent().getBooleanExtra("isCoupon", false);
        ToastUtils.logVerbose("================================= H5Activity: " + h5Url);
        pageTitle = this.getIntent().getStringExtra("title");
        pageTitle = pageTitle == null ? "" : pageTitle;
        shareType = this.getIntent().getStringExtra("shareType");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
        shareLogo = bitmap;
        shareBitmap = new WeakReference<Bitmap>(bitmap);
        // Until the page supplies its own share data, shares point at the loaded URL.
        shareUrl = h5Url;
        initViews();
        // Computed after initViews. It is ready before onResume, the first place syncCheckState
        // reads it.
        sdkVersion = getSdkVersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE) {
            if (singleFileCallback != null) {
                Uri filePath = null;
                if (data != null && resultCode == RESULT_OK) {
                    filePath = data.getData();
                }
                if (filePath != null) {
                    String path = UriPathUtil.getPath(this, filePath);
                    if (!TextUtils.isEmpty(path)) {
                        filePath = Uri.parse("file:///" + path);
                    }
                }
                singleFileCallback.onReceiveValue(filePath);
                singleFileCallback = null;
            }
        } else if (requestCode == REQUEST_LOLLIPOP_FILE && multiFileCallback != null) {
            Uri[] result = null;
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    if (cameraUri != null) {
                        result = new Uri[]{Uri.parse(cameraUri)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            multiFileCallback.onReceiveValue(result);
            multiFileCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViews() {
        titleBar = (RelativeLayout) findViewById(R.id.h5_title_bar);
        titleBar.setVisibility(View.VISIBLE);
        finishButton = (ImageView) findViewById(R.id.img_finish);
        titleView = (TextView) findViewById(R.id.text_title);

        // When fetchTitle is true, the title is left empty here instead of showing the passed
        // title.
        if (!fetchTitle) {
            titleView.setText(pageTitle);
        }
        shareButton = (ImageButton) findViewById(R.id.img_share);
        errorLayout = (RelativeLayout) findViewById(R.id.layout_load_error);
        reloadButton = (Button) findViewById(R.id.error_page_reload);
        refreshButton = (ImageButton) findViewById(R.id.img_refresh);
        refreshButton.setOnClickListener(this);

        reloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        shareView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        shareFriendLayout = (LinearLayout) shareView.findViewById(R.id.share_to_friend);
        shareCircleLayout = (LinearLayout) shareView.findViewById(R.id.share_to_circle);
        shareDialog = DialogUtils.createDialog(this, shareView, Gravity.BOTTOM, 0, 0);
        shareFriendLayout.setOnClickListener(this);
        shareCircleLayout.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

        // The share and refresh buttons are exclusive: exactly one of them is made visible.
        if (showShareButton) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            refreshButton.setVisibility(View.VISIBLE);
        }

        finishButton.setOnClickListener(new H5CloseClickListener(this));
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setBuiltInZoomControls(false);

        // Appends the app version name and the UMENG_CHANNEL metadata to the default user agent,
        // so the server can tell in-app requests from browser requests.
        settings.setUserAgentString(settings.getUserAgentString()+";mdjh5appV2/"+ScreenUtil.getVersionName(this)+";Channel/"+ScreenUtil.getMetaData(this, "UMENG_CHANNEL"));
        settings.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", 0).getPath());

        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setDownloadListener(new H5DownloadListener(this));
        webView.setWebChromeClient(new H5ChromeClient(this));

        // 注入js函数监听
        webView.addJavascriptInterface(this, "androidClient");
        // Only methods annotated with @JavascriptInterface, setShareInfo and updateShareInfo here,
        // can be reached from page script on API 17 and later.
        webView.loadUrl(h5Url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onResume() {
        super.onResume();
        if (couponMode) {
            // Tells the coupon page the user is back; onPause and onDestroy send the matching
            // checkout.
            syncCheckState(true);
        }

        AnalyticsHelper.getInstance().onResume(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onPause() {
        if (couponMode) {
            syncCheckState(false);
        }

        AnalyticsHelper.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_share:
                // A shareType of "1" lets the page drive sharing through its androidShare()
                // function. Any other value resets the share URL to the loaded page and opens the
                // native dialog, which replaces any URL the page set earlier.
                if (!TextUtils.isEmpty(shareType) && "1".equals(shareType)) {
                    triggerShare();
                } else {
                    shareUrl = h5Url;
                    shareDialog.show();
                }
                break;
            case R.id.img_refresh:
            case R.id.error_page_reload:
                // Both the page and the error layout are hidden while reloading.
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                webView.reload();
                break;
            case R.id.share_to_friend:
                shareTo(0);
                break;
            case R.id.share_to_circle:
                shareTo(1);
                break;
            default:
                break;
        }
    }

    /**
     * A shareTarget of 0 shares to friends and 1 to the circle, matching the two dialog rows. The
     * icon is scaled to 150×150 before it is passed on. If both the weak bitmap and the default
     * logo are null, the dialog closes and nothing is shared.
     */
    private void shareTo(int shareTarget) {
        shareDialog.dismiss();
        Bitmap bitmap = shareBitmap.get();
        if (bitmap == null) {
            bitmap = shareLogo;
        }
        if (bitmap != null) {
            Bitmap b = ImageUtil.scaleBitmapTo(bitmap, 150, 150);
            ShareManager.getInstance().shareWebPage(this, new ShareResultListener(this), shareUrl, pageTitle, shareDesc, b, shareTarget);
        }
    }

    //分享结果回调的监听器
    private class ShareResultListener implements AuthCallback {
        WeakReference<H5Activity> activityRef;

        public ShareResultListener(H5Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(boolean result, NetError error, Object obj) {
            H5Activity activity = activityRef.get();
            if (activity != null) {
                if (result) {
                    ToastUtils.showTextToast(activity, "分享成功");
                } else {
                    if (error != null) {
                        if (-4 == error.getCode()) {
                            ToastUtils.showTextToast(activity, "授权失败");
                        } else if (-2 == error.getCode()) {
                            ToastUtils.showTextToast(activity, "分享取消");
                        }
                    }
                }
            }
        }
    }


    @JavascriptInterface
    public void setShareInfo(String base64Url, String title, String desc, String url) {
        if (!TextUtils.isEmpty(base64Url)) {
            // Skips past the data-URI prefix: for "data:image/png;base64,AAAA", indexOf returns
            // 15, and adding 7 (the length of "base64,") starts decoding at index 22.
            Bitmap bitmap = Base64BitmapUtils.decodeBase64Bitmap(base64Url.substring(base64Url.indexOf("base64,") + 7, base64Url.length()));
            shareBitmap = new WeakReference<Bitmap>(bitmap);
        }
        this.pageTitle = title;
        shareDesc = desc;
        shareUrl = url;
        // Called on the WebView's bridge thread, so the work that follows is posted to the
        // main-thread handler as message 1 rather than done here.
        handler.sendEmptyMessage(1);
    }

    /**
     * Behaves the same as setShareInfo. It is a second entry point for pages that call it by this
     * name.
     */
    @JavascriptInterface
    public void updateShareInfo(String base64Url, String title, String desc, String url) {
        if (!TextUtils.isEmpty(base64Url)) {
            Bitmap bitmap = Base64BitmapUtils.decodeBase64Bitmap(base64Url.substring(base64Url.indexOf("base64,") + 7, base64Url.length()));
            shareBitmap = new WeakReference<Bitmap>(bitmap);
        }
        this.pageTitle = title;
        shareDesc = desc;
        shareUrl = url;
        handler.sendEmptyMessage(1);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onDestroy() {
        // The checkout must run before webView.destroy, while the page can still execute script.
        if (couponMode) {
            syncCheckState(false);
        }
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    void syncCheckState(boolean state) {
        // evaluateJavascript exists only from KitKat (API 19). Older devices run the call as a
        // "javascript:" URL and get no return value.
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            String call = state ? "javascript:checkin()" : "javascript:checkout()";
            webView.loadUrl(call);
        } else {
            String call = state ? "checkin()" : "checkout()";
            webView.evaluateJavascript(call, new JsValueCallback(this));
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void triggerShare() {
        if (sdkVersion < 19) {
            webView.loadUrl("javascript:androidShare()");
        } else {
            webView.evaluateJavascript("androidShare()", null);
        }
    }

    private int sdkVersion;

    /**
     * Parses the legacy string SDK field. If parsing fails, the field keeps its previous value,
     * which is 0 on first use, and syncCheckState and triggerShare then take the pre-KitKat path.
     */
    public int getSdkVersion() {
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return sdkVersion;
    }
    /**
     * Adds a boolean extra named by value, set to true, only when value is "flag". The value must
     * be non-null. This activity is finished so Back does not return to it.
     */
    final void startActivityAndFinish(Class clazz, String value) {
        Intent intent = new Intent(H5Activity.this, clazz);
        if (value.equals("flag")) {
            intent.putExtra(value, true);
        }
        startActivity(intent);
        H5Activity.this.finish();
    }

    public boolean canWebGoBack() {
        return webView.canGoBack();
    }

    public void goWebBack() {
        webView.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Reached from the opening-screen ad with no saved login: Back opens LoginActivity
                // and finishes here, and the key is reported as handled.
                if (!TextUtils.isEmpty(openTag) && openTag.equals("THEOPENINGSCREENADACTIVITY")) {
                    boolean isLogin = SharedPrefs.getBoolean(H5Activity.this, "LoginStatus", false);
                    if (!isLogin) {
                        startActivityAndFinish(LoginActivity.class, "flag");
                        break;
                    }
                }
                // Otherwise Back steps through the WebView history and falls back to the default
                // behaviour only when no history is left.
                if (canWebGoBack()) {
                    goWebBack();
                } else {
                    value = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                value = super.onKeyDown(keyCode, event);
        }
        return value;
    }
}
