/*
 * Sends the first report reason. It calls onReportOne on the owner's listener if one is set, then
 * dismisses the owner's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class ReportOneClickListener implements View.OnClickListener {
	final ReportDialog owner;

	ReportOneClickListener(ReportDialog w) {
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onReportOne();
		}
		owner.dialog.dismiss();
	}
}
