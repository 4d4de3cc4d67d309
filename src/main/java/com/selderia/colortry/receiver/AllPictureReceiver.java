/*
 * Broadcast receiver whose onReceive does nothing with any broadcast it is given.
 */
package com.selderia.colortry.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AllPictureReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
