/*
 * Closes the series list screen by calling finish on its activity when the bound view is clicked.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class SeriesListCloseListener implements View.OnClickListener {
	final SeriesListActivity activity;

	SeriesListCloseListener(SeriesListActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View view) {
        activity.finish();
	}
}
