/*
 * Broadcast receiver bound to one album activity. After the base receiver has handled the
 * broadcast, it finishes that activity and plays the slide-right transition.
 */
package com.selderia.colortry.imagePicker;

import android.content.Context;
import android.content.Intent;

import com.selderia.colortry.R;
import com.selderia.colortry.receiver.AllPictureReceiver;

class AlbumFinishReceiver extends AllPictureReceiver {
    final MPhotoAssetsActivity activity;

    AlbumFinishReceiver(MPhotoAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        activity.finish();
        // Called after finish() so that this animation replaces the default exit transition.
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
