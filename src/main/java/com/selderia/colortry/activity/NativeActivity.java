/*
 * Hosts an H5 page in a BridgeWebView, loaded from the "nativeUrl" extra, and answers the page's
 * bridge calls through handler objects built with this activity in initWebView. Those calls cover
 * alerts, config, layout on load, image fetching, system methods, modals, action sheets and
 * redirects. Many requests keep the bridge CallBackFunction in a field (imageCallback,
 * methodCallback, modalCallback, alertCallback). A later activity result, network response,
 * EventBus event or onResume can then reply with a JSON map whose "status" is 0 on success and -1
 * or another code otherwise. Picked, cropped or transformed images are re-encoded and returned as
 * base64. Static response callbacks reach the activity through a WeakReference and return early
 * once it has been collected.
 */
package com.selderia.colortry.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.beans.GoldEntry;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.badge.LoadCallback;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.CloseNativePageEvent;
import com.selderia.colortry.event.TextHolder;
import com.selderia.colortry.nativeJs.activity.ViewPagerActivity;
import com.selderia.colortry.nativeJs.bean.AlertBean;
import com.selderia.colortry.nativeJs.bean.CallMethod;
import com.selderia.colortry.nativeJs.bean.FetchImage;
import com.selderia.colortry.nativeJs.bean.MobClick;
import com.selderia.colortry.nativeJs.bean.MobEvents;
import com.selderia.colortry.nativeJs.bean.ModalParams;
import com.selderia.colortry.nativeJs.bean.OnFullLoaded;
import com.selderia.colortry.nativeJs.bean.OnLoaded;
import com.selderia.colortry.nativeJs.bean.OpenModal;
import com.selderia.colortry.nativeJs.bean.PrepayId;
import com.selderia.colortry.nativeJs.bean.Redirect;
import com.selderia.colortry.nativeJs.dialog.MenuDialog;
import com.selderia.colortry.nativeJs.model.BooleanHolder;
import com.selderia.colortry.nativeJs.request.PaySuccessRequest;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.PushTokenUpdateRequest;
import com.selderia.colortry.network.request.UserInfoRequest;
import com.selderia.colortry.network.request.content.PrepayIdRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.AuthCallback;
import com.selderia.colortry.util.Base64BitmapUtils;
import com.selderia.colortry.util.BitmapEffectUtil;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.PushRouter;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SessionSyncHelper;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ShareManager;
import com.selderia.colortry.util.UriPathUtil;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.MeiyanFilter;
import com.selderia.utils.common2.AppUtils;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过jsbridge与H5页面交互的WebView页面
 */
public class NativeActivity extends Activity implements View.OnClickListener {

	/**
	 * Request codes 11 and 12 serve the WebView file chooser and are checked in a second stage of
	 * onActivityResult, separate from codes 0, 1 and 2 used for camera, gallery and crop.
	 */
	private static final int OLD_FILE_CHOOSER_REQUEST = 12;
	public static final int FILE_CHOOSER_REQUEST = 11;

	/**
	 * This is the same path as imageFilePath. Camera capture writes to imageFilePath, while the
	 * crop output and the request-0 read go through cameraUri parsed from this path. All image
	 * flows therefore share one cache file.
	 */
	private static String							NATIVE_TEMP_PATH			= ImageUtil.IMAGE_CACHE_DIR + "nativeTemp.jpg";

	BridgeWebView			webView;

	/**
	 * Static, so it is shared by every NativeActivity instance. It is set just before a payment is
	 * launched, and onResume reports status -2 through modalCallback while it is set, then clears
	 * it.
	 */
	public static boolean	wxPaying		= false;

	private final String							logTag						= "MainActivity";

	ProgressBar											progressBar;


	Button													titleButton;

	private Button									operateTitleButton;		// 标题按钮
	private ImageView								operateImageView;			// 标题图片
	private Button									reloadButton;

	/**
	 * The type, ratio and makeBeauty fields of this object decide how a returned image is
	 * processed. When it is null, results from the camera, gallery and crop are ignored and no
	 * reply is sent.
	 */
	FetchImage											pendingImage;			// 选择图片的回调对象

	/**
	 * Set from onLoaded.operateMethod. Tapping the operate button or image calls the page handler
	 * with this name, so a null or stale value makes that tap call whatever name the last onLoaded
	 * supplied.
	 */
	private String									operateMethod;				// 标题回调方法

	/**
	 * Every modal path replies through this one field, and handleOpenModal overwrites it on each
	 * call. A second modal opened before the first finishes will receive the pay result, the login
	 * event or the city event meant for the first.
	 */
	private CallBackFunction				modalCallback;				// 基本modal回调
	/**
	 * Read later by the share dialog buttons, so "native_share" must pass through handleOpenModal
	 * before a share button is tapped.
	 */
	private OpenModal								currentModal;

	static Handler									handler						= new NativeHandler();
	/**
	 * switchAlert replies through this field without a null check, so it must be assigned before
	 * switchAlert runs.
	 */
	CallBackFunction								alertCallback;

	/**
	 * Overwritten by each handleCallMethod call. The user-info and token network callbacks reply
	 * to whichever callback is current when their response arrives, not necessarily the one that
	 * started the request.
	 */
	private CallBackFunction				methodCallback;				// 基本方法回调
	private ImageView								fullLoadedCloseView;

	private Button									backButton;
	private boolean									weChatInstalled;			// 是否安装了微信

	/**
	 * Written by the camera intent and by handlePickedImage, and deleted by openGallery before a
	 * new pick.
	 */
	private String									imageFilePath			= ImageUtil.IMAGE_CACHE_DIR + "nativeTemp.jpg";
	File														cameraFile;

	private String									backUrl;

	private ImageView								closeButton;


	TextView												titleView;

	private RelativeLayout					titleBar;
	RelativeLayout									errorLayout;

	private Dialog									shareDialog;
	private View										shareDialogView;

	private String									userId;

	private String									deviceId;

	public NativeActivity() {
		weChatInstalled = false;
	}

	/**
	 * Registers with EventBus first so the onEventMainThread methods can receive events while this
	 * page is open. updateManager is created before initWebView because the alert, method and
	 * modal paths call updateManager.checkUpdate. initViews must run before initWebView, because
	 * it finds webView and reads nativeUrl, which initWebView then loads.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_native);
		de.greenrobot.event.EventBus.getDefault().register(this);

		updateManager = new SessionSyncHelper(this);

		initViews();
		initWebView();

		// Checked again on each share action rather than at load time, but only computed here once
		// per activity.
		weChatInstalled = ScreenUtil.isWeChatInstalled(this);
	}

	/** 页面布局相关 */
	private boolean	isFullScreen;

	/**
	 * In full screen the title bar is GONE and the close view starts INVISIBLE. A later onLoaded
	 * or onFullscreenLoaded call decides whether the close view becomes visible.
	 */
	private void initViews() {
		isFullScreen = getIntent().getBooleanExtra(ColorTryConstants.isFullScreenKey, false);

		titleBar = (RelativeLayout) findViewById(R.id.native_title_bar);
		fullLoadedCloseView = (ImageView) findViewById(R.id.full_loaded_close);
		if (isFullScreen) {
			titleBar.setVisibility(View.GONE);
			fullLoadedCloseView.setVisibility(View.INVISIBLE);
		} else {
			titleBar.setVisibility(View.VISIBLE);
			fullLoadedCloseView.setVisibility(View.GONE);
		}
		// closeButton is the same full_loaded_close view as fullLoadedCloseView, so both
		// references control one close icon.
		closeButton = (ImageView) findViewById(R.id.full_loaded_close);
		closeButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		operateTitleButton = (Button) findViewById(R.id.operateTitle);
		operateImageView = (ImageView) findViewById(R.id.operateImg);

		errorLayout = (RelativeLayout) findViewById(R.id.layout_load_error);
		reloadButton = (Button) findViewById(R.id.error_page_reload);
		reloadButton.setOnClickListener(this);

		webView = (BridgeWebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		backButton.setOnClickListener(this);
		fullLoadedCloseView.setOnClickListener(this);
		operateTitleButton.setOnClickListener(this);
		operateImageView.setOnClickListener(this);

		// Must be set here because initWebView loads this URL right after initViews returns.
		nativeUrl = getIntent().getStringExtra("nativeUrl");

		// The share dialog is built once and reused. Its two buttons route to onClick, which
		// shares the current modal's parameters.
		shareDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
		shareDialog = DialogUtils.createDialog(this, shareDialogView, Gravity.BOTTOM, 0, 0);
		shareDialogView.findViewById(R.id.share_to_friend).setOnClickListener(this);
		shareDialogView.findViewById(R.id.share_to_circle).setOnClickListener(this);

		userId = SharedPrefs.getUserId(this);
		deviceId = SharedPrefs.getSoaId(this);

		// Cached as {"status":0} and reused by every success reply. It is null until this line
		// runs.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("status", 0);
		successJson = new Gson().toJson(map);

		FaceDetector.initFace(new MeiContext());
		new Handler().postDelayed(new NoOpRunnable(this), 500L);

	}

	/** 初始化webview */
	private String	nativeUrl;
	/**
	 * No code shown here reads or writes tempUrl.
	 */
	private String	tempUrl;

	/**
	 * cameraUri is parsed from a plain path with no scheme, so getPath() returns that path
	 * unchanged, which lets onActivityResult and cropImage treat it as the temp file.
	 */
	private void initWebView() {
		cameraUri = Uri.parse(NATIVE_TEMP_PATH);

		webView.setDefaultHandler(new DefaultHandler());
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes every page load fetch from the network even though app cache and DOM
		// storage are enabled.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		// Appends ";mdjh5appV2/<versionName>;Channel/<UMENG_CHANNEL meta-data>" to the default
		// agent string. For example, version 2.1 and channel "store" give
		// "...;mdjh5appV2/2.1;Channel/store".
		settings.setUserAgentString(settings.getUserAgentString() +
				";mdjh5appV2/" + ScreenUtil.getVersionName((Context) this) +
				";Channel/" + ScreenUtil.getMetaData(this, "UMENG_CHANNEL"));
		// Geolocation permission data is kept in the app-private "database" directory.
		settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

		webView.setWebViewClient(new NativeWebViewClient(this, webView, this));
		webView.setDownloadListener(new NativeDownloadListener(this));
		webView.setWebChromeClient(new NativeChromeClient(this));

		webView.loadUrl(nativeUrl);

		// The registered names are the strings the page passes to the bridge. Renaming one here
		// breaks that call from the page side.
		webView.registerHandler("submitFromWeb", new SubmitFromWebHandler(this));

		registerAlertHandler();
		registerConfigHandler();
		registerLoadedHandler();
		registerFullscreenHandler();
		registerFetchFileHandler();
		registerCallMethodHandler();
		registerOpenModalHandler();
		registerActionSheetHandler();
		registerRedirectHandler();
	}

	/**
	 * Each register method binds one "bri_" bridge name to a handler constructed with this
	 * activity, and initWebView calls all nine once.
	 */
	public void registerAlertHandler() {
		webView.registerHandler("bri_showAlert", new AlertBridgeHandler(NativeActivity.this));
	}

	public void registerConfigHandler() {
		webView.registerHandler("bri_getConfig", new BridgeConfigHandler(this));
	}

	public void registerLoadedHandler() {
		webView.registerHandler("bri_onLoaded", new OnLoadedBridgeHandler(this));
	}

	public void registerFullscreenHandler() {
		webView.registerHandler("bri_onFullscreenLoaded", new FullLoadedBridgeHandler(this));
	}

	public void registerFetchFileHandler() {
		webView.registerHandler("bri_fetchFile", new FetchImageBridgeHandler(this));
	}

	public void registerCallMethodHandler() {
		webView.registerHandler("bri_callMethod", new CallMethodBridgeHandler(this));
	}

	public void registerOpenModalHandler() {
		webView.registerHandler("bri_openModal", new OpenModalBridgeHandler(this));
	}

	public void registerActionSheetHandler() {
		webView.registerHandler("bri_showActionSheet", new ActionSheetBridgeHandler(this));
	}

	public void registerRedirectHandler() {
		webView.registerHandler("bri_redirect", new RedirectBridgeHandler(this));
	}

	// webview时间统计
	long	loadStartTime;
	/**
	 * No code shown here reads or writes these timing fields.
	 */
	long	loadEndTime;

	// 跳转/弹窗的防重复点击时间
	long	startTime;
	/**
	 * No code shown here reads or writes these timing fields.
	 */
	long	endTime;

	String	successJson;	// 成功的json

	/**
	 * An empty scheme replies with status 2001, and the callback must then be non-null. Otherwise
	 * the success reply is sent first, when a callback exists, and the scheme is tracked as an
	 * analytics event. An empty properties map is passed as null, so {} and null track the same
	 * way.
	 */
	public void openScheme(final String scheme, final Map<String, String> properties, CallBackFunction callback) {
		if (TextUtils.isEmpty(scheme)) {
			Map<String, Object> map = new HashMap<>();
			map.put("status", 2001);
			callback.onCallBack(JsonUtil.toJson(map));
		} else {
			if (callback != null) {
				callback.onCallBack(successJson);
			}
			if (properties != null && properties.size() > 0) {
				AnalyticsHelper.getInstance().trackEvent(this, scheme, properties);
			} else {
				AnalyticsHelper.getInstance().trackEvent(this, scheme, null);
			}
		}
	}

	/**
	 * Builds the parameter map for PushRouter. For example, type 47 with extra.id "5" and
	 * extra.userId "9" first puts push_id "5", then overwrites it with "9".
	 */
	public void handleRedirect(Redirect redirect) {
		HashMap<String, String> params = new HashMap<>();
		params.put("push_type", String.valueOf(redirect.type));

		if (redirect.extra != null) {
			if (!TextUtils.isEmpty(redirect.extra.id)) {
				params.put("push_id", String.valueOf(redirect.extra.id));
			}
			if (!TextUtils.isEmpty(redirect.extra.url)) {
				params.put("push_url", String.valueOf(redirect.extra.url));
			}
			if (!TextUtils.isEmpty(redirect.extra.pn)) {
				params.put("push_pn", String.valueOf(redirect.extra.pn));
			}
		}

		// Only type 28 with extra.toHome true finishes this page. finish() only schedules
		// destruction, so PushRouter.dispatch still runs afterwards.
		boolean finish = (28 == redirect.type) && (redirect.extra != null) && redirect.extra.toHome;
		if (47 == redirect.type) {
			if (redirect.extra != null) {
				params.put("push_id", String.valueOf(redirect.extra.userId));
			}
		}

		if (finish) {
			finish();
		}

		PushRouter.dispatch(this, params, true, redirect.extra);
	}

	/**
	 * The bridge callback is handed to both the selection handler and the cancel listener, so each
	 * outcome has access to the same page callback.
	 */
	public void showActionSheet(String title, String[] choseItems, CallBackFunction callback) {
		Dialog dialog = MenuDialog.show(this, title, choseItems, null, new SheetSelectionCallback(this, callback));
		dialog.setOnCancelListener(new DialogCancelCallback(this, callback));
	}

	/** 选取照片相关 */
	ValueCallback<Uri>		filePathCallback;

	/**
	 * Used only by the FILE_CHOOSER_REQUEST branch when the chooser returns no Intent data.
	 */
	String								cameraUriString;
	/**
	 * Each chooser callback is consumed once and set to null in onActivityResult after delivery.
	 */
	ValueCallback<Uri[]>	filePathCallbackLollipop;

	private Uri						cameraUri;	// 照相uri

	/**
	 * Runs in two independent stages. The first switches on resultCode for camera (0), gallery (1)
	 * and crop (2). The second switches on requestCode for the file chooser codes 11 and 12. A
	 * RESULT_CANCELED of any request code, including the chooser codes, sends status -1 to
	 * imageCallback when it is set.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			// The camera wrote to imageFilePath, the same file cameraUri names, so its path is
			// wrapped as a file Uri and processed like a gallery pick.
			if (requestCode == 0) {
				String path = cameraUri.getPath();
				handlePickedImage(Uri.fromFile(new File(path)));
			} else if (requestCode == 1) {
				handlePickIntent(data);
			} else if (requestCode == 2) {
				if (pendingImage != null) {
					String imagePath = cameraUri.getPath();
					Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
					if (pendingImage.makeBeauty) {
						MeiyanFilter.denoise(bitmap, 0, 1, 0.2f, 1f, false);
					}
					ImageUtil.saveBitmapAsJpeg(bitmap, imagePath);
					File file = new File(imagePath);
					Map<String, Object> map = new HashMap<>();
					// Success needs both a non-empty saved file and a decoded bitmap. Otherwise
					// status -1 is sent.
					if ((file.length() > 0) && (bitmap != null)) {
						String base64 = Base64BitmapUtils.encodeBitmapToBase64(bitmap, 80);
						bitmap.recycle();
						map.put("status", 0);
						map.put("image", base64);
					} else {
						map.put("status", -1);
					}
					String json = new Gson().toJson(map);
					if (imageCallback != null) {
						imageCallback.onCallBack(json);
					}
				}
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (imageCallback != null) {
				Map<String, Object> map = new HashMap<>();
				map.put("status", -1);
				String json = new Gson().toJson(map);
				imageCallback.onCallBack(json);
			}
		}

		if (requestCode == OLD_FILE_CHOOSER_REQUEST) {
			if (filePathCallback != null) {
				Uri uri = null;
				if (data == null || resultCode != RESULT_OK) {
					uri = null;
				} else {
					uri = data.getData();
				}
				if (uri == null) {
					uri = null;
				} else {
					String path = UriPathUtil.getPath(this, uri);
					if (!TextUtils.isEmpty(path)) {
						uri = Uri.parse("file:///" + path);
					}
				}
				filePathCallback.onReceiveValue(uri);
				// Cleared after delivery so a later result cannot be sent into a chooser session
				// that has already received its value.
				filePathCallback = null;
			}
		} else if (requestCode == FILE_CHOOSER_REQUEST) {
			if (filePathCallbackLollipop != null) {
				Uri[] uris = null;

				if (resultCode == RESULT_OK) {
					if (data == null) {
						// If there is not data, then we may have taken a
						// photo
						if (cameraUriString != null) {
							uris = new Uri[] { Uri.parse(cameraUriString) };
						}
					} else {
						String dataString = data.getDataString();
						if (dataString != null) {
							uris = new Uri[] { Uri.parse(dataString) };
						}
					}
				}
				// A null array is passed on cancel or when no Uri is found, which tells the
				// WebView the selection ended with no file.
				filePathCallbackLollipop.onReceiveValue(uris);
				filePathCallbackLollipop = null;
			}
		}
	}

	/**
	 * A null Intent is ignored, and no reply is sent to the page.
	 */
	private void handlePickIntent(Intent data) {
		if (data != null) {
			Uri uri = data.getData();
			handlePickedImage(uri);
		}
	}

	/**
	 * Type 2 hands the Uri to cropImage, and the result then comes back as request 2. Any other
	 * type resolves the file path, loads the bitmap with its orientation applied and scales it by
	 * ratio minus 0.2 (for example, 1.0 becomes 0.8). It optionally denoises, saves as JPEG to
	 * imageFilePath and replies with base64. If loading or scaling returns null, or an exception
	 * is caught, no reply is sent.
	 */
	private void handlePickedImage(Uri uri) {
		try {
			if ((uri != null) && (pendingImage != null)) {
				if (2 == pendingImage.type) {
					// 说明要裁剪
					cropImage(uri);
				} else {
					String imagePath = FileUtils.getPathFromUri(NativeActivity.this, uri);
					Bitmap bitmap = ImageUtil.loadOrientedBitmap(NativeActivity.this, imagePath);
					if (bitmap != null) {
						Bitmap scaledBitmap = ImageUtil.scaleBitmap(bitmap, pendingImage.ratio - 0.2f);
						if (scaledBitmap != null) {
							if (pendingImage.makeBeauty) {
								MeiyanFilter.denoise(scaledBitmap, 0, 1, 0.2f, 1f, false);
							}
							ImageUtil.saveBitmapAsJpeg(scaledBitmap, imageFilePath);
							// The source bitmap is recycled once the scaled copy is saved. The
							// scaled copy is recycled only after base64 encoding, which must
							// happen first.
							bitmap.recycle();
							File file = new File(imageFilePath);
							Map<String, Object> map = new HashMap<>();
							if (file.length() > 0) {
								String base64 = Base64BitmapUtils.encodeBitmapToBase64(scaledBitmap, 80);
								map.put("status", 0);
								map.put("image", base64);
							} else {
								map.put("status", -1);
							}
							String json = new Gson().toJson(map);
							if (imageCallback != null) {
								imageCallback.onCallBack(json);
							}
							scaledBitmap.recycle();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				if (!TextUtils.isEmpty(backUrl)) {
					if (!"mdj://close".equals(backUrl)) {
						webView.loadUrl(backUrl);
					} else {
						finish();
					}
				}
				if (TextUtils.isEmpty(backUrl)) {
					if (canGoBackWeb()) {
						goBackWeb();
					} else {
						finish();
					}
				}
				break;
			case R.id.operateTitle:
			case R.id.operateImg:
				// Calls the page handler named by operateMethod with the fixed payload "data from
				// Java". The response goes to LogResponseCallback.
				webView.callHandler(operateMethod, "data from Java", new LogResponseCallback(this));
				break;
			case R.id.full_loaded_close:
				this.finish();
				break;
			// The dialog is dismissed before the installed check, so a missing app still closes
			// the dialog and shows a toast. Share type 0 is used for the friend button and type 1
			// for the timeline button, each tracked first when its event name is set.
			case R.id.share_to_friend:
				shareDialog.dismiss();
				if (!weChatInstalled) {
					ToastUtils.showTextToast(NativeActivity.this, "没有安装微信");
					return;
				}
				ModalParams params = currentModal.params;
				if (params != null) {
					MobEvents events = params.mobEvents;
					if (events != null) {
						if (!TextUtils.isEmpty(events.friendEvent)) {
							openScheme(events.friendEvent, events.friendEventParam, null);
						}
					}
				}
				shareModal(0, currentModal);
				break;
			case R.id.share_to_circle:
				shareDialog.dismiss();
				if (!weChatInstalled) {
					ToastUtils.showTextToast(NativeActivity.this, "没有安装微信");
					return;
				}
				ModalParams currentParams = currentModal.params;
				if (currentParams != null) {
					MobEvents events = currentParams.mobEvents;
					if (events != null) {
						if (!TextUtils.isEmpty(events.timelineEvent)) {
							openScheme(events.timelineEvent, events.timelineEventParam, null);
						}
					}
				}
				shareModal(1, currentModal);
				break;
			// Both the web view and the error layout are hidden before reload. This handler does
			// not make either visible again.
			case R.id.error_page_reload:
				webView.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
				webView.reload();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!TextUtils.isEmpty(backUrl) && !"mdj://close".equals(backUrl)) {
				webView.loadUrl(backUrl);
				return result;
			}
			if (TextUtils.isEmpty(backUrl) && canGoBackWeb()) {
				goBackWeb();
				return result;
			}
		}
		result = super.onKeyDown(keyCode, event);
		return result;
	}

	public boolean canGoBackWeb() {
		return webView.canGoBack();
	}

	public void goBackWeb() {
		webView.goBack();
	}

	/**
	 * Type 1 shows a toast, type 2 a dialog with a cancel button, and type 3 a dialog with only a
	 * confirm button. In each case success is replied before the UI appears, so the reply means
	 * only that the alert was shown. Other types reply -1, running an update check first when
	 * isUpdate is set.
	 */
	public void switchAlert(AlertBean alert) {
		switch (alert.type) {
			case 1:
				alertCallback.onCallBack(successJson);
				Toast.makeText(NativeActivity.this, alert.content, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				alertCallback.onCallBack(successJson);
				showAlertDialog(alert, 2);
				break;
			case 3:
				alertCallback.onCallBack(successJson);
				showAlertDialog(alert, 3);
				break;
			default:
				if (alert.isUpdate) {
					updateManager.checkUpdate(false);
				}
				Map<String, Object> map = new HashMap<>();
				map.put("status", -1);
				alertCallback.onCallBack(new Gson().toJson(map));
				break;
		}
	}

	/**
	 * A non-empty operateImage takes precedence over operateTitle. If the image fails to decode,
	 * the title button is still hidden and the image view keeps its previous state. INVISIBLE
	 * keeps the space in the title bar, unlike GONE.
	 */
	void applyOnLoaded(CallBackFunction callback, OnLoaded onLoaded) {
		// 顶部
		if (!TextUtils.isEmpty(onLoaded.operateImage)) {
			Bitmap operateImage = Base64BitmapUtils.decodeBase64Bitmap(onLoaded.operateImage);
			if (operateImage != null) {
				operateImageView.setImageBitmap(operateImage);
				operateImageView.setVisibility(View.VISIBLE);
			}
			operateTitleButton.setVisibility(View.INVISIBLE);
		} else {
			operateTitleButton.setText(onLoaded.operateTitle);
			operateTitleButton.setVisibility(View.VISIBLE);
			operateImageView.setVisibility(View.INVISIBLE);
			if (TextUtils.isEmpty(onLoaded.operateTitle)) {
				operateTitleButton.setVisibility(View.INVISIBLE);
			}
		}
		titleView.setText(onLoaded.title);
		// Replaced on every onLoaded, so a page that sends no backUrl restores plain web-history
		// back navigation.
		backUrl = onLoaded.backUrl;
		operateMethod = onLoaded.operateMethod;
		if (onLoaded.showClose) {
			fullLoadedCloseView.setVisibility(View.VISIBLE);
		} else {
			fullLoadedCloseView.setVisibility(View.GONE);
		}
		// 滚动
		if (onLoaded.showsVerticalScrollIndicator) {
			webView.setVerticalScrollBarEnabled(true);
		} else {
			webView.setVerticalScrollBarEnabled(false);
		}
		// 长按
		if (onLoaded.selectable) {
			// Selectable pages get NativeLongClickListener here, while applyOnFullLoaded uses
			// NativeLongClickBlocker. A non-selectable page clears the listener in both.
			webView.setOnLongClickListener(new NativeLongClickListener(this));
		} else {
			webView.setOnLongClickListener(null);
		}
		Map<String, Object> map = new HashMap<>();
		map.put("status", 0);
		callback.onCallBack(JsonUtil.toJson(map));
	}

	/**
	 * Same close, scrollbar and long-press handling as applyOnLoaded, without the title-bar
	 * fields, and always replies status 0.
	 */
	void applyOnFullLoaded(CallBackFunction callback, OnFullLoaded onFullLoaded) {
		if (onFullLoaded.showClose) {
			fullLoadedCloseView.setVisibility(View.VISIBLE);
		} else {
			fullLoadedCloseView.setVisibility(View.GONE);
		}
		if (onFullLoaded.showsVerticalScrollIndicator) {
			webView.setVerticalScrollBarEnabled(true);
		} else {
			webView.setVerticalScrollBarEnabled(false);
		}
		if (onFullLoaded.selectable) {
			webView.setOnLongClickListener(new NativeLongClickBlocker(this));
		} else {
			webView.setOnLongClickListener(null);
		}
		Map<String, Object> map = new HashMap<>();
		map.put("status", 0);
		callback.onCallBack(JsonUtil.toJson(map));
	}

	// 处理系统调用方法
	void handleCallMethod(CallMethod callMethod, CallBackFunction callback) {
		// methodCallback is stored before the switch so the asynchronous user-info and token
		// responses can reply later. "update_user_info" when logged out,
		// "refresh_message_redPoint" and "view_close" send no reply. "mob_click" replies through
		// openScheme. Unknown names reply -1.
		String methodName = callMethod.methodName;
		methodCallback = callback;
		switch (methodName) {
			case "update_user_info":
				boolean login = SharedPrefs.getBoolean(NativeActivity.this, "LoginStatus", false);
				if (login) {
					updateUserInfo();
				}
				break;
			case "report_token":
				reportToken();
				break;
			case "refresh_message_redPoint": // 刷新未读消息(暂无)
				break;
			case "mob_click":
				MobClick mobClick = callMethod.params;
				openScheme(mobClick.clickEvent, mobClick.clickAttributes, callback);
				break;
			case "view_close":
				finish();
				break;
			case "mask_transform":
				handleMaskTransform(callMethod, callback);
				break;
			default:
				if (callMethod.isUpdate) {
					updateManager.checkUpdate(false);
				}
				Map<String, Object> map = new HashMap<>();
				map.put("status", -1);
				callback.onCallBack(new Gson().toJson(map));
				break;
		}
	}

	/**
	 * Reads the stored user id at call time rather than the userId field cached in initViews.
	 */
	private void updateUserInfo() {
		String userId = SharedPrefs.getUserId(NativeActivity.this);
		UserInfoRequest userInfoRequest = new UserInfoRequest(userId);
		RequestManager.getInstance(this).sendRequest(userInfoRequest, new UserInfoResponseCallback(this));
	}

	/**
	 * Handles the user-info response. It holds the activity weakly, so a response after the
	 * activity is collected is dropped without replying.
	 */
	private static class UserInfoResponseCallback implements ResponseCallback {

		@Override
		public void onResponse(ApiRequest request, Object result, NetError error) {
			handleUserInfoResponse(request, (Boolean) result, error);
		}

		WeakReference<NativeActivity>	activityRef;

		public UserInfoResponseCallback(NativeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		/**
		 * On success with null data, an error toast is shown, but the default empty UserInfoEntry
		 * is still stored, LoginStatus is set true and success is replied. The stored Id and soaId
		 * are overwritten only when the response has them.
		 */
		public void handleUserInfoResponse(ApiRequest request, Boolean success, NetError error) {
			NativeActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			if (success) {
				UserInfoEntry user = new UserInfoEntry();
				UserInfoNew userInfo = (UserInfoNew) request.getData();
				if (userInfo != null) {
					user = userInfo.user;
				} else {
					ToastUtils.showVolleyErrorToast(activity, error);
				}
				if (user.Id != null) {
					SharedPrefs.setUserId(activity, user.Id);
				}
				if (user.soaId != null) {
					SharedPrefs.setSoaId(activity, user.soaId);
				}
				ColorTryConstants.userInfo = user;
				KVDao.doSetValue("COLORUSERINFOENTITY", user, "KVDAOID");
				SharedPrefs.putBoolean(activity, "LoginStatus", true);
				if (activity.methodCallback != null) {
					activity.methodCallback.onCallBack(activity.successJson);
				}
			} else if (activity.methodCallback != null) {
				Map<String, Object> map = new HashMap<>();
				map.put("status", -1);
				activity.methodCallback.onCallBack(JsonUtil.toJson(map));
			}
		}
	}

	/**
	 * Sends Build.SERIAL and the push agent's registration id. The response callback shows a gold
	 * toast when data is returned and then replies through methodCallback.
	 */
	private void reportToken() {
		String deviceId = Build.SERIAL;
		String deviceToken = PushAgent.getInstance(NativeActivity.this).getRegistrationId();
		PushTokenUpdateRequest tokenUpdate = new PushTokenUpdateRequest(deviceId, deviceToken, true, 0);
		RequestManager.getInstance(this).sendRequest(tokenUpdate, new GoldResponseCallback(this));
	}

	private static class GoldResponseCallback implements ResponseCallback {

		@Override
		public void onResponse(ApiRequest request, Object result, NetError error) {
			handleGoldResponse(request, (Boolean) result, error);
		}

		WeakReference<NativeActivity>	activityRef;

		public GoldResponseCallback(NativeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		/**
		 * Success replies with the cached successJson whether or not a GoldEntry came back, and
		 * failure replies -1.
		 */
		public void handleGoldResponse(ApiRequest request, Boolean success, NetError error) {
			NativeActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			if (success) {
				GoldEntry gold = (GoldEntry) request.getData();
				if (gold != null) {
					ToastUtils.showGoldToast(activity, gold);
				}
				if (activity.methodCallback != null) {
					activity.methodCallback.onCallBack(activity.successJson);
				}
			} else {
				if (activity.methodCallback != null) {
					Map<String, Object> map = new HashMap<>();
					map.put("status", -1);
					activity.methodCallback.onCallBack(JsonUtil.toJson(map));
				}
			}
		}
	}

	/**
	 * Stores the callback and modal before switching, so later share taps, pay results and events
	 * use this modal.
	 */
	void handleOpenModal(OpenModal openModal, CallBackFunction callback) {
		String modaleName = openModal.modalName;
		Map<String, Object> map = new HashMap<>();
		map.put("status", 0);
		modalCallback = callback;
		currentModal = openModal;
		switch (modaleName) {
			// When logged out, LoginActivity is started and no reply is sent here; a BooleanHolder
			// event later replies through modalCallback. When already logged in, the reply is -1.
			case "native_login":
				boolean login = SharedPrefs.getBoolean(NativeActivity.this, "LoginStatus", false);
				if (!login) {
					Intent intent = new Intent(NativeActivity.this, LoginActivity.class);
					intent.putExtra("isNeedReturn", true);
					NativeActivity.this.startActivity(intent);
				} else {
					Map<String, Object> map2 = new HashMap<>();
					map2.put("status", -1);
					modalCallback.onCallBack(JsonUtil.toJson(map2));
				}
				break;
			// Replies 0 before opening the viewer. With isLocal 0 the URL list is passed through
			// the static ColorTryConstants.scanImageUrls, which onDestroy clears. With isLocal 1
			// it goes in the "nativeShow" extra. Any other isLocal value, or an empty list, opens
			// nothing.
			case "native_scan_image":
				modalCallback.onCallBack(JsonUtil.toJson(map));
				ModalParams params = openModal.params;
				if (params != null) {
					int index = params.index;
					ArrayList<String> stringList = (ArrayList<String>) params.urls;
					if (stringList != null && stringList.size() > 0 && params.isLocal != null) {
						if (params.isLocal == 0) {
							Intent intent = new Intent(NativeActivity.this, ViewPagerActivity.class);
							intent.putExtra("scanPosition", index);
							ColorTryConstants.scanImageUrls = stringList;
							intent.putExtra("scanType", 0);
							startActivity(intent);
						} else if (1 == params.isLocal) {
							Intent intent = new Intent(NativeActivity.this, ViewPagerActivity.class);
							intent.putExtra("scanPosition", index);
							intent.putStringArrayListExtra("nativeShow", stringList);
							intent.putExtra("scanType", 1);
							startActivity(intent);
						}
					}
				}
				break;
			// Replies 0 as soon as the dialog opens. The share itself happens in onClick through
			// the dialog buttons.
			case "native_share":
				shareDialog.show();
				modalCallback.onCallBack(JsonUtil.toJson(map));
				break;
			case "native_city_choose":
				chooseCity();
				break;
			// Status 2004 is replied when the pay app is not installed. A supplied prepareId pays
			// at once; otherwise fetchPrepayId looks one up for orderId. Null params send no
			// reply.
			case "native_pay":
				if (!ShareManager.getInstance().getWXApi(this).isWXAppInstalled()) {
					Map<String, Object> map1 = new HashMap<>();
					map1.put("status", 2004);
					modalCallback.onCallBack(JsonUtil.toJson(map1));
					return;
				}
				ModalParams modalParams = openModal.params;
				if (modalParams != null) {
					orderId = modalParams.orderID;
					if (!TextUtils.isEmpty(modalParams.prepareId)) {
						wxPaying = true;
						ShareManager.getInstance().pay(this, modalParams.prepareId, new PayResultCallback(NativeActivity.this));
					} else {
						fetchPrepayId();
					}
				}
				break;
			// Share type 0 or 1 chosen by params.type, with no reply to the page. Other type
			// values do nothing.
			case "native_single_share":
				if (!weChatInstalled) {
					ToastUtils.showTextToast(NativeActivity.this, "没有安装微信");
					return;
				}
				ModalParams currentParams = currentModal.params;
				if (currentParams != null) {
					int type = currentParams.type;
					if (type == 0) {
						MobEvents events = currentParams.mobEvents;
						if (events != null) {
							if (!TextUtils.isEmpty(events.friendEvent)) {
								openScheme(events.friendEvent, events.friendEventParam, null);
							}
						}
						shareModal(0, currentModal);
					} else if (1 == type) {
						MobEvents events = currentParams.mobEvents;
						if (events != null) {
							if (!TextUtils.isEmpty(events.timelineEvent)) {
								openScheme(events.timelineEvent, events.timelineEventParam, null);
							}
						}
						shareModal(1, currentModal);
					}
				}
				break;
			// Opens another NativeActivity for the URL. webviewType 0 gives a page with a title
			// bar, and any other value gives full screen. No reply is sent.
			case "native_webview":
				ModalParams openParams = openModal.params;
				if (openParams != null) {
					String url = openParams.url;
					if (!TextUtils.isEmpty(url)) {
						Intent intent = new Intent(this, NativeActivity.class);
						if (openParams.webviewType == 0) {
							intent.putExtra(ColorTryConstants.isFullScreenKey, false);
						} else {
							intent.putExtra(ColorTryConstants.isFullScreenKey, true);
						}
						intent.putExtra("nativeUrl", url);
						this.startActivity(intent);
					}
				}
				break;
			default:
				if (openModal.isUpdate) {
					updateManager.checkUpdate(false);
				}
				Map<String, Object> map2 = new HashMap<>();
				map2.put("status", -1);
				callback.onCallBack(new Gson().toJson(map2));
				break;
		}

	}

	private void chooseCity() {
		String userId = SharedPrefs.getUserId(NativeActivity.this);
	}

	/**
	 * Requires mounted external storage and creates the cache directory if needed. The camera
	 * writes straight into imageFilePath, and the result returns as request 0. Exceptions, such as
	 * having no camera app, are only logged.
	 */
	void openCamera(boolean frontCamera) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent();
			try {
				cameraFile = new File(imageFilePath);
				if (!cameraFile.getParentFile().exists()) {
					cameraFile.getParentFile().mkdirs();
				}
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
				if (frontCamera) {
					intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
				}
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ToastUtils.showTextToast(NativeActivity.this, "请确认插入SD卡");
		}

	}

	/**
	 * No dialog appears when confirmMethod, title and content are all empty. The == "" test
	 * compares references and matches only the literal assigned just above, so a null or empty
	 * confirmName shows "确定".
	 */
	private void showAlertDialog(AlertBean alert, int type) {
		if (!TextUtils.isEmpty(alert.confirmMethod) || !TextUtils.isEmpty(alert.title) || !TextUtils.isEmpty(alert.content)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(NativeActivity.this);
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setTitle(alert.title);
			builder.setMessage(alert.content);
			String confirmName = "";
			if (!TextUtils.isEmpty(alert.confirmName)) {
				confirmName = alert.confirmName;
			}
			builder.setPositiveButton(confirmName == "" ? "确定" : confirmName, new AlertConfirmListener(this, alert));
			if (2 == type) {
				builder.setNegativeButton("取消", new DialogDismissListener(NativeActivity.this));
			}
			builder.create().show();
		}
	}

	/**
	 * Deletes the previous temp image and notifies the media scanner before picking, so a stale
	 * file is never mistaken for a new result. The pick returns as request 1.
	 */
	final void openGallery() {
		File file = new File(imageFilePath);
		if (file.isFile() && file.exists()) {
			deleteAndScanFile(NativeActivity.this, file);
		}
		Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(picIntent, 1);
	}

	/**
	 * The result of delete() is not checked. The scan broadcast is sent either way.
	 */
	public void deleteAndScanFile(Context context, File fileToRemove) {
		fileToRemove.delete();
		Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(fileToRemove);
		scanFileIntent.setData(uri);
		context.sendBroadcast(scanFileIntent);
	}

	/**
	 * Share type 1 shares an image, and any other value shares a web page. type 0 or 1 selects
	 * friend or timeline.
	 */
	private void shareModal(int type, OpenModal currentModal) {
		ModalParams params = currentModal.params;
		if (params != null) {
			int shareType = params.shareType;
			String mTitle = params.title;
			String mContent = params.content;
			String mPageUrl = params.pageUrl;
			String mThumImage = params.thumImage;
			if (1 == shareType) {
				shareWeChat(type, mTitle, mContent, mPageUrl, mThumImage, false);
			} else {
				shareWeChat(type, mTitle, mContent, mPageUrl, mThumImage, true);
			}
		}
	}

	/**
	 * thumbUrl is decoded as base64 image data, not fetched. Web-page shares always get a 150×150
	 * thumbnail, falling back to the share_logo resource. Image shares need both a decoded bitmap
	 * and a non-empty pageUrl; otherwise nothing is shared.
	 */
	private void shareWeChat(int type, String title, String content, String pageUrl, String thumbUrl, boolean webPage) {
		Bitmap bitmap = Base64BitmapUtils.decodeBase64Bitmap(thumbUrl);
		String mTitle = TextUtils.isEmpty(title) ? "" : title;
		String mContent = TextUtils.isEmpty(content) ? "" : content;
		if (webPage) {
			if (bitmap != null) {
				bitmap = ImageUtil.scaleBitmapTo(bitmap, 150, 150);
				ShareManager.getInstance().shareWebPage(this, new ShareResultCallback(NativeActivity.this), pageUrl, mTitle, mContent, bitmap, type);
			} else {
				bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
				bitmap = ImageUtil.scaleBitmapTo(bitmap, 150, 150);
				ShareManager.getInstance().shareWebPage(this, new ShareResultCallback(NativeActivity.this), pageUrl, mTitle, mContent, bitmap, type);
			}
		} else {
			if ((bitmap != null) && !TextUtils.isEmpty(pageUrl)) {
				ShareManager.getInstance().shareImage(this, new ShareResultCallback(NativeActivity.this), bitmap, type);
			}
		}

	}

	/**
	 * Any empty input string returns without replying. The mask is split on commas and its second
	 * part decoded, so "data:image/png;base64,AAAA" yields "AAAA". Eye sizes are parsed as doubles
	 * and truncated, so "12.7" becomes 12.
	 */
	private void handleMaskTransform(CallMethod callMethod, CallBackFunction callback) {
		if (callMethod != null) {
			MobClick mobClick = callMethod.params;
			if (mobClick != null) {
				String mask = mobClick.modalMask;
				String modelPoint = mobClick.modelTriangulation;
				String myPoint = mobClick.myTriangulation;
				String eyeWidth = mobClick.userOpenEyesWidth;
				String eyeHeight = mobClick.userOpenEyesHeight;
				if (TextUtils.isEmpty(mask) || TextUtils.isEmpty(modelPoint) || TextUtils.isEmpty(myPoint) || TextUtils.isEmpty(eyeWidth) || TextUtils.isEmpty(eyeHeight)) {
					return;
				}
				Map<String, Object> map = new HashMap<>();
				String[] maskStrings = mask.split(",");
				if (maskStrings.length > 1) {
					String base64 = maskStrings[1];
					if (!TextUtils.isEmpty(base64)) {
						Bitmap bitmap = Base64BitmapUtils.decodeBase64Bitmap(base64);
						if (bitmap != null) {
							bitmap = BitmapEffectUtil.applyLookupFilter(this, modelPoint, myPoint, bitmap, (int) Double.parseDouble(eyeWidth), (int) Double.parseDouble(eyeHeight), null);
							if (bitmap != null) {
								String na_base64 = Base64BitmapUtils.encodeBitmapToBase64(bitmap, 80);
								bitmap.recycle();
								map.put("status", 0);
								map.put("image", na_base64);
							} else {
								map.put("status", -1);
							}
						} else {
							map.put("status", -1);
						}
					} else {
						map.put("status", -1);
					}
				} else {
					map.put("status", -1);
				}
				String json = JsonUtil.toJson(map);
				if (callback != null) {
					callback.onCallBack(json);
				}
			}
		}
	}

	// 从相机或者图库返回图片
	CallBackFunction	imageCallback;

	// 当前页面需要支付的orderId
	private String	orderId	= null;

	/**
	 * The crop result returns as request 2. With return-data false, the 1:1, 640×640 output is
	 * read from cameraUri, the temp file, instead of from the Intent.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 2);
	}

	/**
	 * No request is sent when orderId is empty, and in that case the pay modal gets no reply.
	 */
	private void fetchPrepayId() {
		if (!TextUtils.isEmpty(orderId)) {
			WeakReference<NativeActivity> activityRef = new WeakReference<>(this);
			PrepayIdRequest prepayIdRequest = new PrepayIdRequest(orderId);
			RequestManager.getInstance(NativeActivity.this).sendRequest(prepayIdRequest, new WeakNetResponseHandler(this, activityRef));
		}
	}

	/**
	 * A successful response still stops, with a toast, when the network is unavailable. A prepay
	 * id of "paid" only shows the "order already paid" toast. Any other non-empty id sets wxPaying
	 * and starts payment. None of these paths replies to the page directly.
	 */
	void onPrepayResult(ApiRequest request, Boolean result, NetError error) {
		if (result) {
			PrepayId data = (PrepayId) request.getData();
			if (!AppUtils.isNetworkAvailable(NativeActivity.this)) {
				ToastUtils.showNetworkErrorToast(this);
				return;
			} else if ((data != null) && !TextUtils.isEmpty(data.weChatPrepayId)) {
				if ("paid".equals(data.weChatPrepayId)) {
					ToastUtils.showTextToast(NativeActivity.this, "订单已支付");
				} else {
					wxPaying = true;
					ShareManager.getInstance().pay(this, data.weChatPrepayId, new PayResultCallback(NativeActivity.this));
				}
			}
		} else {
			ToastUtils.showVolleyErrorToast(this, error);
		}
	}

	/**
	 * Called only after a successful payment, and sends PaySuccessRequest for the current orderId.
	 */
	private void queryOrderStatus() {
		if (!TextUtils.isEmpty(orderId)) {
			WeakReference<NativeActivity> activityRef = new WeakReference<>(this);
			PaySuccessRequest paySuccessRequest = new PaySuccessRequest(orderId);
			RequestManager.getInstance(this).sendRequest(paySuccessRequest, new WeakNetIgnoreHandler(this, activityRef));
		}
	}

	// 微信支付返回
	static class PayResultCallback implements AuthCallback {

		private WeakReference<NativeActivity>	activityRef;

		public PayResultCallback(NativeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		/**
		 * Replies 0 with a success toast and an order query, or -1 with a failure toast, through
		 * modalCallback.
		 */
		@Override
		public void onResult(boolean successed, NetError error, Object data) {
			NativeActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			Map<String, Object> map = new HashMap<>();
			if (successed) {
				map.put("status", 0);
				ToastUtils.showTextToast(activity, "支付成功");
				activity.queryOrderStatus();
			} else {
				ToastUtils.showTextToast(activity, "支付失败");
				map.put("status", -1);
			}
			if (activity.modalCallback != null) {
				String json = new Gson().toJson(map);
				activity.modalCallback.onCallBack(json);
			}
		}
	}

	/**
	 * greenrobot EventBus calls onEventMainThread methods on the main thread. Here true maps to
	 * status 0 and false to -1, which are sent to the pending modal.
	 */
	public void onEventMainThread(BooleanHolder booleanHolder) {
		if (booleanHolder != null) {
			boolean result = booleanHolder.value;
			if (modalCallback != null) {
				Map<String, Object> map = new HashMap<>();
				if (result) {
					map.put("status", 0);
				} else {
					map.put("status", -1);
				}
				String json = new Gson().toJson(map);
				modalCallback.onCallBack(json);
			}
		}

	}

	/**
	 * Replies {"status":0,"city":text} to the pending modal, and nothing when no modal callback is
	 * set.
	 */
	public void onEventMainThread(TextHolder textHolder) {
		if (textHolder != null) {
			if (modalCallback != null) {
				String citystr = textHolder.text;
				Map<String, Object> map = new HashMap<>();
				map.put("status", 0);
				map.put("city", citystr);
				String json = JsonUtil.toJson(map);
				modalCallback.onCallBack(json);
			}
		}
	}

	/**
	 * Unregisters from EventBus before the WebView is destroyed, so no event handler touches a
	 * destroyed view. It also clears the shared scan URL list and deletes the cached image
	 * directory, ignoring any failure.
	 */
	@Override
	protected void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		webView.removeAllViews();
		webView.destroy();
		try {
			ColorTryConstants.scanImageUrls = null;
			FileUtils.deleteDirectory(new File(ScreenUtil.getSdcardPath() + "/" +
					"com.selderia.makeup" + "/image/"));
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	/** 监听分享结果 */
	public static class ShareResultCallback implements AuthCallback {
		WeakReference<NativeActivity>	activityRef;

		public ShareResultCallback(NativeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		/**
		 * Success shows a toast. Error code -4 shows "授权失败" and -2 shows "分享取消", while other
		 * failures stay silent.
		 */
		@Override
		public void onResult(boolean successed, NetError error, Object data) {
			NativeActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			if (successed) {
				ToastUtils.showTextToast(activity, "分享成功");
			} else if (error != null) {
				if ((-4) == error.getCode()) {
					ToastUtils.showTextToast(activity, "授权失败");
				} else if ((-2) == error.getCode()) {
					ToastUtils.showTextToast(activity, "分享取消");
				}
			}
		}
	}

	/**
	 * Replies success or -1 to the callback captured at construction, not to modalCallback.
	 */
	private static class LoginResultCallback implements LoadCallback {
		WeakReference<NativeActivity>	activityRef;
		CallBackFunction							callback;

		public LoginResultCallback(NativeActivity activity, CallBackFunction callback) {
			this.activityRef = new WeakReference<>(activity);
			this.callback = callback;
		}

		@Override
		public void onLoaded(boolean result) {
			NativeActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			if (callback != null) {
				if (result) {
					callback.onCallBack(activity.successJson);
				} else {
					Map<String, Object> map = new HashMap<>();
					map.put("status", -1);
					callback.onCallBack(JsonUtil.toJson(map));
				}
			}
		}
	}

	/**
	 * No code shown here reads or writes pageTitle.
	 */
	private String	pageTitle;

	/**
	 * Every open NativeActivity is registered, so one CloseNativePageEvent finishes all of them.
	 */
	public void onEventMainThread(CloseNativePageEvent closeEvent) {
		if (closeEvent != null) {
			finish();
		}
	}

	/**
	 * Runs on every resume. When wxPaying is set it replies -2, then the flag is cleared, so this
	 * is sent once per payment launch.
	 */
	@Override
	protected void onResume() {
		if (wxPaying) {
			Map<String, Object> map = new HashMap<>();
			map.put("status", -2);
			if (modalCallback != null) {
				String json = JsonUtil.toJson(map);
				modalCallback.onCallBack(json);
			}
		}
		wxPaying = false;
		super.onResume();
	}

	/** 版本更新 */
	SessionSyncHelper	updateManager;
}
