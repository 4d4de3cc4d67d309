/*
 * Fetches the makeup home page data as a MakeupIndexEntry and can save it to shared preferences.
 * Each constructor fills exactly one input: a Context, a sort order, or a casual member id.
 * buildParams decides from the sort order whether the result may be cached, and parseData reads
 * that flag. Only the Context constructor sets context, and it leaves the sort order empty, so
 * only requests built that way save the result.
 */
package com.selderia.colortry.network.api.makeup;

import android.content.Context;
import android.text.TextUtils;

import com.selderia.colortry.beans.MakeupIndexEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.SharedPrefsHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 请求化妆首页数据
public class MakeupIndexRequest extends ApiRequest {

	private String sortOrder;
	private String casualMemberId;
	/**
	 * cacheable starts as true and is reassigned on every buildParams call.
	 */
	private boolean cacheable = true, reserved = true;
	private Context context;

	public MakeupIndexRequest(Context context) {
		super("https://api.example/makeup/makeup/", "app/index/newer");
		this.context = context;
	}
	/**
	 * The order is stored as text, so 5 becomes "5". A request built this way has no context, so
	 * it never writes the cache.
	 */
	public MakeupIndexRequest(long order) {
		super("https://api.example/makeup/makeup/", "app/index/newer");
		this.sortOrder = String.valueOf(order);
	}

	/**
	 * Built this way the request has neither a sort order nor a context. The member id is sent,
	 * but nothing is cached.
	 */
	public MakeupIndexRequest(String casualMemberid) {
		super("https://api.example/makeup/makeup/", "app/index/newer");
		this.casualMemberId = casualMemberid;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		params.put("dlib", String.valueOf(3));
		if (!TextUtils.isEmpty(casualMemberId)) {
			params.put("casualMemberId", casualMemberId);
		}
		// 只有未指定排序时才缓存结果
		if (!TextUtils.isEmpty(sortOrder)) {
			params.put("sort", sortOrder);
			cacheable = false;
		} else {
			cacheable = true;
		}

		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		data = JsonUtil.fromJson(json.getJSONObject("data").toString(), MakeupIndexEntry.class);
		// The result is saved under the key MakeupIndexProtocol only when parsing produced a
		// value, no sort was requested and a Context is present.
		if (data != null && cacheable && context != null) {
			SharedPrefsHelper.putObject(context, "MakeupIndexProtocol", data);
		}
		return data != null;
	}
}
