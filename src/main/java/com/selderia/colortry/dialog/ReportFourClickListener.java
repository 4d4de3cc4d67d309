/*
 * Sends the fourth report reason. It calls onReportFour on the owner's listener if one is set,
 * then dismisses the owner's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class ReportFourClickListener implements View.OnClickListener {
	final ReportDialog owner;

	ReportFourClickListener(ReportDialog w) {
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onReportFour();
		}
		owner.dialog.dismiss();
	}
}
