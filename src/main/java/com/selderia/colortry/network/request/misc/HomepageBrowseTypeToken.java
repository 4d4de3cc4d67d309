/*
 * Captures the generic type List<UserInfoEntry> so that Gson's getType can pass it to the
 * browse-history parser.
 */
package com.selderia.colortry.network.request.misc;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.UserInfoEntry;

import java.util.List;

class HomepageBrowseTypeToken extends TypeToken<List<UserInfoEntry>> {

	HomepageBrowseTypeToken(HomepageBrowseListRequest homepageBrowseListRequest) {
		
	}

}
