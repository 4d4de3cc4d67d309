/*
 * Turns messages from UpdataAvatarActivity into user feedback on the thread the handler was
 * created on; what 0, sent at the end of saveBitmapToGallery, shows a saved-image toast.
 */
package com.selderia.colortry.activity;

import android.os.Handler;
import android.os.Message;

import com.selderia.colortry.util.ToastUtils;

class AvatarMessageHandler extends Handler {

    final UpdataAvatarActivity activity;

    AvatarMessageHandler(UpdataAvatarActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            // 保存图片成功
            case 0:
                if (msg != null) {
                    ToastUtils.showToast(activity.context, "图片保存成功");
                }
                break;
        }
    }
}
