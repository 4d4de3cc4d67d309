/*
 * Shows a bottom sheet with five report reasons and a cancel row. show(listener) stores the
 * listener and builds a fresh AlertDialog. It puts the report layout in that dialog's window at
 * the bottom of the screen at full width and attaches one small listener class per button. Each
 * reason listener calls its matching ReportActionListener method and then dismisses dialog, while
 * cancel only dismisses.
 */
package com.selderia.colortry.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selderia.colortry.R;

public class ReportDialog extends Dialog{
	
	private Button buttonOne;
	private Button buttonTwo;
	private Button buttonThree;
	private Button buttonFour;
	private Button buttonFive;

	private LinearLayout cancelLayout;

    /**
     * 上下文对象
     */
    private Context context;
    
    /**
     * This field is package-visible so the listener classes can dismiss it. It stays null until
     * show runs.
     */
    AlertDialog dialog;
    
    
    public interface ReportActionListener {
		public void onReportOne();
		public void onReportTwo();
		public void onReportThree();
		public void onReportFour();
		public void onReportFive();
	}
    
    /**
     * This may be null; each reason listener checks before calling it.
     */
    ReportActionListener listener;
    
    public ReportDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ReportDialog(Context context) {
        super(context);
        this.context = context;
	}
    
    public void show(ReportActionListener l){
		listener = l;
		dialog = new AlertDialog.Builder(context).create();
		// show runs before the window is configured and its content is set, so the layout below
		// replaces the AlertDialog's default content.
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		// 在屏幕底部全宽显示
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.gravity = Gravity.BOTTOM;
		lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lParams);
		window.setContentView(R.layout.dialog_report);

		buttonOne = (Button) window.findViewById(R.id.btn_one);
		buttonTwo = (Button) window.findViewById(R.id.btn_two);
		buttonThree = (Button) window.findViewById(R.id.btn_three);
		buttonFour = (Button) window.findViewById(R.id.btn_four);
		buttonFive = (Button) window.findViewById(R.id.btn_five);
		cancelLayout = (LinearLayout) window.findViewById(R.id.bt_cancel);
		
		buttonOne.setOnClickListener(new ReportOneClickListener(this));
		buttonTwo.setOnClickListener(new ReportTwoClickListener(this));
		buttonThree.setOnClickListener(new ReportThreeClickListener(this));
		buttonFour.setOnClickListener(new ReportFourClickListener(this));
		buttonFive.setOnClickListener(new ReportFiveClickListener(this));
		cancelLayout.setOnClickListener(new ReportCancelClickListener(this));

		dialog.show();
	}

	
}
