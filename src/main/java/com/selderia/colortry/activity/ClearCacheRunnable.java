/*
 * Clears the ImageLoader disk cache, then sends empty message 0 to SettingActivity's handler so
 * the result is reported on that handler's thread.
 */
package com.selderia.colortry.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 清除缓存
 * */
class ClearCacheRunnable implements Runnable {

    final SettingActivity activity;

    ClearCacheRunnable(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        ImageLoader.getInstance().clearDiskCache();

        // 发送消息给主线程
        activity.handler.sendEmptyMessage(0);
    }
}
