/*
 * Fills NormalTextActivity's title, content and time views when a user-page request finishes. The
 * network layer calls onResponse with a Boolean, which onPageLoaded unboxes. On success the
 * UserPage is read from the request the callback was built with, and its timestamp is formatted by
 * DateUtil; otherwise the error message is shown as a toast.
 */
package com.selderia.colortry.activity;

import com.selderia.colortry.beans.UserPage;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.message.UserInfoRequest;
import com.selderia.colortry.util.DateUtil;
import com.selderia.colortry.util.ToastUtils;

/**
 * 内容加载结束后的回调
 * */
class PageLoadCallback implements ResponseCallback {

    final NormalTextActivity activity;
    final UserInfoRequest request;

    PageLoadCallback(NormalTextActivity activity, UserInfoRequest request){
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResponse(ApiRequest ar, Object o, NetError netError) {
        onPageLoaded(ar, (Boolean)o, netError);
    }

    public void onPageLoaded(ApiRequest ar, Boolean status, NetError error){

        NormalTextActivity activity = this.activity.activityRef.get();
        // Nothing is updated once the activity's weak reference has been cleared.
        if (activity == null) return;

        // Unboxing here means the response object must not be null.
        if (status){

            UserPage page = (UserPage) request.getData();

            String date = DateUtil.formatTime(0L, page.timestamp);

            this.activity.timeView.setText(date);
            this.activity.contentView.setText(page.content);
            this.activity.titleView.setText(page.title);

        } else{
            ToastUtils.showToast(this.activity, error.getMessage());
        }
    }
}
