/*
 * Empties the Universal Image Loader disk cache, then sends an empty message with what 0 to the
 * fragment's cacheHandler, so the handler hears only after clearing returns.
 */
package com.selderia.colortry.fragment.dinosaur;

import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheRunnable implements Runnable {
    final IndividualFragment fragment;
    ClearCacheRunnable(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().clearDiskCache();
        fragment.cacheHandler.sendEmptyMessage(0);
    }
}
