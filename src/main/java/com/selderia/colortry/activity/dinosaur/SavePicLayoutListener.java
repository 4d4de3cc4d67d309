/*
 * Once the save-result layout has been measured, sets its container's width to three quarters of
 * its height and shows the activity's bitmap in the preview if there is one.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class SavePicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SavePicResultActivity activity;

	SavePicLayoutListener(SavePicResultActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onGlobalLayout() {
        // Removed first so this runs only once; the setLayoutParams call below triggers another
        // layout pass.
        activity.savepicFatherlayout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.savepicFatherlayout
                .getLayoutParams();
        // Integer math truncates, so a height of 801 gives 2403 / 4 = 600.
        params.width = activity.savepicFatherlayout.getHeight() * 3 / 4;
        activity.savepicFatherlayout.setLayoutParams(params);
        if (activity.bitmap != null) {
            activity.mIconSavePic.setImageBitmap(activity.bitmap);
        }
	}
}
