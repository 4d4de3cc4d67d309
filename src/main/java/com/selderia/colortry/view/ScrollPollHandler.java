/*
 * Polls a DefineScrollView's scroll position. Each message reports the current scrollY to
 * onScrollListener. While scrollY still differs from the last value seen, another check is
 * scheduled 5 ms later. The loop stops once two checks agree, and that final position is reported
 * as well.
 */
package com.selderia.colortry.view;

import android.os.Handler;
import android.os.Message;

/***
 *  实时监听ScrollView滚动状态
 *
 */
class ScrollPollHandler extends Handler {

    final DefineScrollView scrollView;

    ScrollPollHandler(DefineScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        int scrollY = scrollView.getScrollY();
        if (scrollView.lastScrollY != scrollY) { // 说明没有停止
            scrollView.lastScrollY = scrollY;
            scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(), 5); // 5ms
        }
        if (scrollView.onScrollListener != null) {
            scrollView.onScrollListener.onScroll(scrollY);
        }
    }

}
