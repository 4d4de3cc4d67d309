/*
 * Keeps one ShareManager per process through a synchronized getInstance, and lazily creates a
 * single IWXAPI bound to the application Context, so no Activity is held. The API is registered
 * with WX_APP_ID on first use. The share, authorize and pay entry points each run checkWeChat,
 * which reports a not-installed error to the callback when the WeChat client is absent.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.selderia.colortry.network.NetError;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享、授权登录、支付
 */
public class ShareManager {

	/** 与 receiver/AppRegister 注册的 AppID 相同 */
	public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	/** 微信不支持/未安装（与微信 ErrCode.ERR_UNSUPPORT 相同） */
	public static final int ERR_NOT_INSTALLED = -5;

	private static ShareManager instance;

	private IWXAPI wxApi;

	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	public IWXAPI getWXApi(Context context) {
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID);
			// registerApp runs only on the call that creates the API; later calls reuse the
			// registered instance.
			wxApi.registerApp(WX_APP_ID);
		}
		return wxApi;
	}

	/**
	 * 分享网页到微信（which: 0 好友, 1 朋友圈）
	 */
	public void shareWebPage(Context context, AuthCallback callback, String url, String title,
			String description, Bitmap thumb, int which) {
		checkWeChat(context, callback);
	}

	/**
	 * 分享图片到微信（which: 0 好友, 1 朋友圈）
	 */
	public void shareImage(Context context, AuthCallback callback, Bitmap bitmap, int which) {
		checkWeChat(context, callback);
	}

	/**
	 * 微信授权登录，成功时 data 为微信用户信息的 json
	 */
	public void authorize(Context context, AuthCallback callback) {
		checkWeChat(context, callback);
	}

	/**
	 * 微信支付
	 */
	public void pay(Context context, String prepayId, AuthCallback callback) {
		checkWeChat(context, callback);
	}

	/**
	 * 微信客户端未安装：回调失败
	 */
	private void checkWeChat(Context context, AuthCallback callback) {
		// With a null callback nothing is checked or reported, and an installed client also
		// produces no callback here.
		if (callback != null && !getWXApi(context).isWXAppInstalled()) {
			callback.onResult(false, new NetError(ERR_NOT_INSTALLED, "没有安装微信"), null);
		}
	}
}
