/*
 * Fills the hot-word area when the recommendation request succeeds. hotWordList keeps the beans
 * for tap lookups, while searchHistory is rebuilt with just their words and handed to the wrapped
 * label layout. While suggestionsEnabled is set, it focuses the search box and toggles the soft
 * keyboard, then clears the flag so later responses leave focus alone. Failures and a null payload
 * are ignored without any message.
 */
package com.selderia.colortry.activity.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.selderia.colortry.beans.HotWord;
import com.selderia.colortry.beans.search.RecommendHot;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;

class RecommendHotResponseListener implements ResponseCallback {
    final SearchMainActivity activity;

    RecommendHotResponseListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequest request, Object result, NetError error) {
        handleHotWords(request, (Boolean) result, error);
    }

    public void handleHotWords(ApiRequest request, Boolean result, NetError netError) {
        SearchMainActivity act = (SearchMainActivity) activity.activityRef.get();
        if (act != null && result) {
            RecommendHot hots = (RecommendHot) request.getData();
            if (null != hots) {
                activity.hotWordList = hots.hotWordList;
                // Clearing first keeps the labels a one-to-one copy of hotWordList, so a label's
                // position indexes the matching bean.
                activity.searchHistory.clear();
                for (HotWord hotWord : hots.hotWordList) {
                    activity.searchHistory.add(hotWord.word);
                }
                activity.mDefaultLineBreakLayout.setLables(activity.searchHistory, true);
                if (activity.suggestionsEnabled) {
                    activity.mEtSearch.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    activity.suggestionsEnabled = false;
                }
            }
        }
    }
}
