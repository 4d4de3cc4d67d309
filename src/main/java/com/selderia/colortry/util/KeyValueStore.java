/*
 * Declares a typed key-value storage contract. It has getters that take a fallback value for
 * strings, ints, longs, booleans and string lists, a matching putter for each, a bulk getAll, and
 * removal by key.
 */
package com.selderia.colortry.util;

import java.util.ArrayList;
import java.util.Map;

public interface KeyValueStore {


	String getString(String key, String defaultValue);


	int getInt(String key, int defaultValue);


	long getLong(String key, long defaultValue);


	boolean getBoolean(String key, boolean defaultValue);


	ArrayList<String> getStringList(String key, ArrayList<String> defaultValue);


	Map<String, ?> getAll();


	void putString(String key, String value);


	void putInt(String key, int value);


	void putLong(String key, long value);


	void putBoolean(String key, boolean value);


	void putStringList(String key, ArrayList<String> stringList);


	void remove(String key);
}
