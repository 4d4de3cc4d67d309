/*
 * Closes the report-reason AlertDialog without telling the ReportActionListener anything.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {
	final ReportDialog owner;

	ReportCancelClickListener(ReportDialog w) {
		owner = w;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
