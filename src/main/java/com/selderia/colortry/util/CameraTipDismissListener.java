/*
 * Click handler that dismisses CameraDialogs.tipDialog when it exists and is showing.
 */
package com.selderia.colortry.util;

import android.view.View;

final class CameraTipDismissListener implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		if (CameraDialogs.tipDialog != null && CameraDialogs.tipDialog.isShowing()) {
			CameraDialogs.tipDialog.dismiss();
		}
	}

}
