/*
 * Runs a search for a word on a given page and parses the reply's data object into a
 * ResultsDocumentList.
 */
package com.selderia.colortry.network.request.search;

import com.selderia.colortry.beans.search.ResultsDocumentList;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索
 */
public class SearchRequest extends ApiRequest {

    private String word;
    private int page;

    public SearchRequest(String word,int page) {
        super("https://api.example/makeup/", "solr/search/dinosaur/search/get");
        this.word = word;
        this.page = page;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("word",word);
        // page is an int and is always sent as decimal text; for example 2 becomes "2", and this
        // code does not check its range.
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), ResultsDocumentList.class);
        return data != null;
    }
}
