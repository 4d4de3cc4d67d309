/*
 * Marks consults as read for a user by sending userId, a type value and an optional consultId, and
 * ignores the reply body.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已读该用户，该疑问所在疑问咨询
 */
public class ConsultReadRequest extends ApiRequest {

	public String consultId;
	public int type4;
	public String userId;



    public ConsultReadRequest(String userId,int type,String consultId) {
		super("https://api.example/makeup/", "ask/consult/read");
		this.userId=userId;
		this.type4=type;
		this.consultId=consultId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("userId", userId);
        // The type4 field is sent under the key "type".
        params.put("type", String.valueOf(type4));
		// A null or empty consultId omits the key.
		if(!TextUtils.isEmpty(consultId))
        	params.put("consultId", consultId);

		return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {


		// Nothing from the reply is parsed; true is returned unconditionally.
		return true;
    }

}
