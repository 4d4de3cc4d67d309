/*
 * Static helpers for Android screens and system services: a network check, toasts and dialogs that
 * are skipped when the host activity is finishing, date and location formatting, turning a URI
 * into a file path or bitmap, dial and browse intents, and app version and display queries. The
 * alert, confirm and dialog helpers all pass their arguments to showDialogWithButtons. The list
 * dialogs wrap a SparseArray in SparseArrayAdapter, so row positions follow the array's key order.
 * Stateless helpers: each call works only on its arguments.
 */
package com.selderia.utils.common2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.R;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common.StringUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AppUtils {
	
	/**
	 * Arrays.asList gives a fixed-size list backed by the array, so set() writes through to arry
	 * and add or remove throws UnsupportedOperationException.
	 */
	public static List<String> toList(String[] arry) {
		return Arrays.asList(arry);
	}

	/**
	 * Returns true at the first network the connectivity service reports as CONNECTED. Returns
	 * false when the service is missing, reports no networks, or none is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] netWorkInfo = connectivityManager.getAllNetworkInfo();
			if (netWorkInfo != null) {
				for (int i = 0; i < netWorkInfo.length; i++) {
					if (netWorkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	public static boolean isActivityFinishing(Context context) {
		// Any context that is not an Activity, such as the application context, never counts as
		// finishing.
		return context instanceof Activity && ((Activity) context).isFinishing();
	}

	public static void showToast(Context context, String text) {
		// Returns silently on a null context, null text or a finishing activity.
		if (context != null && text != null && !isActivityFinishing(context)) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void showToast(Context context, int resId) {
		if (context != null && !isActivityFinishing(context)) {
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showAlert(Context context, String message) {
		showDialogWithButtons(context, "提示", message, "确定", null, null, null);
	}

	public static void showConfirm(Context context, String message,
			DialogInterface.OnClickListener listener) {
		showDialogWithButtons(context, "提示", message, "确定", "取消", listener, null);
	}

	public static void showDialog(Context context, String title,
			String message, String positiveText,
			DialogInterface.OnClickListener positiveListener) {
		showDialogWithButtons(context, title, message, positiveText, null, positiveListener, null);
	}

	/**
	 * Each null title, message or button text leaves that part out of the dialog. A button with a
	 * null listener is still shown and closes the dialog when tapped.
	 */
	public static void showDialogWithButtons(Context context, String title,
			String message, String positiveText, String negativeText,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		if (title != null) {
			dialog.setTitle(title);
		}
		if (message != null) {
			dialog.setMessage(message);
		}
		if (positiveText != null) {
			dialog.setPositiveButton(positiveText, positiveListener);
		}
		if (negativeText != null) {
			dialog.setNegativeButton(negativeText, negativeListener);
		}
		// The builder is filled in either way, but show is skipped for a finishing activity so no
		// window is opened for it.
		if (!isActivityFinishing(context)) {
			dialog.create().show();
		}
	}
	
	public static <T> void showListDialog(Context context, String title,
			SparseArray<T> items, DialogInterface.OnClickListener listener) {
		showListDialogWithLayout(context, title, items, listener, android.R.layout.simple_list_item_1);
	}

	public static <T> void showListDialogWithLayout(Context context, String title,
			SparseArray<T> items, DialogInterface.OnClickListener listener, int layoutId) {
		// Themed with the AppCompat alert dialog style from the design support resources, unlike
		// showDialogWithButtons, which uses the context's default theme.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.Base_Theme_AppCompat_Dialog_Alert);
		if (title != null) {
			dialog.setTitle(title);
		}
		ListAdapter adapter = new SparseArrayAdapter<T>(context, items, layoutId);
		// The listener's which argument is the row position, not the SparseArray key. Use
		// items.keyAt(which) or the adapter's getItemId to get the key.
		dialog.setAdapter(adapter, listener);
		if (!isActivityFinishing(context)) {
			dialog.create().show();
		}
	}
	
	/**
	 * Joins latitude and longitude with a comma using double-to-string conversion, e.g. 31.2 and
	 * 121.5 give "31.2,121.5".
	 */
	public static String formatLocation(Location location) {
		StringBuilder sb = new StringBuilder();
		sb.append(location.getLatitude());
		sb.append(",");
		sb.append(location.getLongitude());
		return sb.toString();
	}

	public static String formatDateTime(long time) {
		Date date = new Date(time);
		// A fresh SimpleDateFormat on each call, so concurrent callers share no formatter. It uses
		// the default time zone and locale, e.g. time 0 in UTC gives "1970-01-01 00:00:00".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	public static String formatDate(long time) {
		Date date = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	
	public static String formatTime(long time) {
		Date date = new Date(time);
		// 24-hour clock, hours and minutes only, e.g. "09:05".
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}
	
	public static String getPathFromUri(Context context, Uri uri) {
		String path1 = null;
		if (uri != null) {
			if (uri.getScheme().toString().compareTo("content") == 0) {
				Cursor cursor = context.getContentResolver().query(uri, null,
						null, null, null);
				// An empty cursor leaves the result null. A cursor without the DATA column makes
				// getColumnIndexOrThrow throw IllegalArgumentException.
				if (cursor != null && cursor.moveToFirst()) {
					String path = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					if (!path.startsWith("/mnt")) {
						path1 = path;
					} else {
						path1 = path;
					}
					cursor.close();
				}
			} else if (uri.getScheme().compareTo("file") == 0) {
				uri.toString();
				String path = uri.toString().replace("file://", "");

				if (!path.startsWith("/mnt")) {
					path1 = path;
				} else {
					path1 = path;
				}
			}
		}
		return path1;
	}

	/**
	 * Returns null when the URI cannot be opened or its data cannot be decoded as an image.
	 */
	public static Bitmap decodeUri(Context context, Uri uri) {

		Bitmap bitmap = null;
		try {
			ContentResolver cr = context.getContentResolver();
			InputStream in = cr.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	
	public static void callPhone(Activity context, String phone) {
		// A phone number that CollectionUtils.isEmpty rejects only shows a toast and dials
		// nothing.
		if (CollectionUtils.isEmpty(phone)) {
			AppUtils.showToast(context, "无手机号码！");
			return;
		}
		// ACTION_CALL dials directly and needs the CALL_PHONE permission; without it startActivity
		// throws SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:" + phone));
		context.startActivity(intent);
	}
	
	public static void openUrl(Context context, String url) {
		if(StringUtils.isEmpty(url)){return ;}
		try{
			Uri uri = Uri.parse(url);
			if (!StringUtils.isEmpty(uri.getScheme())) {
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				// NEW_TASK lets a non-Activity context start the viewer.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				context.startActivity(intent);
				return;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		showToast(context, "非法网址!");
	}

	public static String getAppVersion(Context context) {
		// "1.0" is kept only when the package lookup fails.
		String versionName = "1.0";
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	
	
	public static Point getScreenSize(Context context) {
		Point size = new Point();
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getSize(size);
		} catch (Exception e) {}
		return size;
	}
	
	
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	
	/**
	 * Adapter whose position n maps to the SparseArray's n-th entry in ascending key order. Each
	 * row shows String.valueOf of the value, so a null value shows "null".
	 */
	public static class SparseArrayAdapter<T> extends BaseAdapter {

		Context context;
		
		SparseArray<T> items;
		
		int layoutId;
		
		public SparseArrayAdapter(Context context, SparseArray<T> items, int layoutId) {
			super();
			this.context = context;
			this.items = items;
			this.layoutId = layoutId;
			// A layout id of 0 falls back to the one-line system list row.
			if (layoutId == 0) {
				this.layoutId = android.R.layout.simple_list_item_1;
			}
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.valueAt(position);
		}

		@Override
		public long getItemId(int position) {
			// The key serves as the row id, e.g. keys {3, 10} give position 1 the id 10.
			return items.keyAt(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = View.inflate(context, layoutId, null);
			}	
			((TextView) convertView).setText(String.valueOf(items.valueAt(position)));
			return convertView;
		}

	}
	
}
