/*
 * Shows one of three makeup-step prompts, chosen by the step number given to the constructor, and
 * reports the user's choice through StudyStepListener.onStepChosen. initViews sets the image,
 * buttons and dividers for step 1 (before finishing), step 2 (moisturising reminder with a
 * do-not-show-again toggle) or step 3 (leaving the process). Cancel reports 0 and OK reports the
 * step number. The toggle reports 9 when turned off and 10 when turned on, and it leaves the
 * dialog open.
 */
package com.selderia.colortry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selderia.colortry.R;

public class StudyStepDialog extends Dialog implements android.view.View.OnClickListener {
	private Button okButton;
	private Button cancelButton;
	private StudyStepListener listener;
	private View dividerLine;
	private Context context;
	private ImageView topImage;
	private LinearLayout notNoticeLayout;
	private View centerDividerLine;
	private boolean isNoticeChosen = false; // 下次不再显示是否选定标志
	private ImageView noticeStatusImage;
    private int step;

	/**
	 * listener must be non-null because onClick calls it without a check. A step outside 1 to 3
	 * leaves the layout's defaults in place and makes OK report nothing.
	 */
	public StudyStepDialog(Context context, int step, StudyStepListener listener) {
		super(context, R.style.DialogStyle);
		this.listener = listener;
		this.context = context;
		this.step = step;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.study_step_dialog);
		initViews();
	}

	public interface StudyStepListener {
		public void onStepChosen(int type);
	}

	private void initViews() {
		okButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		dividerLine = findViewById(R.id.dialog_line);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		topImage = (ImageView)findViewById(R.id.iv_top_image);
		notNoticeLayout = (LinearLayout)findViewById(R.id.layout_not_notice_again);
		centerDividerLine = findViewById(R.id.center_divider_line);
		noticeStatusImage = (ImageView)findViewById(R.id.iv_notice_status);

		// The toggle row gets its listener for every step, but only step 2 makes the row visible.
		notNoticeLayout.setOnClickListener(this);

        if (1 == step){
    
			// 化妆完成前步骤提示
			notNoticeLayout.setVisibility(View.GONE);
			topImage.setImageResource(R.mipmap.img_last_step);
			centerDividerLine.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
            okButton.setText("化妆完成");
			okButton.setVisibility(View.VISIBLE);
		} else if (2 == step){
    
			// 保湿提醒
			notNoticeLayout.setVisibility(View.VISIBLE);
			topImage.setImageResource(R.mipmap.img_wetting_tip);
			centerDividerLine.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
            okButton.setText("知道了");
            okButton.setVisibility(View.VISIBLE);
		} else if (3 == step){

			// 退出化妆过程弹窗

			notNoticeLayout.setVisibility(View.GONE);
			topImage.setImageResource(R.mipmap.img_exit_makeup_ing);
			centerDividerLine.setVisibility(View.VISIBLE);
			dividerLine.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			// Step 3 keeps the OK button's text from the layout.
			okButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel dismisses first and then reports 0, whatever the step.
		case R.id.btn_cancel:
			dismiss();
			listener.onStepChosen(0);
			break;
		// OK reports the step itself, 1, 2 or 3; any other step only dismisses.
		case R.id.btn_ok:
			dismiss();
			if (3 == step){
    
				listener.onStepChosen(3);
			} else if (1 == step) {
    
				listener.onStepChosen(1);
			} else if (2 == step) {

				// 保湿提醒
				listener.onStepChosen(2);
			}
			break;
		// The toggle flips isNoticeChosen and its icon and reports the new state at once, 10 when
		// chosen and 9 when cleared. For example, two taps report 10 and then 9.
		case R.id.layout_not_notice_again:
			// 下次不再显示
			if (isNoticeChosen){
    
				noticeStatusImage.setImageResource(R.mipmap.img_unchoosed_status);
				isNoticeChosen = false;
				listener.onStepChosen(9);
			}else{
    
				noticeStatusImage.setImageResource(R.mipmap.img_choosed_status);
				isNoticeChosen = true;
				listener.onStepChosen(10);
			}
		default:
			break;
		}
	}
}
