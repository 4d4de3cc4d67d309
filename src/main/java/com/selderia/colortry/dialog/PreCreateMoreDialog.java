/*
 * Bottom action menu of comment options. show() stores the callback and creates an AlertDialog
 * anchored to the screen bottom at full width. It then inflates the menu and attaches one listener
 * per button. The option listeners read callback and dialog through package-private fields, call
 * the matching callback method and dismiss the AlertDialog.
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

public class PreCreateMoreDialog extends Dialog {

    private Context context;

    AlertDialog dialog;
    /**
     * When true, the second and third options and both dividers are hidden; the one-argument
     * constructor leaves it false.
     */
    private boolean hideExtraButtons = false;

    private static int staticLevel;
    private static boolean staticFlagA, staticFlagB;


    /**
     * Read by the option listeners; when it is null, the first three options only close the menu.
     */
    PreCreateMoreListener callback;
    private TextView commentButton1, commentButton2, commentButton3, commentButton4, commentButton5, commentButton6, cancelButton;
    private View divider1, divider2;


    public PreCreateMoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The theme goes to this Dialog's own constructor, while the menu that show() displays is a
     * separate AlertDialog built without a theme.
     */
    public PreCreateMoreDialog(Context context, boolean hideExtraButtons, int theme) {
        super(context, theme);
        this.context = context;
        this.hideExtraButtons = hideExtraButtons;
    }


    public void show(PreCreateMoreListener callback) {
        this.callback = callback;

        dialog = new AlertDialog.Builder(context).create();

        // Shown before its window is positioned and filled, so the window exists when its
        // attributes and content are set.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // 设置窗口出现位置在底部
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;

        // 设置窗口宽度为充满全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        window.setContentView(R.layout.dialog_pre_create_more);

        commentButton1 = (TextView) window.findViewById(R.id.comment_bt1);
        commentButton2 = (TextView) window.findViewById(R.id.comment_bt2);
        commentButton3 = (TextView) window.findViewById(R.id.comment_bt3);
        commentButton4 = (TextView) window.findViewById(R.id.comment_bt4);
        commentButton5 = (TextView) window.findViewById(R.id.comment_bt5);
        commentButton6 = (TextView) window.findViewById(R.id.comment_bt6);
        cancelButton = (TextView) window.findViewById(R.id.cancle_bt);
        divider1 = window.findViewById(R.id.line1);
        divider2 = window.findViewById(R.id.line2);


        // Both branches set visibility explicitly, so the layout's own defaults for these four
        // views never decide.
        if (hideExtraButtons) {
            commentButton2.setVisibility(View.GONE);
            commentButton3.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        } else {
            commentButton2.setVisibility(View.VISIBLE);
            commentButton3.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        }

        commentButton1.setOnClickListener(new PreCreateComment1ClickListener(this));
        commentButton2.setOnClickListener(new PreCreateComment2ClickListener(this));
        commentButton3.setOnClickListener(new PreCreateComment3ClickListener(this));
        // The fourth option and the cancel button use their own listener classes.
        commentButton4.setOnClickListener(new OnCommentFourthClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));

        dialog.show();

    }


    public interface PreCreateMoreListener {
        void onComment1();

        void onComment2();

        void onComment3();

        void onComment4();

        void onCancel();
    }

}
