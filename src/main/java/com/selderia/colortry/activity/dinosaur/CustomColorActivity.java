/*
 * Starts the DIY shade flow. Tapping the choice view opens a dialog to pick the album or the
 * camera. The runtime permission result comes back through MPermissions, and the granted code
 * opens the matching picker through CaptureNavigator, while a denial shows a toast. Request code 1
 * belongs to the album and 2 to the camera, matching the generated proxy.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.dialog.popup.CameraChoiceDialog;
import com.selderia.colortry.imagePicker.CaptureNavigator;
import com.selderia.colortry.util.ToastUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 * DIY试色: 拍照或从相册选一张照片, 在照片上取色 (RGBActivity) 后试色
 */
public class CustomColorActivity extends Activity {

	/**
	 * Same object as the activity, kept so dialogs and toasts can use it.
	 */
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_color);
		context = this;

		((TextView) findViewById(R.id.common_title)).setText("DIY试色");
		findViewById(R.id.back_img_cancel).setOnClickListener(new CustomColorClickDelegate(this));
		findViewById(R.id.custom_color_choice).setOnClickListener(new CustomColorSecondaryClickDelegate(this));
	}

	/**
	 * Switches on the view id; ids other than back and choice are ignored.
	 */
	final void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img_cancel:
				finish();
				break;
			case R.id.custom_color_choice:
				// A new dialog with the CommonDialog style is built on every tap.
				CameraChoiceDialog choiceDialog = new CameraChoiceDialog(context, R.style.CommonDialog);
				// The callback holds this activity, so the choice made in the dialog can act on
				// it.
				choiceDialog.showChoice(new CustomColorPermissionCallback(this));
				break;
			default:
				break;
		}
	}

	@PermissionGrant(1)
	public void openAlbum() {
		// A fresh CaptureNavigator is created for each launch; no picker state is kept in the
		// activity.
		new CaptureNavigator().launchAlbum(this);
	}

	@PermissionDenied(1)
	public void onAlbumDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相册权限");
	}

	@PermissionGrant(2)
	public void openCamera() {
		new CaptureNavigator().launchCapture(this);
	}

	@PermissionDenied(2)
	public void onCameraDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相机权限");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Hands the result to MPermissions first, which calls the annotated method for the request
		// code before the platform default runs.
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
