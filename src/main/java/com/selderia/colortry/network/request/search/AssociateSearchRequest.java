/*
 * Gets associate search results for a word. The word is the only added parameter, and the data
 * array is parsed into a List<AssociateSearch> through a Gson type token.
 */
package com.selderia.colortry.network.request.search;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssociateSearchRequest extends ApiRequest {
    private String word;
    public AssociateSearchRequest(String word) {
        super("https://api.example/makeup/", "solr/search/dinosaur/associate/get");
        this.word = word;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("word", word);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray jsonArray = json.getJSONArray("data");
        Type associateType = new AssociateSearchTypeToken().getType();
        // Returns false on a null parse; a missing data array throws JSONException before this
        // point.
        data = (List) JsonUtil.fromJson(jsonArray.toString(), associateType);
        return data != null;
    }
}
