/*
 * Stand-in for the Umeng push SDK's notification-click handler (not served): the app's handler is told of
 * each push notification that the user clicks.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotificationClickHandler {

	/** A clicked notification, with the message it showed. */
	public abstract void dealWithCustomAction(Context context, UMessage msg);
}
