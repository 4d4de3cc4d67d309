/*
 * Submits a same-consult order for one consult id with a pay type and optional card; for pay type
 * 1 the reply's "data" object becomes a PrepayId in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.nativeJs.bean.PrepayId;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SameConsultSaveRequest extends ApiRequest {

    private String consultId;
    private int payType;
    private String cardId;
    public SameConsultSaveRequest(String consultId,int payType,String cardId) {
		super("https://api.example/makeup/", "ask/consult/same/save");
		this.consultId=consultId;
		this.payType=payType;
		this.cardId=cardId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("consultId", consultId);
        params.put("payType", String.valueOf(payType));
		// A null or empty cardId leaves the key out.
		if(!TextUtils.isEmpty(cardId))
        	params.put("cardId", cardId);
		return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
    	
		// only pay type 1 returns a prepay id
		if(payType==1)
			{
				// Throws JSONException if "data" is missing or not an object.
				JSONObject obj= json.getJSONObject("data");
				if(obj!=null&&payType==1)
					data = JsonUtil.fromJson(obj.toString(), PrepayId.class);
			}
        // Reached for every pay type; for types other than 1 the reply is not read and data is
        // left as it was.
        return true;
    }

}
