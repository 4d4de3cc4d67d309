/*
 * Sends the second report reason. It calls onReportTwo on the owner's listener if one is set, then
 * dismisses the owner's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class ReportTwoClickListener implements View.OnClickListener {
	final ReportDialog owner;

	ReportTwoClickListener(ReportDialog w) {
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onReportTwo();
		}
		owner.dialog.dismiss();
	}
}
