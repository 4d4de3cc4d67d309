/*
 * Passes each click, together with the clicked view, to the save-result activity's own onClick,
 * which decides what that view does.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class SavePicResultClickForwarder implements View.OnClickListener {
	final SavePicResultActivity activity;

	SavePicResultClickForwarder(SavePicResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
