/*
 * Handles the share entry of the comment panel. It calls onShare on the panel's listener if one is
 * set, then dismisses the panel's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

/**
 * 评论面板中分享按钮的点击监听器
 *
 */
class ShareClickListener implements View.OnClickListener{
	
	final CommentPanelDialog owner;
	
	ShareClickListener(CommentPanelDialog w){
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onShare();
		}
		owner.panelDialog.dismiss();
	}

}
