/*
 * Requests the list of question cards of one card type and converts the reply's "data" object into
 * a ChoiceQuestionCardBeans stored in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.ChoiceQuestionCardBeans;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceQuestionCardListRequest extends ApiRequest {

    private int cardType;

    public ChoiceQuestionCardListRequest(int cardType) {
        super("https://api.example/makeup/", "ask/consult/card/list");
        this.cardType = cardType;
    }

    /**
     * Leaves cardType at 0, and buildParams still sends it as "0" because the key is added
     * unconditionally.
     */
    public ChoiceQuestionCardListRequest() {
        super("https://api.example/makeup/", "ask/consult/card/list");
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("cardType", String.valueOf(cardType));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// Returns false only when the conversion yields null; a missing or non-object "data"
		// throws.
		JSONObject obj=json.getJSONObject("data");
		data=JsonUtil.fromJson(obj.toString(),ChoiceQuestionCardBeans.class);
		if(data!=null)
			return true;
		return false;
    }

}
