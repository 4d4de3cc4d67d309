/*
 * Hands every click straight to SavePicResultActivity.onClick with the clicked view, so the
 * activity does the dispatching.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class SavePicResultClickProxy implements View.OnClickListener {
	final SavePicResultActivity activity;

	SavePicResultClickProxy(SavePicResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
