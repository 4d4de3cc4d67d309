/*
 * Fetches the user's balance with the base parameters only and stores the numeric "data" value as
 * a boxed double in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.network.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBalanceRequest extends ApiRequest {

    private String userId;
    public UserBalanceRequest() {
		super("https://api.example/makeup/makeup/", "user/balance");
		userId = this.userId;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {

		data = json.getDouble("data");

        return true;
    }

}
