/*
 * Loads the default cosmetics data for TryToMakeUpActivity. A success with a non-empty
 * cosmeticsList stores the list, calls applyPassedCosmetics and hides blurLayout. A success
 * without usable data shows a toast and finishes the activity, and a failure shows an error toast.
 * In every branch the loading dialog is then stopped.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

import com.selderia.colortry.beans.dinosaur.ListDefaultFootBean;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.util.ToastUtils;

class FootDataCallback implements ResponseCallback {

    final TryToMakeUpActivity activity;

    FootDataCallback(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequest request, Object content, NetError error) {
        handleFootResult(request, (Boolean) content, error);
    }

    public void handleFootResult(ApiRequest request, Boolean result, NetError error) {
        TryToMakeUpActivity target = activity.selfReference.get();
        if (result) {
            activity.defaultFootBean = (ListDefaultFootBean) request.getData();
            // A null bean, a null list and an empty list all count as incomplete data, so the
            // screen closes instead of running with nothing to try on.
            if (activity.defaultFootBean != null && activity.defaultFootBean.cosmeticsList != null && activity.defaultFootBean.cosmeticsList.size() > 0) {
                activity.cosmeticsList = activity.defaultFootBean.cosmeticsList;
                // cosmeticsList is assigned first so it is already set on the activity when
                // applyPassedCosmetics runs.
                activity.applyPassedCosmetics();
                activity.blurLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showTextToast(activity.context, "数据不全，请稍后再试");
                activity.finish();
            }
        } else {
            ToastUtils.showVolleyErrorToast(activity, error);
        }
        // 去除加载动画
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.stopAndDismiss();
        }
    }
}
