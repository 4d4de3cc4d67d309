/*
 * Redeems a card by code and converts the reply's "data" array into a list of
 * ChoiceQuestionCardEntry via ChoiceQuestionCardListType.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultCardExchangeRequest extends ApiRequest {

    private String code;

    public ConsultCardExchangeRequest(String code) {
        super("https://api.example/makeup/", "ask/consult/card/exchange");
        this.code = code;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("code", code);
		return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		JSONArray obj=json.getJSONArray("data");
		// The token carries List<ChoiceQuestionCardEntry>; true is returned even if the conversion
		// yields null, while a missing or non-array "data" throws.
		Type type= new ChoiceQuestionCardListType(this).getType();
		data=(List) JsonUtil.fromJson(obj.toString(),type);		
		return true;
    }

}
