package com.selderia.colortry.network.activity;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.BusinessContentEntryData;

import java.util.List;

// Gson type for the activity list response
class ActivityListTypeToken extends TypeToken<List<BusinessContentEntryData>> {
}
