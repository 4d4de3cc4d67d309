package com.selderia.colortry.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.selderia.colortry.R;

/**
 * 底部弹出的"拍照 / 相册 / 取消"选择框
 */
public class CameraChoiceDialog extends Dialog implements View.OnClickListener {

	public interface ChoiceCallback {
		void onCameraChoice();

		void onAlbumChoice();
	}

	private ChoiceCallback callback;

	public CameraChoiceDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_camera_choice);
		findViewById(R.id.choice_camera).setOnClickListener(this);
		findViewById(R.id.choice_album).setOnClickListener(this);
		findViewById(R.id.choice_cancel).setOnClickListener(this);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public void showChoice(ChoiceCallback callback) {
		this.callback = callback;
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		int id = v.getId();
		if (id == R.id.choice_camera) {
			callback.onCameraChoice();
		} else if (id == R.id.choice_album) {
			callback.onAlbumChoice();
		}
	}
}
