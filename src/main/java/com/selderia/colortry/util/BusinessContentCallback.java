/*
 * Callback receiving loaded business content entries together with an error code.
 */
package com.selderia.colortry.util;

import com.selderia.colortry.beans.BusinessContentEntryData;

import java.util.List;

public interface BusinessContentCallback {
	void onEntriesLoaded(List<BusinessContentEntryData> entries, int errorCode);
}
