/*
 * Starts a new search from the tapped hot-word row, in the same way as typing it: page 1, the word
 * in the search box, and results shown in place of suggestions.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

import com.selderia.colortry.adapter.HotWordAdapter;

class HotWordItemClickListener implements HotWordAdapter.OnItemClickListener {
    final SearchMainActivity activity;

    HotWordItemClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.pageNumber = 1;
        activity.searchKeyword = activity.hotWordList.get(position).word;
        activity.mEtSearch.setText(activity.searchKeyword);
        activity.searchProducts(activity.searchKeyword, true);
        activity.mRefreshLayout.setVisibility(View.VISIBLE);
        activity.mAssociateRecyclerView.setVisibility(View.GONE);
        // Unlike the suggestion tap, this path also closes the soft keyboard.
        activity.mEtSearch.clearFocus();
        activity.hideSearchKeyboard(true);
    }
}
