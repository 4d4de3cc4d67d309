/*
 * Clears Universal Image Loader's disk cache, then sends empty message 0 to the activity's
 * cacheHandler so that handler can react once clearing has finished.
 */
package com.selderia.colortry.activity.dinosaur;

import com.nostra13.universalimageloader.core.ImageLoader;

class IndividualClearCacheTask implements Runnable {
    final IndividualActivity activity;
    IndividualClearCacheTask(IndividualActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        ImageLoader.getInstance().clearDiskCache();
        activity.cacheHandler.sendEmptyMessage(0);
    }

}
