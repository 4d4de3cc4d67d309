package com.selderia.colortry.util;

import android.content.Context;

import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 统计（友盟）及色号列表的辅助方法
 */
public class AnalyticsHelper {

	private static AnalyticsHelper instance;

	public static synchronized AnalyticsHelper getInstance() {
		if (instance == null) {
			instance = new AnalyticsHelper();
		}
		return instance;
	}

	public void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	/**
	 * 自定义事件统计
	 */
	public void trackEvent(Context context, String eventId, Map<String, String> properties) {
		MobclickAgent.onEvent(context, eventId, properties);
	}

	/**
	 * 列表中是否已有该色号（按Id比较）
	 */
	public static boolean containsCosmetic(List<CosmeticsMapEntity> list, CosmeticsMapEntity cosmetic) {
		if (list == null || cosmetic == null) {
			return false;
		}
		for (CosmeticsMapEntity item : list) {
			if (isSame(item, cosmetic)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 从列表中移除该色号（按Id比较）
	 */
	public static void removeCosmetic(List<CosmeticsMapEntity> list, CosmeticsMapEntity cosmetic) {
		if (list == null || cosmetic == null) {
			return;
		}
		Iterator<CosmeticsMapEntity> it = list.iterator();
		while (it.hasNext()) {
			if (isSame(it.next(), cosmetic)) {
				it.remove();
			}
		}
	}

	private static boolean isSame(CosmeticsMapEntity a, CosmeticsMapEntity b) {
		if (a == b) {
			return true;
		}
		if (a == null || a.Id == null) {
			return false;
		}
		return a.Id.equals(b.Id);
	}
}
