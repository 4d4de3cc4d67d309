/*
 * Persists objects as serialized strings in a preference store named "KVDao_" plus daoId, one key
 * per value. Each typed getter reads and deserializes, returning null when nothing is stored or
 * the stored object has a different type.
 */
package com.selderia.colortry.dao;

import com.selderia.colortry.App;
import com.selderia.colortry.beans.Reply;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.prefs.SharedPrefsStore;
import com.selderia.colortry.util.SharedPrefs;

import java.util.List;

/**
 * 键值存储：对象序列化后按 (daoId, key) 保存在本地，重启后仍可读取
 */
public class KVDao {

	/**
	 * 保存对象，value 为 null 时删除
	 */
	public static void doSetValue(String key, Object value, String daoId) {
		// A new store wrapper is created on every call; serialization goes through SharedPrefs.
		getStore(daoId).putString(key, value == null ? null : SharedPrefs.serialize(value));
	}

	public static UserInfoEntry doGetUserInfoEntity(String key, String daoId) {
		Object value = doGetValue(key, daoId);
		return value instanceof UserInfoEntry ? (UserInfoEntry) value : null;
	}

	@SuppressWarnings("unchecked")
	public static List<Reply> doGetSaveFeedBackList(String key, String daoId) {
		Object value = doGetValue(key, daoId);
		// Only the outer List type is checked; the elements are cast when they are used.
		return value instanceof List ? (List<Reply>) value : null;
	}

	@SuppressWarnings("unchecked")
	public static List<CosmeticsMapEntity> doGetSaveCosmeticLList(String key, String daoId) {
		Object value = doGetValue(key, daoId);
		return value instanceof List ? (List<CosmeticsMapEntity>) value : null;
	}

	private static Object doGetValue(String key, String daoId) {
		String serialized = getStore(daoId).getString(key, null);
		return serialized == null ? null : SharedPrefs.deserialize(serialized);
	}

	private static SharedPrefsStore getStore(String daoId) {
		return new SharedPrefsStore(App.getInstance(), "KVDao_" + daoId);
	}
}
