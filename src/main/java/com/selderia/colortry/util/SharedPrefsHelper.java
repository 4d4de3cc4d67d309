/*
 * Reads and writes values in one private SharedPreferences file named config. The file is opened
 * from the first Context any method receives and kept in a static field for all later calls. Each
 * write applies a single change with commit, which blocks until the value is written. putObject
 * stores an object as Base64 text of its Java serialization, and getObject reads it back,
 * returning null when the key is missing or deserialization fails. PrefKeys holds key name
 * constants.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPrefsHelper {
	private static final String PREFS_NAME = "config";
	/**
	 * Once set, later calls use their Context only for the null checks in putObject and getObject.
	 */
	private static SharedPreferences prefs = null;
	private static String TAG = SharedPrefsHelper.class.getSimpleName();

	public interface PrefKeys {
		String KEY_USER = "USER";
		String KEY_USER_HEAD = "USERHEAD";
		String KEY_USER_AGE = "USERAGE";
		String KEY_IS_LOGIN = "ISLOGIN";
		String KEY_NAVI_DOG = "NAVIDOG";
		String KEY_LOCAL_MD5 = "LOCAL_MD5";
		String KEY_LABLE_BEAN = "lableBean";
		String KEY_MEMBER_SCORE = "MEMBERSCORE";
		String KEY_PHONE_MODEL = "PHONE_MODEL";
		String KEY_PHONE_MANUFACTURER = "PHONE_MANUFACTURER";
		String KEY_PHONE_OS_VERSION = "PHONE_OS_VERSION";
		String KEY_CURR_CITY = "CURRCITY";
		String KEY_IS_FIRST_START = "IS_FIRST_START";
		String KEY_LOGIN_CLERK_USERNAME = "LOGIN_CLERK_USERNAME";
		String KEY_LOGIN_SHOP_USERNAME = "LOGIN_SHOP_USERNAME";
		String KEY_GENDER = "gender";

	}

	public static void putBoolean(Context context, String key, boolean value) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * Returns the key it was given, not the stored value.
	 */
	public static String putString(Context context, String key, String value) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putString(key, value).commit();
		return key;
	}

	/**
	 * Removes every key in the file, serialized objects included.
	 */
	public static void clear(Context context) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().clear().commit();
	}

	public static void putLong(Context context, String key, long value) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putLong(key, value).commit();
	}

	public static void putInt(Context context, String key, int value) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putInt(key, value).commit();
	}
	
	public static void putFloat(Context context, String key, float value) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putFloat(key, value).commit();
	}
	
	public static String getString(Context context, String key, String defvalue) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getString(key, defvalue);
	}

	public static int getInt(Context context, String key, int defValue) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(key, defValue);
	}

	public static long getLong(Context context, String key, long defValue) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getLong(key, defValue);
	}
	
	public static float getFloat(Context context, String key, float defValue) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getFloat(key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getBoolean(key, defValue);
	}

	public static void putObject(Context context, String key, Object object){
		// A null context returns before anything is written, even if prefs is already open.
		if(context==null)return;
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {


		ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
		// The object graph must be Serializable; otherwise writeObject throws
		// NotSerializableException, which is caught here, and nothing is stored.
		objectOutputStream.writeObject(object);
		// DEFAULT Base64 may contain line breaks, and getObject decodes with the same flag.
		String objectBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		prefs.edit().putString(key,objectBase64).commit();
		objectOutputStream.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}

	public static Object getObject(Context context, String key){
     Object object = null;
		// A null context yields null.
		if(context==null)return object;
		if (null == prefs)
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String objectBase64 = prefs.getString(key, null);
		// A missing or empty entry returns null without decoding.
		if(TextUtils.isEmpty(objectBase64)){

			return object;
		}
		byte[] base64 = objectBase64.getBytes();
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
		try {
			// Failures while reading the object, such as bytes that are not Java serialization
			// data or a class that cannot be found, are caught and leave the result null.
			ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
			object = objectInputStream.readObject();
			objectInputStream.close();
		} catch (Exception e) {

			e.printStackTrace();
		}

		return object;
	}
}
