/*
 * Routes runtime-permission results to IndividualFragment. Both grant and denied cast the target
 * and switch on the request code: code 1 runs callPhone when granted and onCallPermissionDenied
 * when denied, and any other code does nothing.
 */
package com.selderia.colortry.fragment.dinosaur;

import com.zhy.m.permission.PermissionProxy;

public class  IndividualFragment$$PermissionProxy implements PermissionProxy {
	@Override
	public void denied(Object target, int requestCode) {
		onPermissionDenied((IndividualFragment) target, requestCode);
	}
	public void onPermissionDenied(IndividualFragment target, int requestCode){
		switch (requestCode) {
			case 1:
				target.onCallPermissionDenied();
				break;
			default:
				break;
		}
	}
	@Override
	public void grant(Object target, int requestCode) {
		onPermissionGranted((IndividualFragment) target, requestCode);
	}
	public void onPermissionGranted(IndividualFragment target, int requestCode){
		switch (requestCode) {
			case 1:
				target.callPhone();
				break;
			default:
				break;
		}
	}
}
