/*
 * Gives Gson the List<MakeupLessonEntry> type used to parse the limited lesson array.
 */
package com.selderia.colortry.network.request.homepage;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.mainFragment.MakeupLessonEntry;

import java.util.List;

class LessonLimitTypeToken extends TypeToken<List<MakeupLessonEntry>> {
}
