/*
 * Receives the callback of the suggestion request for one typed keyword. On success it refreshes
 * the suggestion adapter with the returned rows and that keyword; on failure it shows an error
 * toast. Nothing happens once activityRef yields null.
 */
package com.selderia.colortry.activity.search;

import com.selderia.colortry.beans.search.AssociateSearch;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.util.ToastUtils;

import java.util.List;

class AssociateResponseListener implements ResponseCallback {
    final SearchMainActivity activity;
    final String keyword;

    AssociateResponseListener(SearchMainActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(ApiRequest request, Object result, NetError error) {
        handleAssociateResult(request, (Boolean) result, error);
    }

    public void handleAssociateResult(ApiRequest request, Boolean result, NetError error) {
        // Only act is checked for null; the work below still goes through the stored activity
        // field.
        SearchMainActivity act = (SearchMainActivity) activity.activityRef.get();
        if (act != null) {
            if (result) { // Success case
                List<AssociateSearch> lists = (List<AssociateSearch>) request.getData();
                // A null or empty result clears the shared list in place instead of replacing it,
                // so the adapter is given no rows.
                if (null != lists && lists.size() > 0) {
                    activity.associateList = lists;
                } else {
                    activity.associateList.clear();
                }
                activity.associateAdapter.setData(activity.associateList, keyword);
                activity.associateAdapter.notifyDataSetChanged();
            } else { // Failure callback
                ToastUtils.showVolleyErrorToast(activity, error);
            }
        }
    }
}
