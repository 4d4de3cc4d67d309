package com.selderia.colortry.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.selderia.colortry.R;
import com.selderia.colortry.beans.GoldEntry;

/**
 * Every log* method has an empty body, so logging produces no output. The single-argument forms
 * only forward to the two-argument ones.
 */
public class ToastUtils {
	public final static String SDK_LOG_PREFIX = "================================= SDK : ";
	public final static String LOG_DIVIDER = "================================= ";
	public final static String LOG_TAG = "AndroidMakeUpPro";
	public final static boolean DEBUG_ENABLED = false;

	/**
	 * . Verbose : fine-grained informational events ; used to help debug
	 * application flow
	 * 
	 * @param message
	 */
	public static void logVerbose(String message) {
	}

	/**
	 * Verbose : fine-grained informational events ; used to help debug
	 * application flow
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logVerbose(String tag, String message) {
	}

	/**
	 * Debug : coarse-grained informational events ; of interest to developers
	 * but less so to users
	 * 
	 * @param message
	 */
	public static void logDebug(String message) {
		logDebug(LOG_TAG, message);
	}

	/**
	 * Debug : coarse-grained informational events ; of interest to developers
	 * but less so to users
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logDebug(String tag, String message) {
	}

	/**
	 * Info: high-level information events ; used to help debug operations
	 * 
	 * @param message
	 */
	public static void logInfo(String message) {
		logInfo(LOG_TAG, message);
	}

	/**
	 * Info: high-level information events ; used to help debug operations
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logInfo(String tag, String message) {
	}

	/**
	 * Warning : unexpected situations which are recoverable or transient
	 * 
	 * @param message
	 */
	public static void logWarn(String message) {
		logWarn(LOG_TAG, message);
	}

	/**
	 * Warning : unexpected situations which are recoverable or transient
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logWarn(String tag, String message) {
	}

	/**
	 * Error : unexpected application and/or runtime error
	 * 
	 * @param message
	 */
	public static void logError(String message) {
		logError(LOG_TAG, message);
	}

	/**
	 * Error : unexpected application and/or runtime error
	 * 
	 * @param tag
	 * @param message
	 */
	public static void logError(String tag, String message) {
	}

	/**
	 * One Toast shared by showViewToast and showGoldToast. It is built from the application
	 * context, so it does not hold an activity.
	 */
	public static Toast toast;

	public static void showToast(Context context, String msg) {
		// Creates a new toast on every call, so rapid calls queue up.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showServerTimeoutToast(Context context) {
		showToast(context, "连接服务器超时 , 请检查网络设置");
	}

	public static void showNetworkErrorToast(Context context) {
		showToast(context, "网络断开 , 请检查网络连接...");
	}

	public static void showRequestErrorToast(Context context) {
		showToast(context, "请求数据异常 , 请稍候重试");
	}

	public static void showViewToast(Context context, View view) {
		if (toast == null) {
			toast = new Toast(context.getApplicationContext());
		}
		// Gravity, duration and view are set again on every call because the toast is shared.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public static void showGoldToast(Context context, GoldEntry entry) {
		if (toast == null) {
			toast = new Toast(context.getApplicationContext());
		}

		View view = LayoutInflater.from(context).inflate(R.layout.toast_gold_tip, null);
		TextView goldView = (TextView) view.findViewById(R.id.gold_num);

		TextView descView = (TextView) view.findViewById(R.id.text_gold_desc);
		// An empty integralInfo falls back to gold_default_tips.
		descView.setText( !TextUtils.isEmpty(entry.integralInfo)? entry.integralInfo : context.getString(R.string.gold_default_tips));

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}


	/**
	 * Kept apart from toast because setText works only on toasts made with makeText.
	 */
	public static Toast textToast = null;

	/**
	 * The first call creates the toast. Later calls only change its text, so repeated messages
	 * reuse one toast.
	 */
	public static void showTextToast(Context context, String msg) {
		if (textToast == null) {
			textToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		} else {
			textToast.setText(msg);
		}
		textToast.show();
	}

	public static void showVolleyErrorToast(Context context, VolleyError error) {
		// Shows the error's message, or text_load_error_title when there is no message.
		if(error != null && error.getMessage() != null)
			showTextToast(context.getApplicationContext(), error.getMessage());
		else showTextToast(context.getApplicationContext(),context.getResources().getString(R.string.text_load_error_title));
	}
}
