/*
 * Forwards clicks on the cancel button to UpdataAvatarActivity.onClick, which finishes the
 * activity for that view id.
 */
package com.selderia.colortry.activity;

import android.view.View;

final class AvatarCancelClickListener implements View.OnClickListener {
  private final UpdataAvatarActivity activity;

  AvatarCancelClickListener(UpdataAvatarActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}
