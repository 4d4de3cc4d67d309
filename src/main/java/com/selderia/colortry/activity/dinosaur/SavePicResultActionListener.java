/*
 * Click listener on the save-result screen whose click only calls the static
 * ContextHelper.performAction, passing nothing from the activity.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

import com.selderia.colortry.helper.ContextHelper;

class SavePicResultActionListener implements View.OnClickListener {
	final SavePicResultActivity activity;

	SavePicResultActionListener(SavePicResultActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View view) {
        ContextHelper.performAction();
	}
}
