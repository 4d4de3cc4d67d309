package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.view.FaceCameraView;

/**
 * 拍照页面：相机预览（默认前置）、切换相机、闪光灯选项、相册入口，拍照后把照片交给captureListener
 */
@SuppressWarnings("deprecation")
public class MCaptureActivity extends Activity implements View.OnClickListener, FaceCameraView.FaceCameraListener {

	/** 为true时左上角的闪光灯按钮用作返回 */
	boolean closeOnToggle;

	/** 闪光灯选项是否显示 */
	boolean overlayShown;

	boolean openEye = true;

	ImagePickerCallback captureListener;

	ImagePickerCallback albumListener;

	protected CameraViews cameraViews;

	PreviewConfig previewConfig = new PreviewConfig();

	private boolean dismissFaceView;

	private int cameraId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mcamera_full);

		Intent intent = getIntent();
		openEye = intent.getBooleanExtra("isOpenEye", true);
		dismissFaceView = intent.getBooleanExtra("dismissfaceview", false);
		captureListener = (ImagePickerCallback) intent.getSerializableExtra("captureListener");
		albumListener = (ImagePickerCallback) intent.getSerializableExtra("clickAlbumListener");
		closeOnToggle = intent.getBooleanExtra(ColorTryConstants.cameraBackKey, false);
		// 从定制页进入：拍照完成后发送PhotoReadyEvent
		ColorTryConstants.pendingPickEvent = intent.getBooleanExtra(ColorTryConstants.isFromCustomiseKey, false);

		cameraId = findFrontCameraId();
		initViews();
	}

	protected void initViews() {
		if (cameraViews == null) {
			cameraViews = new CameraViews();

			cameraViews.overlayView = findViewById(R.id.camera_auto);
			cameraViews.overlayMask = findViewById(R.id.camera_close);
			cameraViews.overlayTip = findViewById(R.id.camera_open);
			cameraViews.bottomBar = findViewById(R.id.camera_title_content);
			cameraViews.overlayView.setOnClickListener(this);
			cameraViews.overlayMask.setOnClickListener(this);
			cameraViews.overlayTip.setOnClickListener(this);

			cameraViews.flashTagImage = (ImageView) findViewById(R.id.flash_tag_image);
			cameraViews.flashTagImage.setOnClickListener(new CaptureToggleListener(this));

			findViewById(R.id.face_scan_image).setVisibility(dismissFaceView ? View.GONE : View.VISIBLE);

			findViewById(R.id.img_cancel_icon).setOnClickListener(new CaptureBackListener(this));

			ImageView albumImage = (ImageView) findViewById(R.id.image_pic);
			if (albumListener == null) {
				albumImage.setVisibility(View.GONE);
				findViewById(R.id.bg_mirror).setVisibility(View.GONE);
			}
			albumImage.setOnClickListener(new CaptureCallbackListener(this));

			cameraViews.cameraView = (FaceCameraView) findViewById(R.id.camera_preview_views);
			cameraViews.cameraView.setFaceCameraListener(this);
			cameraViews.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new CaptureLayoutListener(this));

			findViewById(R.id.change_camera).setOnClickListener(new CaptureSwitchListener(this));
			findViewById(R.id.capture_image_button).setOnClickListener(new CaptureStartListener(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		cameraViews.cameraView.openCamera(cameraId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		cameraViews.cameraView.pauseCamera();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cameraViews.cameraView.destroyCamera();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode) {
			setResult(4);
			finish();
		} else if (0 == resultCode) {
			finish();
		}
	}

	final int findFrontCameraId() {
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
			return Camera.CameraInfo.CAMERA_FACING_FRONT;
		}
		return Camera.CameraInfo.CAMERA_FACING_BACK;
	}

	/**
	 * 前置、后置相机互相切换（后置相机显示闪光灯按钮）
	 */
	final void switchCamera() {
		if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
			cameraViews.flashTagImage.setVisibility(View.VISIBLE);
		} else {
			cameraId = findFrontCameraId();
			cameraViews.flashTagImage.setVisibility(View.INVISIBLE);
		}
		cameraViews.cameraView.openCamera(cameraId);
	}

	final void takePicture() {
		cameraViews.cameraView.takePicture(new CaptureImageListener(this));
	}

	/**
	 * 相机打不开时提示
	 */
	private void showCameraTipDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.camera_dialog, null);
		if (view != null) {
			TextView textView = (TextView) view.findViewById(R.id.text_camera_tip);
			Dialog dialog = DialogUtils.createDialog(this, view, Gravity.CENTER, 160, 0);
			dialog.show();
			textView.setOnClickListener(new CaptureDismissListener(this, dialog));
		}
	}

	/**
	 * 选中闪光灯选项后收起选项
	 */
	private void hideFlashOptions() {
		cameraViews.overlayView.setVisibility(View.GONE);
		cameraViews.overlayMask.setVisibility(View.GONE);
		cameraViews.overlayTip.setVisibility(View.GONE);
		cameraViews.bottomBar.setVisibility(View.VISIBLE);
		findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
		overlayShown = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.camera_auto:
			cameraViews.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon_auto);
			break;
		case R.id.camera_open:
			cameraViews.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon);
			break;
		case R.id.camera_close:
			cameraViews.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon_close);
			break;
		default:
			return;
		}
		hideFlashOptions();
	}

	/**
	 * 相机事件：-1为相机打开失败
	 */
	@Override
	public void onFaceEvent(int type) {
		if (type == -1) {
			showCameraTipDialog();
		}
	}

	protected class CameraViews {
		FaceCameraView cameraView;
		ImageView flashTagImage;
		/** 闪光灯：自动 */
		View overlayView;
		/** 闪光灯：关闭 */
		View overlayMask;
		/** 闪光灯：打开 */
		View overlayTip;
		/** 标题 */
		View bottomBar;
	}

	/**
	 * 预览区域的尺寸
	 */
	protected class PreviewConfig {
		int viewWidth;
		int viewHeight;
		int defaultSize;
		int currentSize;

		/** 预览区域内最大正方形的边长 */
		int calculateSize() {
			return Math.min(viewWidth, viewHeight);
		}
	}
}
