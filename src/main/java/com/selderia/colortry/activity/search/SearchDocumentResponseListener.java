/*
 * Applies one page of search results to the activity's resultList. With reset, the list is cleared
 * and replaced by the new page; otherwise the page is appended and the refresh layout's
 * loading-more state is ended. In both cases the adapter is then handed the list and redrawn. On
 * failure an error toast is shown, and for load-more the loading state still ends.
 */
package com.selderia.colortry.activity.search;

import com.selderia.colortry.beans.search.ResultsDocumentList;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.util.ToastUtils;

class SearchDocumentResponseListener implements ResponseCallback {
    final SearchMainActivity activity;
    final boolean reset;

    SearchDocumentResponseListener(SearchMainActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void onResponse(ApiRequest request, Object result, NetError error) {
        handleResultsResponse(request, (Boolean) result, error);
    }

    public void handleResultsResponse(ApiRequest request, Boolean result, NetError error) {
        SearchMainActivity act = (SearchMainActivity) activity.activityRef.get();
        if (act != null) {
            if (result) { // Success callback
                ResultsDocumentList lists = (ResultsDocumentList) request.getData();
                if (reset) {
                    // The clear runs before the null check, so a reset with no documents leaves an
                    // empty list rather than the old results.
                    activity.resultList.clear();
                    //数据刷新
                    if (null != lists && null != lists.resultsDocumentList) {
                        activity.resultList = lists.resultsDocumentList;
                    }
                } else {
                    if (null != lists && null != lists.resultsDocumentList) {
                        // After a reset, resultList is the response's own list object, so a later
                        // append grows that object.
                        activity.resultList.addAll(lists.resultsDocumentList);
                    }
                    // 数据加载
                    activity.mRefreshLayout.endLoadingMore();
                }
                activity.resultAdapter.setResults(activity.resultList);
                activity.resultAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showVolleyErrorToast(activity, error);
                if (!reset) {
                    activity.mRefreshLayout.endLoadingMore();
                }
            }
        }
    }
}
