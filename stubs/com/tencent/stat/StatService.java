/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat.StatService), which is not served.
 * Plain stand-in: custom events are dropped.
 */
package com.tencent.stat;

import android.content.Context;

public class StatService {

	/**
	 * Empty here; MTA records and reports the event.
	 */
	public static void trackCustomEvent(Context context, String eventId, String... args) {
	}
}
