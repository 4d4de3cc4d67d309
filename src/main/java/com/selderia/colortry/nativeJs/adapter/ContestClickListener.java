/*
 * Handles a tap on one contest page of ViewPagerAdapter. It records the contest's id under
 * "commentId" in the adapter's statParams, then opens that contest's applink through the adapter's
 * openLink with the adapter's sourcePage.
 */
package com.selderia.colortry.nativeJs.adapter;

import android.view.View;

import com.selderia.colortry.nativeJs.bean.Contest;

class ContestClickListener implements View.OnClickListener {
    final ViewPagerAdapter adapter;
    final Contest contest;
    final int position;

    ContestClickListener(ViewPagerAdapter adapter, Contest contest, int position) {
        this.adapter = adapter;
        this.contest = contest;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.statParams.put("commentId", contest.contestId);
        // The link is looked up again in the adapter's list by the stored position rather than
        // taken from the stored contest.
        Contest chil = adapter.contests.get(position);
        String applink = chil.applink;
        adapter.openLink(applink, "", adapter.sourcePage, "", "");
    }
}
