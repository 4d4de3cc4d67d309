/*
 * Handles a tap on the trailing "more" page of a ViewPagerAdapter: it records the adapter's
 * makeupTitle under "makeupName" and opens its moreLink with its sourcePage.
 */
package com.selderia.colortry.nativeJs.adapter;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final ViewPagerAdapter adapter;

    MoreClickListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.statParams.put("makeupName", adapter.makeupTitle);
        String applink = adapter.moreLink;
        adapter.openLink(applink, "", adapter.sourcePage, "", "");
    }
}
