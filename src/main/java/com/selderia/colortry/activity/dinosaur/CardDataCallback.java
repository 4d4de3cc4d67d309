/*
 * Handles the card-list response for CardActivity. On success it stores the DayGrassFootBean and
 * its cardList on the activity, then either mounts a CardFragment built from that list or switches
 * the screen to the empty layout. On failure it shows an error toast built from error.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.DayGrassFootBean;
import com.selderia.colortry.fragment.dinosaur.CardFragment;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.util.ToastUtils;

class CardDataCallback implements ResponseCallback {

    final CardActivity activity;

    CardDataCallback(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiRequest request, Object content, NetError error) {
        handleCardResult(request, (Boolean) content, error);
    }

    /**
     * The Boolean is unboxed in the if, so result must be non-null or a NullPointerException is
     * thrown.
     */
    public void handleCardResult(ApiRequest request, Boolean result, NetError error) {
        if (result) {
            activity.dayGrassFoot = (DayGrassFootBean) request.getData();
            // A successful response whose data is null changes nothing on screen, showing neither
            // the fragment nor the empty layout.
            if (activity.dayGrassFoot != null) {
                activity.dayGrassList = activity.dayGrassFoot.cardList;
                // A null list and a list of size 0 both take the empty branch.
                if (activity.dayGrassList != null && activity.dayGrassList.size() > 0) {
                    activity.cardFragment = CardFragment.newInstance(activity.dayGrassList);
                    // commitAllowingStateLoss lets the replace go through even if the response
                    // arrives after the activity saved its state, where commit() would throw
                    // IllegalStateException.
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, activity.cardFragment).commitAllowingStateLoss();
                } else {
                    // 没有卡片时显示空页面
                    activity.tip_layout.setVisibility(View.GONE);
                    activity.caozuo_layout.setVisibility(View.GONE);
                    activity.haveNotingLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils.showVolleyErrorToast(activity.context, error);
        }
    }
}
