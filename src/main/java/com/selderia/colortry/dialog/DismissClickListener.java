/*
 * Closes the dialog held by a PreCreateMoreDialog without calling any callback. That owner's
 * dialog field must exist by the time of the click.
 */
package com.selderia.colortry.dialog;

import android.view.View;

/**
 * 只执行dismiss方法，不执行其他操作
 *
 */
class DismissClickListener implements View.OnClickListener {
	
	final PreCreateMoreDialog owner;
	
	DismissClickListener(PreCreateMoreDialog w){
		owner = w;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}

}
