/*
 * Pays for one consult with a pay type and an optional card, and when the reply holds a "data"
 * object converts it into a PrepayId kept in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.nativeJs.bean.PrepayId;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultPayRequest extends ApiRequest {

    private String consultId;
    private int payType;
    private String cardId;

    public ConsultPayRequest(String consultId, int payType, String cardId) {
		super("https://api.example/makeup/", "ask/consult/pay");
		this.consultId=consultId;
		this.payType=payType;
		this.cardId=cardId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("consultId", consultId);
        params.put("payType", String.valueOf(payType));
		// A null or empty cardId leaves the key out entirely.
		if(!TextUtils.isEmpty(cardId))
        	params.put("cardId", cardId);

		return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		String dataJson = json.getString("data");
		// Empty or "null" text leaves data untouched and still returns true; a non-empty string
		// that is not an object makes getJSONObject throw.
		if (!TextUtils.isEmpty(dataJson)&&!dataJson.equals("null")) {
			JSONObject obj = json.getJSONObject("data");
			if (obj != null) {
				data = JsonUtil.fromJson(obj.toString(), PrepayId.class);
			}
		}
        return true;
    }

}
