/*
 * Handles the delete entry of the comment panel. It calls onDeleteOrReport on the panel's listener
 * if one was set, then dismisses the panel's AlertDialog either way.
 */
package com.selderia.colortry.dialog;

import android.view.View;

/**
 * 评论面板中删除按钮的点击监听器
 *
 */
class DeleteClickListener implements View.OnClickListener{
	
	final CommentPanelDialog owner;
	
	DeleteClickListener(CommentPanelDialog w){
		owner = w;
	}

	@Override
	public void onClick(View v) {
		if(owner.listener != null){
			owner.listener.onDeleteOrReport();;
		}
		owner.panelDialog.dismiss();
	}

}
