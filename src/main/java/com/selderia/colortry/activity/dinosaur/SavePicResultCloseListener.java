/*
 * Closes the save-result screen by calling finish on its activity whenever the bound view is
 * clicked.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class SavePicResultCloseListener implements View.OnClickListener {
	final SavePicResultActivity activity;

	SavePicResultCloseListener(SavePicResultActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View view) {
        activity.finish();
	}
}
