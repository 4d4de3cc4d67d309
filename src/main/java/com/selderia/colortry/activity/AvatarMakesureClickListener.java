/*
 * Forwards clicks on the confirm button to UpdataAvatarActivity.onClick, which opens the photo
 * chooser or starts saving, depending on the edit type.
 */
package com.selderia.colortry.activity;

import android.view.View;

final class AvatarMakesureClickListener implements View.OnClickListener {
  private final UpdataAvatarActivity activity;

  AvatarMakesureClickListener(UpdataAvatarActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}
