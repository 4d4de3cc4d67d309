/*
 * Sends the third report reason. It calls onReportThree on the owner's listener if one is set,
 * then dismisses the owner's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class ReportThreeClickListener implements View.OnClickListener {
	final ReportDialog owner;

	ReportThreeClickListener(ReportDialog w) {
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onReportThree();
		}
		owner.dialog.dismiss();
	}
}
