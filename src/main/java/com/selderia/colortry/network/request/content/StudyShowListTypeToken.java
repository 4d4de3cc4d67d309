/*
 * Gives Gson the full List<StudyShow> type for parsing the list reply's data array.
 */
package com.selderia.colortry.network.request.content;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.StudyShow;

import java.util.List;

class StudyShowListTypeToken extends TypeToken<List<StudyShow>> {
}
