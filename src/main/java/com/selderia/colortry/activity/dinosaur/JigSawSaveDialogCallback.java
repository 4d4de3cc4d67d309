/*
 * Handles the big-bitmap dialog's buttons for a jigsaw grid item. Code 0 dismisses the activity's
 * tipDialog. Code 1 starts a new background thread running JigSawSaveRunnable to save the image.
 * Other codes do nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.dialog.popup.BigBitmapDialog;

class JigSawSaveDialogCallback implements BigBitmapDialog.OnResultListener {

    /**
     * Instance of parent.
     */
    final JigSawItemClickListener parent;

    /**
     * Constructor.
     */
    JigSawSaveDialogCallback(JigSawItemClickListener parent) { this.parent = parent; }

    @Override
    public void onResult(int code) {
        switch (code) {
            case 0:// 取消
                parent.owner.activity.tipDialog.dismiss();
                break;
            case 1:// 保存
                // 放在线程里保存
                new Thread(new JigSawSaveRunnable(this)).start();
                break;
        }
    }
}
