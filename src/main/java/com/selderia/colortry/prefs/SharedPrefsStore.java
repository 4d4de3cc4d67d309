/*
 * Implements KeyValueStore on top of one named Android SharedPreferences file, opened in private
 * mode on each call. Scalar getters and setters map straight onto SharedPreferences, and each put
 * commits synchronously in its own edit. String lists are flattened into a count key plus one
 * string key per index. getStringList, putStringList and remove all depend on that same key
 * scheme.
 */
package com.selderia.colortry.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selderia.colortry.util.KeyValueStore;

import java.util.ArrayList;
import java.util.Map;

public class SharedPrefsStore implements KeyValueStore{

	private Context context;

	private String prefsName;

	public SharedPrefsStore(Context context, String prefsName){
		this.context = context;
		this.prefsName = prefsName;
	}

	@Override
	public String getString(String key, String defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return preferences.getString(key, defaultValue);
	}

	@Override
	public void putString(String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes to disk before returning, so a value put here is readable right after the
		// call.
		editor.commit();
	}

	@Override
	public int getInt(String key, int defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return preferences.getInt(key, defaultValue);
	}

	@Override
	public void putInt(String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	@Override
	public long getLong(String key, long defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return preferences.getLong(key, defaultValue);
	}

	@Override
	public void putLong(String key, long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}

	@Override
	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	@Override
	public ArrayList<String> getStringList(String key, ArrayList<String> defaultList) {
		// A list under key "tags" holding [a, b] is stored as tags_list_count=2, tags_list_0=a and
		// tags_list_1=b. With no stored count the loop runs zero times and the result is an empty
		// list.
		int count = getInt(key+"_list_count", 0);
		ArrayList<String> list = new ArrayList<>();
		for(int i=0; i<count; i++){
			String value = getString(key+"_list_"+i, null);
			// Null or empty entries are skipped, so the result can be shorter than the stored
			// count.
			if(!TextUtils.isEmpty(value)){
				list.add(value);
			}
		}
		return list;
	}

	@Override
	public void putStringList(String key, ArrayList<String> list) {
		// Each element is committed separately. If a shorter list is stored over a longer one, the
		// old higher-index keys stay behind, but reads stop at the new count.
		putInt(key+"_list_count", list.size());
		for(int i=0; i<list.size(); i++){
			putString(key+"_list_"+i, list.get(i));
		}
	}

	@Override
	public void remove(String key) {
		int count = getInt(key+"_list_count", 0);
		putInt(key+"_list_count", 0);
		for(int i=0; i<count; i++){
			// Putting a null string makes SharedPreferences delete that key. Only the list keys
			// derived from key are cleared.
			putString(key+"_list_"+i, null);
		}
	}

	@Override
	public Map<String, ?> getAll() {
		SharedPreferences preferences = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// The returned map holds the raw flattened entries, including the _list_count and
		// _list_<i> keys.
		return preferences.getAll();
	}

}
