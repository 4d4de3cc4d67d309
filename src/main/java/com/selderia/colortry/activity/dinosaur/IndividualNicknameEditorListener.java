/*
 * Handles the editor action on IndividualActivity's nickname field while the user is logged in. A
 * trimmed nickname that is empty or longer than 8 characters gets a toast. One equal to the
 * currently shown name just closes editing, and any other is passed to updateNickname.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;

class IndividualNicknameEditorListener implements TextView.OnEditorActionListener {
    final IndividualActivity activity;
    IndividualNicknameEditorListener(IndividualActivity activity) { this.activity = activity; }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // When the LoginStatus preference is false or absent, the action is ignored.
        if(SharedPrefs.getBoolean(activity.context, "LoginStatus", false)) {
            // Only unspecified and Done actions go on to validation; other actions such as Next
            // are consumed without effect.
            if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                if(!TextUtils.isEmpty(activity.editNickname.getText().toString().trim())) {
                    // Length counts chars after trimming, so "  abcdefghi " (9 chars) is rejected
                    // while an 8-char name passes.
                    if(activity.editNickname.getText().toString().trim().length() > 8) {
                        ToastUtils.showTextToast(activity.context, "昵称最多不能超过8个字符");
                    } else {
                        // For an unchanged name the label is shown again, the edit box hidden and
                        // the keyboard closed, without calling updateNickname.
                        if (activity.editNickname.getText().toString().trim().equals(activity.mIndividualNickname.getText().toString().trim())) {
                            activity.individual_name_layout.setVisibility(View.VISIBLE);
                            activity.editNickname.setVisibility(View.GONE);
                            InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(activity.editNickname.getWindowToken(), 0);
                        }else{
                            activity.updateNickname();
                        }
                    }
                } else {
                    ToastUtils.showTextToast(activity.context, "昵称不能为空");
                }
            }
        }
        // True consumes the action in every case, including when logged out, so the default IME
        // handling never runs.
        return true;
    }

}
