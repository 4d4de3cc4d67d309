/*
 * Lists the consults between one artificer and one user, optionally from a timestamp cursor, and
 * turns the "data" array into a list of ConsultsEntry using the generic type captured by
 * ArtificerUserConsultListType.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArtificerUserConsultListRequest extends ApiRequest {

    private String artificerId;
    private String userId;
    private Long timestamp;

    public ArtificerUserConsultListRequest(String artificerId, String userId, Long timestamp) {
		super("https://api.example/makeup/", "ask/consult/listByArtificerAndUser");
		this.artificerId = artificerId;
		this.userId = userId;
		this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Null or 0 omits the cursor; any other value, negative included, is sent, and the null
        // test runs first so equals is never called on null.
        if(timestamp!=null&&!(timestamp.equals(0L))){
            params.put("timestamp", String.valueOf(timestamp));
        }
        params.put("soaArtificerId", artificerId);
        params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		JSONArray date = json.getJSONArray("data");
		// The TypeToken subclass supplies List<ConsultsEntry> so the converter builds typed
		// entries; the result is cast to ArrayList before being stored.
		Type type = new ArtificerUserConsultListType(this).getType();
		data=(ArrayList) JsonUtil.fromJson(date.toString(), type);
		if(data!=null)
			return true;
        return false;
    }

}
