/*
 * Opens the jigsaw screen for an album photo when its grid cell is tapped. The image at the stored
 * path is loaded with its orientation applied and handed over through a static field of
 * JigSawActivity. The screen is then started with the adapter activity's mode and isStaticKey set
 * to false.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ImageUtil;

class AlbumItemClickListener implements View.OnClickListener {
    final MultiColorAlbumsActivity.GridAdapter adapter;
    final String path;

    AlbumItemClickListener(MultiColorAlbumsActivity.GridAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Bitmap srcBp = ImageUtil.loadOrientedBitmap(adapter.activity, path);
        // A null bitmap, for example from an unreadable path, means the tap does nothing: no event
        // is tracked and no screen opens.
        if (srcBp != null) {
            AnalyticsHelper.getInstance().trackEvent(adapter.activity, "Event_Puzzle_Album_ID",null);

            // The bitmap is assigned before startActivity, so it is in place by the time the new
            // screen is launched.
            JigSawActivity.sourceBitmap = srcBp;
            adapter.activity.startActivity(new Intent(adapter.activity, JigSawActivity.class)
                    .putExtra(ColorTryConstants.isStaticKey, false)
                    .putExtra(ColorTryConstants.cometypeKey, adapter.activity.mode));
        }
    }
}
