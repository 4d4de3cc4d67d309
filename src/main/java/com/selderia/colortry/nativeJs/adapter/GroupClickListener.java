/*
 * Opens a group's applink when its title bar is tapped, after recording the group's Chinese title
 * under "makeupName" in the adapter's statParams. The adapter's pageTitle and pageSource, as last
 * set by updateData, are passed to openLink.
 */
package com.selderia.colortry.nativeJs.adapter;

import android.view.View;

import com.selderia.colortry.nativeJs.bean.GroupContest;

class GroupClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final GroupContest group;

    GroupClickListener(GroupAdapter adapter, GroupContest group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        adapter.statParams.put("makeupName", group.title_zh);

        String applink = group.applink;
        adapter.openLink(applink, adapter.pageTitle, adapter.pageSource, "", "");
    }
}
