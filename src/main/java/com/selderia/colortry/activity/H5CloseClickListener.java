/*
 * Handles the close button of H5Activity. When the page was opened with the tag
 * THEOPENINGSCREENADACTIVITY and the saved LoginStatus flag is false, it first starts
 * LoginActivity; it then finishes H5Activity in every case.
 */
package com.selderia.colortry.activity;

import android.text.TextUtils;
import android.view.View;

import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.util.SharedPrefs;

/**
 * H5Activity的关闭监听
 * */
class H5CloseClickListener implements View.OnClickListener {

    final H5Activity activity;

    H5CloseClickListener(H5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The isEmpty check comes first so a null openTag never reaches equals.
        if (!TextUtils.isEmpty(activity.openTag) && activity.openTag.equals("THEOPENINGSCREENADACTIVITY")
                && !SharedPrefs.getBoolean(activity, "LoginStatus", false)){

            activity.startActivityAndFinish(LoginActivity.class, "flag");
        }

        activity.finish();
    }
}
