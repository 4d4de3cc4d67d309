/*
 * Handles the praise or cancel-praise entry of the comment panel. It calls onPraise on the panel's
 * listener if one is set, then dismisses the panel's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

/**
 * 评论面板中点赞按钮的点击监听器
 *
 */
class PraiseClickListener implements View.OnClickListener{
	
	final CommentPanelDialog owner;
	
	PraiseClickListener(CommentPanelDialog w){
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onPraise();
		}
		owner.panelDialog.dismiss();
	}

}
