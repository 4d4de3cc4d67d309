/*
 * Starts a search when the keyboard's search action fires. The keyboard is hidden, an empty box
 * shows a toast, and a non-empty keyword restarts paging and shows the results area. It returns
 * true only when a search starts, marking the action consumed; other actions and the empty case
 * return false so default handling continues.
 */
package com.selderia.colortry.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selderia.colortry.util.ToastUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchMainActivity activity;

    SearchEditorActionListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.mEtSearch.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏键盘
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String keyword = activity.mEtSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showTextToast(activity, "搜索内容不能为空");
            } else {
                activity.pageNumber = 1;
                activity.searchKeyword = keyword;
                activity.searchProducts(activity.searchKeyword, true);
                activity.mRefreshLayout.setVisibility(View.VISIBLE);
                activity.mAssociateRecyclerView.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }
}
