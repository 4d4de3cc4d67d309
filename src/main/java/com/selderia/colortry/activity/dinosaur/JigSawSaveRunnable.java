/*
 * Saves the tapped item's resultBitmap to the gallery through the activity's saveBitmapToGallery.
 * The activity and context are reached via the dialog callback and then the click listener. Any
 * exception instead shows a retry toast.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.util.ToastUtils;

class JigSawSaveRunnable implements Runnable {

    /**
     * Instance of parent.
     */
    final JigSawSaveDialogCallback parent;

    /**
     * Constructor.
     */
    JigSawSaveRunnable(JigSawSaveDialogCallback parent) { this.parent = parent; }

    @Override
    public void run() {
        try {
            parent.parent.owner.activity.saveBitmapToGallery(parent.parent.owner.context,
                    parent.parent.entity.resultBitmap, 1);
        } catch (Exception e) {
            ToastUtils.showTextToast(parent.parent.owner.context, "保存失败，请重试");
        }
    }
}
