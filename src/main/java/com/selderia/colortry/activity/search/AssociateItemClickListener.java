/*
 * Turns a tapped suggestion row into a new search, reusing the row's keyword and showing the
 * results area in place of the suggestion list.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

import com.selderia.colortry.adapter.AssociateSearchAdapter;

class AssociateItemClickListener implements AssociateSearchAdapter.OnItemClickListener {
    final SearchMainActivity activity;

    AssociateItemClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.mEtSearch.clearFocus();
        // Paging restarts at 1 because this is a new keyword, not the next page of the old one.
        activity.pageNumber = 1;
        activity.searchKeyword = activity.associateList.get(position).keywords_ik;
        activity.mEtSearch.setText(activity.searchKeyword);
        activity.searchProducts(activity.searchKeyword, true);
        activity.mRefreshLayout.setVisibility(View.VISIBLE);
        activity.mAssociateRecyclerView.setVisibility(View.GONE);
    }
}
