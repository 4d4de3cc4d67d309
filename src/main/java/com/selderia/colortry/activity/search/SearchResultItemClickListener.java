/*
 * Opens the tapped search result. When fromIndex is set, the document's mongo_id goes as the
 * "seriesId" extra straight to BagsCosmeticDetailActivity; otherwise the id is passed to the
 * activity's loadCosmeticDetail.
 */
package com.selderia.colortry.activity.search;

import android.content.Intent;

import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.adapter.ResultDocumentAdapter;
import com.selderia.colortry.beans.search.ResultDocument;

class SearchResultItemClickListener implements ResultDocumentAdapter.ItemClickListener {
    final SearchMainActivity activity;

    SearchResultItemClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ResultDocument document = activity.resultList.get(position);
        // A null entry at the position is skipped, and in that case the keyboard is left as it is.
        if (document != null) {
            if (activity.fromIndex) {
                // 直接传递 id 到详情页
                Intent intent = new Intent();
                intent.putExtra("seriesId", document.mongo_id);
                intent.setClass(activity, BagsCosmeticDetailActivity.class);
                activity.startActivity(intent);
            } else {
                activity.loadCosmeticDetail(document.mongo_id);
            }
            activity.hideSearchKeyboard(true);
        }
    }
}
