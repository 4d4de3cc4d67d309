/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory), which is not served.
 * Plain stand-in: hands out an IWXAPI that answers "WeChat not installed".
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	/**
	 * Both arguments are ignored here, unlike in the WeChat SDK.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NotInstalledApi();
	}

	static class NotInstalledApi implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return false;
		}

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}
	}
}
