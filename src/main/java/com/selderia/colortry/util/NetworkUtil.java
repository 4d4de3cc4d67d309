/*
 * Answers whether the network is available by passing the Context straight to
 * AppUtils.isNetworkAvailable.
 */
package com.selderia.colortry.util;

import android.content.Context;

import com.selderia.utils.common2.AppUtils;

/**
 * 网络状态
 */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}
}
