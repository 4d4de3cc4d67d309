/*
 * Submits a new consult with city, consult type, content, open flag, optional images, artificer
 * and package, and converts the "data" object of the reply into a CommintQuestionEntry.
 * buildParams decides from the field values which optional keys appear.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.beans.CommintQuestionEntry;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultSaveRequest extends ApiRequest {
	
	private String city;
	private int consultType;
	private int open;
	private String content;
	private String artificerId;
	
	private List<Thumbnail> images;
	private String packageId;

	public ConsultSaveRequest(String city, int consultType, String content, int open, String artificerId, String packageId, List<Thumbnail> images) {
		super("https://api.example/makeup/", "ask/consult/save");
		this.city=city;
		this.consultType=consultType;
		this.content=content;
		this.open=open;
		this.artificerId=artificerId;
		this.packageId=packageId;
		this.images=images;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		params.put("city", city);
		params.put("consultType", String.valueOf(consultType));
		params.put("content", content);
		// The local images holds the JSON text of the field list; a null or empty list sends no
		// image key.
		if(images!=null&&images.size()>0){
            String images=JsonUtil.toJson(this.images);
		    params.put("image", images);
		}
		params.put("open", String.valueOf(open));
		// Consult type 2 sends no soaArtificerId; every other type sends it.
		if(consultType!=2){
            params.put("soaArtificerId", artificerId);
        }
		// Example: packageId "" with consultType 2 leaves both packageId and soaArtificerId out.
		if(!TextUtils.isEmpty(packageId)){
            params.put("packageId", packageId);
        }
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {

		// true is returned even if the conversion yields null; a missing or non-object "data"
		// throws.
		JSONObject obj= json.getJSONObject("data");
		data = JsonUtil.fromJson(obj.toString(),CommintQuestionEntry.class);
		return true;
	}

}
