/*
 * Forwards a click to the onComment4 callback of a PreCreateMoreDialog when one is set, then
 * dismisses that owner's dialog in every case.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class OnCommentFourthClickListener implements View.OnClickListener{
	
	final PreCreateMoreDialog owner;
	
	OnCommentFourthClickListener(PreCreateMoreDialog w){
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.callback != null){
			owner.callback.onComment4();
		}
		owner.dialog.dismiss();
	}

}
