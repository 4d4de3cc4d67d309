/*
 * Acts only after each edit: it shows the clear button while the search box has focus and text,
 * and asks the activity for suggestion words.
 */
package com.selderia.colortry.activity.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框输入监听：显示或隐藏清除按钮，并获取联想词
 */
class SearchTextWatcher implements TextWatcher {
    final SearchMainActivity activity;

    SearchTextWatcher(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both conditions are needed; text left in an unfocused box still hides the button.
        if (activity.mEtSearch.hasFocus() && !TextUtils.isEmpty(s)) {
            activity.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the search box does not shift.
            activity.mIvDelete.setVisibility(View.INVISIBLE);
        }
        // Called on every change, including when the text is emptied.
        activity.searchAssociateWords();
    }
}
