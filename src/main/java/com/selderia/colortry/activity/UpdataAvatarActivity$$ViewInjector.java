/*
 * Binds UpdataAvatarActivity's views from its layout. inject looks up the avatar image and the two
 * buttons, stores them in the activity's fields, and attaches forwarding click listeners to both
 * buttons and the back image; reset clears the stored fields. The lookups only succeed after
 * setContentView has run, which is why onCreate calls Views.inject after it.
 */
package com.selderia.colortry.activity;

import android.widget.TextView;

import butterknife.Views;

import com.selderia.colortry.R;

public class UpdataAvatarActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.selderia.colortry.activity.UpdataAvatarActivity target, Object source) {
    target.updataAvatar = (android.widget.ImageView) finder.findById(source, R.id.updata_avatar);
    target.updataMakesureBt = (TextView) finder.findById(source, R.id.updata_makesure_bt);
    target.updataCancelBt = (TextView) finder.findById(source, R.id.updata_cancel_bt);
    target.updataMakesureBt.setOnClickListener(new AvatarMakesureClickListener(target));


    target.updataCancelBt.setOnClickListener(new AvatarCancelClickListener(target));


    // The back image is not kept in a field, so reset has nothing to clear for it.
    finder.findById(source, R.id.back_img_cancel).setOnClickListener(new AvatarBackClickListener(target));

  }

  public static void reset(com.selderia.colortry.activity.UpdataAvatarActivity target) {
    target.updataAvatar = null;
    target.updataMakesureBt = null;
    target.updataCancelBt = null;
  }
}
