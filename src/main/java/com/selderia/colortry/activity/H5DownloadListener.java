/*
 * Passes every download URL that a page starts to AppUtils.openUrl with the activity. The user
 * agent, content disposition, MIME type and length are ignored.
 */
package com.selderia.colortry.activity;

import android.webkit.DownloadListener;

import com.selderia.utils.common2.AppUtils;

/**
 * Hands downloads of {@code H5Activity}'s pages to the system browser.
 */
class H5DownloadListener implements DownloadListener {

    final H5Activity activity;

    H5DownloadListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AppUtils.openUrl(activity, url);
    }
}
