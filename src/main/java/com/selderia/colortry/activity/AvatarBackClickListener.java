/*
 * Forwards clicks on the back image to UpdataAvatarActivity.onClick, which finishes the activity
 * for that view id.
 */
package com.selderia.colortry.activity;

import android.view.View;

final class AvatarBackClickListener implements View.OnClickListener {
  private final UpdataAvatarActivity activity;

  AvatarBackClickListener(UpdataAvatarActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}
