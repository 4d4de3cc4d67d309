/*
 * Validates the nickname typed into the fragment's editNickname field when the keyboard's done or
 * enter action fires, then shows a toast, restores the read-only name view, or asks the fragment
 * to save the name. It reads and writes the fragment's views and context directly, so those must
 * be set up before any editor action arrives.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selderia.colortry.util.ToastUtils;

class NicknameEditorActionListener implements TextView.OnEditorActionListener {
    final IndividualFragment fragment;
    NicknameEditorActionListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId,
                                  KeyEvent event) {
        // IME_NULL covers the enter key on a hardware keyboard; any other action skips all checks
        // but is still consumed by the final return true.
        if (actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(fragment.editNickname.getText().toString().trim())) {
                // Length counts the trimmed text, so "  abcdefghi " trims to 9 characters and gets
                // the warning toast, while 8 passes; the editor stays open.
                if (fragment.editNickname.getText().toString().trim().length() > 8) {
                    ToastUtils.showTextToast(fragment.context,
                            "昵称最多不能超过8个字符");
                } else {
                    // An unchanged name skips updateNickname and just swaps back to the display
                    // layout and hides the keyboard.
                    if (fragment.editNickname.getText().toString().trim().equals(fragment.mIndividualNickname.getText().toString().trim())) {
                        fragment.individual_name_layout.setVisibility(View.VISIBLE);
                        fragment.editNickname.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(fragment.editNickname.getWindowToken(), 0); // 强制隐藏键盘
                    }else {
                        fragment.updateNickname();
                    }
                }
            } else {
                ToastUtils
                        .showTextToast(fragment.context, "昵称不能为空");
            }
        }
        return true;
    }
}
