/*
 * Keeps the latest seek bar value while the user drags. Only when the drag ends does it show the
 * loading dialog and post MakeUpAlphaApplyRunnable 50 ms later to apply that value.
 */
package com.selderia.colortry.activity.dinosaur;

import android.os.Handler;
import android.widget.SeekBar;

class MakeUpAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Last value reported by onProgressChanged, read later by MakeUpAlphaApplyRunnable.
     */
    int progress;
    final TryToMakeUpActivity activity;

    MakeUpAlphaSeekBarListener(TryToMakeUpActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.loadingDialog.show();
		new Handler().postDelayed(new MakeUpAlphaApplyRunnable(this), 50);
	}
}
