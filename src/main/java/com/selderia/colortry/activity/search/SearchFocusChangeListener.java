/*
 * Shows the delete icon only while the search box has focus and holds text. Losing focus or an
 * empty box hides it with INVISIBLE, which keeps its layout space.
 */
package com.selderia.colortry.activity.search;

import android.text.TextUtils;
import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchMainActivity activity;

    SearchFocusChangeListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The text is read once, at the moment focus changes.
        String keyword = activity.mEtSearch.getText().toString();
        //判断有焦点并且有字符输入
        if (hasFocus) {
            if (!TextUtils.isEmpty(keyword)) {
                activity.mIvDelete.setVisibility(View.VISIBLE);
            } else {
                activity.mIvDelete.setVisibility(View.INVISIBLE);
            }
        } else {
            activity.mIvDelete.setVisibility(View.INVISIBLE);
        }
    }
}
