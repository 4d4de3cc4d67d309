/*
 * Forwards message code 1, on the looper of the thread that built it, to the series list
 * activity's onSeriesLoaded; other codes do nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import android.os.Handler;
import android.os.Message;

class SeriesListHandler extends Handler {
	final SeriesListActivity activity;

	SeriesListHandler(SeriesListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.onSeriesLoaded();
			break;
		}
	}
}
