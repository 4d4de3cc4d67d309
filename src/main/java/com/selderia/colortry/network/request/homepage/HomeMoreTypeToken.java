/*
 * Holds the List<MakeupIndexEntry> type for Gson, so the extra home page items parse as typed
 * entries.
 */
package com.selderia.colortry.network.request.homepage;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.v245Beans.MakeupIndexEntry;

import java.util.List;

class HomeMoreTypeToken extends TypeToken<List<MakeupIndexEntry>> {
}
