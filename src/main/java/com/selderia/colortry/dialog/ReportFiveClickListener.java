/*
 * Sends the fifth report reason. It calls onReportFive on the owner's listener if one is set, then
 * dismisses the owner's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class ReportFiveClickListener implements View.OnClickListener {
	final ReportDialog owner;

	ReportFiveClickListener(ReportDialog w) {
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onReportFive();
		}
		owner.dialog.dismiss();
	}
}
