/*
 * Hands every click to TryToMakeUpActivity.onClick unchanged, letting the activity dispatch on the
 * view.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class TryToMakeUpClickRouterOne implements View.OnClickListener {
	final TryToMakeUpActivity activity;

	TryToMakeUpClickRouterOne(TryToMakeUpActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.onClick(view);
	}
}
