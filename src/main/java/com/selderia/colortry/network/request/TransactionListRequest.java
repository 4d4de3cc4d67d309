/*
 * Fetches the transaction log from user/transactionList, optionally anchored at a timestamp. The
 * reply's "data" array is decoded into a List of TransactionListEntry stored in data.
 */
package com.selderia.colortry.network.request;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.TransactionListEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取流转日志请求
 */
public class TransactionListRequest extends ApiRequest {

    private long timestamp;

    public TransactionListRequest(long timestamp) {
        super("https://api.example/makeup/makeup/", "user/transactionList");

        this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // A timestamp of 0 or less sends no timestamp key. For example, 0 omits the key, while
        // 1500 sends "1500".
        if (timestamp > 0) {
            map.put("timestamp", String.valueOf(timestamp));
        }
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // getJSONArray throws JSONException when "data" is missing or not an array. An empty array
        // still parses to an empty list.
        JSONArray jsonArray = response.getJSONArray("data");
        // The anonymous TypeToken subclass keeps the generic List<TransactionListEntry> type,
        // which a plain List.class would lose, so JsonUtil knows the element class.
        Type entyiesType = new TypeToken<List<TransactionListEntry>>() {
        }.getType();
        data = JsonUtil.fromJson(jsonArray.toString(), entyiesType);
        return data != null;
    }
}
