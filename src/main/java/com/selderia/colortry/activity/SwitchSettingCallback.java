/*
 * Applies the result of a privacy-setting request to one of two SettingActivity switches. The
 * callback is built with the switch position and the requested value. When the request's status is
 * 0, the matching switch gets its new background and the activity's flag takes that value;
 * otherwise an error toast is shown. A position above 0 selects the cosmetic-pack switch, and any
 * other value selects the footprint switch.
 */
package com.selderia.colortry.activity;

import com.selderia.colortry.R;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.PrivacySettingRequest;
import com.selderia.colortry.util.ToastUtils;

/**
 * 设置后的回调
 * */
class SwitchSettingCallback implements ResponseCallback {

    final SettingActivity activity;
    final PrivacySettingRequest request;
    final int position;
    final boolean enabled;

    SwitchSettingCallback(SettingActivity activity, PrivacySettingRequest request, int position, boolean enabled){
        this.activity = activity;
        this.request = request;
        this.position = position;
        this.enabled = enabled;
    }

    @Override
    public void onResponse(ApiRequest ar, Object o, NetError netError) {
        onSwitchResult(ar, (Boolean)o, netError);
    }

    public void onSwitchResult(ApiRequest ar, Boolean status, NetError error) {

        // Success is judged by request.getStatus(), not by the Boolean passed in.
        if (request.getStatus() == 0) {
            if (position > 0) {
                // enabled true picks icon_switch_off_new and false picks icon_switch_no_new; for
                // example, position 1 with enabled true shows icon_switch_off_new and sets
                // cosmeticPackShow to true.
                activity.cosmeticSwitch.setBackground(enabled ? activity.getResources().getDrawable(R.mipmap.icon_switch_off_new) : activity.getResources().getDrawable(R.mipmap.icon_switch_no_new));
                activity.cosmeticPackShow = enabled;
            } else {
                activity.footprintSwitch.setBackground(enabled ? activity.getResources().getDrawable(R.mipmap.icon_switch_off_new) : activity.getResources().getDrawable(R.mipmap.icon_switch_no_new));
                activity.footprintShow = enabled;
            }
        } else {
            ToastUtils.showVolleyErrorToast(activity, error);
        }
    }
}
