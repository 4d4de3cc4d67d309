/*
 * Static access to one private preferences file: key constants, typed put and get helpers, and a
 * pair that turns a Serializable object into a storable string and back. Every write commits
 * synchronously. getBoolean and getString accept a null context and swallow errors; the other
 * getters do not. The user, SOA and casual member id helpers wrap getString and putString with
 * fixed keys and an empty-string default.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class SharedPrefs {

	/**
	 * The file name that every helper here opens.
	 */
	public static final String PREFS_NAME = "AndroidMakeUpPro";
	public static final String LOGIN_STATUS = "LoginStatus";
	public static final String TIP_STATUS = "TipStatus";
	public static final String IS_HAVE_CUSTOMISE = "isHaveCustomise";
	public static final String USER_ID = "UserID";
	public static final String SOA_ID = "SoaID";
	public static final String CASUAL_MEMBER_ID = "CasualMemberId";
	/**
	 * CITY and CITY_NAME hold the same string, so both address one entry.
	 */
	public static final String CITY = "City";
	public static final String CITY_NAME = "City";
	
	public static final String CITY_DIFFERENT_DIALOG_DONT_SHOW="city_different_dialog_dont_show";
	
	public static final String MAKE_UP_DETAIL = "MakeUpDETAIL";
	public static final String PROCESS_DETAIL = "ProcessDETAIL";

	public static final String FIRST_ENTRY_APPLICATION = "FIRSTENTRYAPPLICATION";

	public static final String SETTING_UPDATE_LAST_TIME = "setting_update_last_time";

    public static final String MAIN_HEAD_IMAGE_URL = "main_headimage_url";
    public static final String MAIN_FOOT_IMAGE_URL = "main_footimage_url";

	public static void putBoolean(Context ctx, String key, boolean value) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		// commit writes to disk before returning, and the same holds for every put helper and for
		// remove.
		editor.commit();
	}

	public static void putFloat(Context ctx, String key, float value) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void putInt(Context ctx, String key, int value) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(Context ctx, String key, long value) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putString(Context ctx, String key, String value) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void remove(Context ctx, String key) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(key);
		editor.commit();
	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		// Starts from false, not defValue, so a null context or a thrown error returns false
		// whatever default was requested.
		boolean res = false;
		try {
			if (ctx != null) {
				res = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key,
						defValue);
			}
		} catch (Exception e) {
		}
		return res;
	}

	public static float getFloat(Context ctx, String key, float defValue) {
		// A null context throws here, as does a stored value of another type (ClassCastException).
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getFloat(key, defValue);
	}

	public static int getInt(Context ctx, String key, int defValue) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	public static long getLong(Context ctx, String key, long defValue) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
	}

	public static String getString(Context ctx, String key, String defValue) {
		// A null context or an error gives "", not defValue. With a context, a missing key returns
		// defValue, which may itself be null, as OpenAdCache passes.
		String res = "";
		try {
			if (ctx != null) {
				res = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key,
						defValue);
			}
		} catch (Exception e) {
		}
		return res;
	}


	/**
	 * Java-serializes the object, turns each byte into one char through ISO-8859-1 (a one-to-one
	 * byte mapping), then URL-encodes the text for storage. An IOException, including
	 * NotSerializableException for an unsupported object, returns null.
	 */
	public static String serialize(Object object) {
		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					byteArrayOutputStream);
			objectOutputStream.writeObject(object);
			// deserialize must use the same two encodings: ISO-8859-1 for the bytes and UTF-8 for
			// the URL layer.
			String serStr = byteArrayOutputStream.toString("ISO-8859-1");
			serStr = URLEncoder.encode(serStr, "UTF-8");
			objectOutputStream.close();
			byteArrayOutputStream.close();
			return serStr;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Reverses serialize: URL-decode, recover the exact bytes through ISO-8859-1, then readObject.
	 * Unreadable data or an unknown class returns null, and the caller casts the result.
	 */
	public static Object deserialize(String str) {
		try {
			String redStr = URLDecoder.decode(str, "UTF-8");
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					redStr.getBytes("ISO-8859-1"));
			ObjectInputStream objectInputStream = new ObjectInputStream(
					byteArrayInputStream);
			Object obj = objectInputStream.readObject();
			objectInputStream.close();
			byteArrayInputStream.close();
			return obj;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}

	}

	public static void setUserId(Context context, String userId) {
		SharedPrefs.putString(context, SharedPrefs.USER_ID, userId);
	}

	public static void setSoaId(Context context, String soaId) {
		SharedPrefs.putString(context, SharedPrefs.SOA_ID, soaId);
	}

	public static String getSoaId(Context context) {
		return SharedPrefs.getString(context, SharedPrefs.SOA_ID, "");
	}

	public static String getUserId(Context context) {
		return SharedPrefs.getString(context, SharedPrefs.USER_ID, "");
	}
	
	public static void setCasualMemberId(Context context, String casualMeberId) {
		SharedPrefs.putString(context, SharedPrefs.CASUAL_MEMBER_ID, casualMeberId);
	}
	
	public static String getCasualMemberId(Context context) {
		return SharedPrefs.getString(context, SharedPrefs.CASUAL_MEMBER_ID, "");
	}
}
