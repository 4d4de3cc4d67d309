package com.selderia.colortry.imagePicker;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.selderia.colortry.R;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.view.FaceCameraView;

/**
 * 拍照页面：全屏拍照页（相机预览、闪光灯选项、相册入口）默认睁眼，左上角按钮可用作返回，相机打不开时提示，
 * 拍照后把照片交给captureListener
 */
public class MCaptureActivity extends MCaptureFullActivity {

	/** 为true时左上角的闪光灯按钮用作返回 */
	boolean closeOnToggle;

	/** 闪光灯选项是否显示 */
	boolean overlayShown;

	/** 本页的视图：全屏拍照页布局中的同一些视图，用本页监听器读取的名字 */
	protected CameraViews cameraViews;

	PreviewConfig previewConfig = new PreviewConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		openEye = true;
		super.onCreate(savedInstanceState);
		closeOnToggle = getIntent().getBooleanExtra(ColorTryConstants.cameraBackKey, false);
		// 从定制页进入：拍照完成后发送PhotoReadyEvent
		ColorTryConstants.pendingPickEvent = getIntent().getBooleanExtra(ColorTryConstants.isFromCustomiseKey, false);

		cameraViews = new CameraViews();
		cameraViews.overlayView = findViewById(R.id.camera_auto);
		cameraViews.overlayMask = findViewById(R.id.camera_close);
		cameraViews.overlayTip = findViewById(R.id.camera_open);
		cameraViews.bottomBar = findViewById(R.id.camera_title_content);
		cameraViews.flashTagImage = (ImageView) findViewById(R.id.flash_tag_image);
		cameraViews.flashTagImage.setOnClickListener(new CaptureToggleListener(this));
		cameraViews.cameraView = (FaceCameraView) findViewById(R.id.camera_preview_views);
		cameraViews.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new CaptureLayoutListener(this));

		findViewById(R.id.img_cancel_icon).setOnClickListener(new CaptureBackListener(this));
		if (albumListener != null) {
			findViewById(R.id.image_pic).setVisibility(View.VISIBLE);
			findViewById(R.id.bg_mirror).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.image_pic).setOnClickListener(new CaptureCallbackListener(this));
		findViewById(R.id.change_camera).setOnClickListener(new CaptureSwitchListener(this));
		findViewById(R.id.capture_image_button).setOnClickListener(new CaptureStartListener(this));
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
		setupPreviewCallback();
	}

	/**
	 * 选中闪光灯选项后选项已收起
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		overlayShown = false;
	}

	/**
	 * 相机事件：-1为相机打开失败，提示
	 */
	@Override
	public void onFaceEvent(int type) {
		if (type == -1) {
			View view = LayoutInflater.from(this).inflate(R.layout.camera_dialog, null);
			Dialog dialog = DialogUtils.createDialog(this, view, Gravity.CENTER, 160, 0);
			dialog.show();
			view.findViewById(R.id.text_camera_tip).setOnClickListener(new CaptureDismissListener(this, dialog));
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
