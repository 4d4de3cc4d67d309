/*
 * Gives Gson the List<AssociateSearch> type used to parse the associate search array.
 */
package com.selderia.colortry.network.request.search;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.search.AssociateSearch;

import java.util.List;

class AssociateSearchTypeToken extends TypeToken<List<AssociateSearch>> {
}
