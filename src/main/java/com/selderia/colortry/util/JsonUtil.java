/*
 * Thin wrappers around one shared Gson instance for parsing and serializing, plus an org.json
 * builder for a one-field payload. The serializing helpers swallow exceptions and return a
 * fallback value instead of throwing.
 */
package com.selderia.colortry.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * json 转换工具类
 * 
 */

public class JsonUtil {
	public final static Gson GSON = new Gson();

	public static <T> T fromJson(String json, Class<T> classOfT) {
		return GSON.fromJson(json, classOfT);
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		return GSON.fromJson(json, typeOfT);
	}

	/**
	 * The TypeToken overloads pass on its full generic type, which targets such as List<Foo> need
	 * because a plain Class cannot express the element type.
	 */
	public static <T> T fromJson(String json, TypeToken<T> typeOfT) {
		return GSON.fromJson(json, typeOfT.getType());
	}

	public static <T> T fromJson(JsonElement jsonElentent, Class<T> classOfT) {
		return GSON.fromJson(jsonElentent, classOfT);
	}

	public static <T> T fromJson(JsonElement jsonElentent, Type typeOfT) {
		return GSON.fromJson(jsonElentent, typeOfT);
	}

	public static <T> T fromJson(JsonElement jsonElentent, TypeToken<T> typeOfT) {
		return GSON.fromJson(jsonElentent, typeOfT.getType());
	}

	/**
	 * Produces {"appPackageId": value}, or returns null if building the object throws.
	 */
	public static String buildAppPackageJson(String appPackageId) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("appPackageId", appPackageId);
			return jsonObject.toString();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Returns an empty string, rather than throwing, when Gson fails.
	 */
	public static String toJson(Object obj) {
		String json = "";
		try {
			json = GSON.toJson(obj);
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * A failure yields an empty JsonObject, so callers get a tree object instead of an exception.
	 */
	public static JsonElement toJsonTree(Object obj) {
		try {
			return GSON.toJsonTree(obj);
		} catch (Exception e) {
		}
		return new JsonObject();
	}
}
