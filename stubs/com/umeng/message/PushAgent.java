/*
 * Stand-in for the Umeng push SDK (com.umeng.message.PushAgent), which is not served.
 * Plain stand-in: no push service is reached; the device has no push registration id. The push service's side
 * (a test) hands a clicked notification to the app's handler through getNotificationClickHandler().
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

	private static PushAgent instance;

	private UmengNotificationClickHandler notificationClickHandler;

	private PushAgent() {
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	/** The real SDK counts an app start; nothing to do here. */
	public void onAppStart() {
	}

	/** No push registration took place: empty id. */
	public String getRegistrationId() {
		return "";
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return notificationClickHandler;
	}
}
