/*
 * Shows a bottom sheet of actions for one comment, using a separate AlertDialog built in show
 * rather than this Dialog's own window. The three-argument constructor records whether the current
 * user wrote the comment, whether it is already reported and its like count. show(listener) then
 * lays out the panel, decides whether report or delete appears, and wires each button to a small
 * listener class. Each of those listener classes calls back on the OnCommentActionListener and
 * dismisses panelDialog. Those classes read listener and panelDialog directly, so show must run
 * before any button can be clicked.
 */
package com.selderia.colortry.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.util.SharedPrefs;

public class CommentPanelDialog extends Dialog{
	
	private TextView praiseText;
	private TextView shareText;
	private TextView replyText;
	private TextView copyText;
	private TextView reportText;
	private TextView deleteText;
	private TextView cancelText;

    /**
     * 上下文对象
     */
    private Context context;
    
    /**
     * These three flags are static, so every instance shares them. The most recent three-argument
     * constructor call decides how any panel is laid out. The one-argument constructor leaves them
     * at whatever was last set, which is false, false and 0 before any set.
     */
    private static boolean isOwner;
    private static boolean isReported;
    private static int likedCount;
    
    /**
     * A new dialog is created on each show call. The button listeners dismiss this dialog, not the
     * CommentPanelDialog itself.
     */
    AlertDialog panelDialog;
    
    /**
     * Delete and report both arrive at onDeleteOrReport, so the receiver has to tell them apart
     * itself, for example from whether the user owns the comment.
     */
    public interface OnCommentActionListener {
		public void onPraise();
		public void onShare();
		public void onReply();
		public void onCopy();
		public void onDeleteOrReport();
	}
    
    OnCommentActionListener listener;

    public CommentPanelDialog(Context context, CommentEntity comment, int theme) {
        super(context, theme);
        this.context = context;
        // The stored user id is the receiver of equals here, so that value must not be null; the
        // comment's user id may be null and simply gives false.
        isOwner = SharedPrefs.getUserId(context).equals(comment.getUserId()) ? true : false;
        likedCount = comment.getLiked();
        isReported = comment.isReported();
    }

    public CommentPanelDialog(Context context) {
        super(context);
        this.context = context;
	}
    
    public void show(OnCommentActionListener l){
		listener = l;
		panelDialog = new AlertDialog.Builder(context).create();
		panelDialog.show();
		panelDialog.setCanceledOnTouchOutside(true);
		// The window's attributes and content are changed after show, so the default AlertDialog
		// content is replaced by the panel layout anchored to the bottom at full width.
		Window window = panelDialog.getWindow();
		// 在屏幕底部全宽显示
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.gravity = Gravity.BOTTOM;
		lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lParams);
		window.setContentView(R.layout.dialog_comment_panel_bottom);

		praiseText = (TextView) window.findViewById(R.id.comment_bt1);
		shareText = (TextView) window.findViewById(R.id.comment_bt2);
		replyText = (TextView) window.findViewById(R.id.comment_bt3);
		copyText = (TextView) window.findViewById(R.id.comment_bt4);
		reportText = (TextView) window.findViewById(R.id.comment_bt5);
		deleteText = (TextView) window.findViewById(R.id.comment_bt6);
		cancelText = (TextView) window.findViewById(R.id.cancle_bt);
		
		// Owners see delete and no report entry. Other users see report, and delete is hidden and
		// made unclickable.
		if (isOwner) {
			reportText.setVisibility(View.GONE);
			deleteText.setVisibility(View.VISIBLE);
			deleteText.setClickable(true);
			deleteText.setOnClickListener(new DeleteClickListener(this));
		} else {
			reportText.setVisibility(View.VISIBLE);
			deleteText.setVisibility(View.GONE);
			deleteText.setClickable(false);
		}
		
		// A reported comment keeps its report entry greyed, pressed and unclickable, and no click
		// listener is attached to it. For owners this styling still runs, but the entry is hidden.
		if (isReported) {
			reportText.setClickable(false);
			reportText.setPressed(true);
			reportText.setText(context.getString(R.string.comment_reported));
			reportText.setTextColor(context.getResources().getColor(R.color.text_color_tip));
		} else {
			reportText.setClickable(true);
			reportText.setPressed(false);
			reportText.setText(context.getString(R.string.comment_report));
			reportText.setOnClickListener(new ReportClickListener(this));
		}
		
		// Any like count above zero turns the first button into a cancel-praise entry. For
		// example, likedCount 3 gives the cancel text, while 0 gives the plain praise text. Both
		// cases go through onPraise, so the receiver decides whether to add or remove the like.
		if (likedCount > 0) {
			praiseText.setPressed(true);
			praiseText.setText(context.getString(R.string.comment_cancel_praise));
			praiseText.setTextColor(context.getResources().getColor(R.color.text_color_tip));
		} else {
			praiseText.setPressed(false);
			praiseText.setText(context.getString(R.string.comment_praise));
		}
		
		praiseText.setOnClickListener(new PraiseClickListener(this));
		shareText.setOnClickListener(new ShareClickListener(this));
		replyText.setOnClickListener(new ReplyClickListener(this));
		copyText.setOnClickListener(new CopyClickListener(this));
		cancelText.setOnClickListener(new DismissOnlyClickListener(this));

		panelDialog.show();
	}
}
