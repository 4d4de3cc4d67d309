/*
 * Runs a full-screen front-camera capture screen around a FaceCameraView preview, wiring its
 * buttons once in initViews and passing pause, resume and destroy on to that preview. The camera
 * id, flash mode and ImageParameters come from saved state when the activity is recreated, and
 * from defaults otherwise. A raw Camera can also be driven through restartCamera, which releases,
 * reopens and restarts the preview; startPreview applies orientation first and then parameters.
 * The flash buttons change the shared flashMode and reapply the parameters. CountDownTask reposts
 * itself on the shared handler and counts down countDownRemaining; at zero it sets
 * captureTriggered and asks the preview to take a picture.
 */
package com.selderia.colortry.imagePicker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.camera.CameraUtils;
import com.selderia.colortry.camera.ImageParameters;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.view.FaceCameraView;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.jni.FaceDetector;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings("deprecation")
public class MCaptureFullActivity extends Activity implements
		View.OnClickListener, FaceCameraView.FaceCameraListener {
	/**
	 * Intent extra that onCreate reads, defaulting to false; initViews hides the face-scan image
	 * when it is true.
	 */
	public static final String DISMISS_FACE_VIEW_EXTRA = "dismissfaceview";
	private boolean dismissFaceView;
	/**
	 * Runnable that onDestroy removes from the handler before the activity is torn down.
	 */
	private CountDownTask countDownTask;
	/**
	 * Used as Bundle keys by onSaveInstanceState and read back by onCreate when savedInstanceState
	 * is non-null.
	 */
	public static final String CAMERA_ID_EXTRA = "camera_id";
	public static final String FLASH_MODE_EXTRA = "flash_mode";
	public static final String IMAGE_INFO_EXTRA = "image_info";

	/**
	 * Passed as maxRes to findBestSize by choosePreviewSize; MAX_PICTURE_SIZE is passed the same
	 * way by choosePictureSize.
	 */
	private static final int MAX_PREVIEW_SIZE = 640;

	private static final int MAX_PICTURE_SIZE = 1280;

	private Camera camera;

	/**
	 * Checked at the top of every CountDownTask run; once it is true, every later run returns at
	 * once, so setupPreviewCallback is reached at most once while it stays set.
	 */
	boolean captureTriggered;

	protected CameraViews cameraViews;

	private OrientationTracker orientationTracker;

	private SurfaceHolder surfaceHolder;

	private String flashMode;

	private ImageParameters imageParameters;

	/**
	 * Either the front- or back-facing constant from findFrontCameraId, or the value restored from
	 * saved state; it is passed to Camera.open and Camera.getCameraInfo.
	 */
	int cameraId;

	private TextView tipText;

	private TextView countDownText;

	boolean autoCapture = false;

	private boolean previewing = false;

	boolean openEye = false;

	/**
	 * Value shown by the countdown. Each run shows it and then decrements it, so the texts "3",
	 * "2" and "1" appear, and the fourth run, about 3 × 1000 ms after the first, requests the
	 * capture.
	 */
	private int countDownRemaining = 3;
	private int countDownIntervalMs = 1000;

	ImagePickerCallback captureListener;

	ImagePickerCallback albumListener;

	private Animation countDownAnimation;

	/**
	 * Chooses the onResume branch: when true the preview is resumed directly, and otherwise a
	 * FullCaptureLayoutListener waits for the next global layout.
	 */
	boolean previewReady = false;

	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper; countdown
	 * steps posted to it therefore run where they can update countDownText.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so that the window and the
		// inflated layout both use it.
		setTheme(R.style.squarecamera__CameraFullScreenTheme);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mcamera_full);

		countDownText = (TextView) findViewById(R.id.count_down_num);
		dismissFaceView = getIntent().getBooleanExtra(DISMISS_FACE_VIEW_EXTRA,
				false);
		FaceDetector.initFace(new MeiContext());

		initViews();

		// A null bundle means a fresh start, so defaults are picked; otherwise the three values
		// written by onSaveInstanceState are restored.
		if (savedInstanceState == null) {
			cameraId = findFrontCameraId();
			flashMode = CameraUtils.getFlashMode(this);
			imageParameters = new ImageParameters();
		} else {
			cameraId = savedInstanceState.getInt(CAMERA_ID_EXTRA);
			flashMode = savedInstanceState.getString(FLASH_MODE_EXTRA);
			imageParameters = savedInstanceState
					.getParcelable(IMAGE_INFO_EXTRA);
		}

		// Enabled here and disabled in onDestroy, so the sensor listener lives for the whole
		// activity lifetime.
		orientationTracker = new OrientationTracker(this);
		orientationTracker.enable();

		openEye = getIntent().getBooleanExtra("isOpenEye", openEye);
		// The listeners arrive as Serializable extras cast to ImagePickerCallback; a missing extra
		// leaves the field null.
		captureListener = (ImagePickerCallback) getIntent()
				.getSerializableExtra("captureListener");
		albumListener = (ImagePickerCallback) getIntent().getSerializableExtra(
				"clickAlbumListener");
		// Recomputed on every create from the current configuration, so it overrides any
		// isPortrait value restored with imageParameters.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			imageParameters.isPortrait = true;
		} else {
			imageParameters.isPortrait = false;
		}

		countDownAnimation = AnimationUtils.loadAnimation(this,
				R.anim.count_down_to_small);
		// The 500 ms run and setFillAfter(true) keep each countdown digit at the animation's end
		// state until the next digit restarts it.
		countDownAnimation.setDuration(500);
		countDownAnimation.setFillAfter(true);

		findViewById(R.id.flash_tag_image).setOnClickListener(
				new FullCaptureToggleListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Because initViews is guarded by cameraViews == null, this call rebuilds nothing once the
		// holder exists.
		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != cameraViews.preview) {
			// previewReady decides between resuming at once and waiting for layout through the
			// listener registered below.
			if (previewReady) {
				this.cameraViews.preview.resumeCamera();
			} else {
				this.cameraViews.preview
						.getViewTreeObserver()
						.addOnGlobalLayoutListener(
								new FullCaptureLayoutListener(this));
			}
		}
	}

	/**
	 * Builds the view holder and attaches every click listener exactly once; later calls see a
	 * non-null cameraViews and return without doing anything.
	 */
	protected void initViews() {

		if (cameraViews == null) {

			cameraViews = new CameraViews();

			cameraViews.autoButton = (TextView) findViewById(R.id.camera_auto);
			cameraViews.closeButton = (TextView) findViewById(R.id.camera_close);
			cameraViews.openButton = (TextView) findViewById(R.id.camera_open);
			cameraViews.titleContent = (TextView) findViewById(R.id.camera_title_content);
			cameraViews.faceScanImage = (ImageView) findViewById(R.id.face_scan_image);
			cameraViews.flashTagImage = (ImageView) findViewById(R.id.flash_tag_image);
			cameraViews.bgMirror = (ImageView) findViewById(R.id.bg_mirror);

			cameraViews.faceScanImage
					.setVisibility(dismissFaceView ? View.GONE : View.VISIBLE);

			cameraViews.flashTagImage
					.setOnClickListener(new FullCaptureToggleListener(this));

			this.cameraViews.autoButton.setOnClickListener(this);
			this.cameraViews.closeButton.setOnClickListener(this);
			this.cameraViews.openButton.setOnClickListener(this);

			cameraViews.cancelIcon = (TextView) findViewById(R.id.img_cancel_icon);
			cameraViews.cancelIcon
					.setOnClickListener(new FullCaptureCloseListener(this));

			cameraViews.picImage = (ImageView) findViewById(R.id.image_pic);

			// When no album callback is set, the album image and its background mirror are hidden.
			if (null == albumListener) {
				cameraViews.picImage.setVisibility(View.GONE);
				cameraViews.bgMirror.setVisibility(View.GONE);
			}

			cameraViews.picImage
					.setOnClickListener(new FullCaptureCallbackListener(this));

			cameraViews.preview = (FaceCameraView) findViewById(R.id.camera_preview_views);
			cameraViews.preview.setFaceCameraListener(this);
			((ImageView) findViewById(R.id.change_camera))
					.setOnClickListener(new FullCaptureSwitchListener(this));

			((ImageView) findViewById(R.id.capture_image_button))
					.setOnClickListener(new FullCaptureStartListener(this));
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys are the ones read back in onCreate's else branch; the same order is not
		// required, but the key names must match.
		outState.putInt(CAMERA_ID_EXTRA, cameraId);
		outState.putString(FLASH_MODE_EXTRA, flashMode);
		outState.putParcelable(IMAGE_INFO_EXTRA, imageParameters);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The preview is paused whenever the activity leaves the foreground and resumed by
		// onResume.
		if (null != cameraViews.preview) {
			cameraViews.preview.pauseCamera();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * stopPreview runs before release, and the field is then nulled, so repeated calls do nothing
	 * and later null checks see no camera.
	 */
	protected void releaseCamera() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(countDownTask);
		orientationTracker.disable();
		super.onDestroy();
		// Clears the shared static flag once the activity is being destroyed.
		ColorTryConstants.isCameraOpen = false;

		if (null != cameraViews.preview) {
			cameraViews.preview.destroyCamera();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// RESULT_OK from a child becomes result code 4 for this screen's caller; RESULT_CANCELED
		// (0) finishes without setting a result; any other code keeps the screen open.
		if (RESULT_OK == resultCode) {
			this.setResult(4);
			this.finish();
		} else if (0 == resultCode) {
			this.finish();
		}
	}

	/**
	 * Returns a facing constant rather than a looked-up id, and that value is then used directly
	 * as the camera id.
	 */
	final int findFrontCameraId() {

		PackageManager packageManager = getPackageManager();
		if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
			return Camera.CameraInfo.CAMERA_FACING_FRONT;
		} else {
			return getDefaultCameraId();
		}

	}

	final int getDefaultCameraId() {

		return Camera.CameraInfo.CAMERA_FACING_BACK;
	}

	/**
	 * Any previous camera is released first. An exception from Camera.open is printed and leaves
	 * camera null, so later steps skip it through their null checks.
	 */
	private void openCamera(int id) {
		try {
			releaseCamera();
			camera = Camera.open(id);

			if (null == camera) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@TargetApi(9)
	private void showCameraTipDialog() {
		// The dialog is built by DialogUtils around the inflated tip layout and shown at once; the
		// tip text's listener receives the dialog so it can act on it.
		View view = LayoutInflater.from(MCaptureFullActivity.this).inflate(
				R.layout.camera_dialog, null);
		if (view != null) {
			TextView textView = (TextView) view
					.findViewById(R.id.text_camera_tip);
			final Dialog dialog = DialogUtils.createDialog(MCaptureFullActivity.this,
					view, Gravity.CENTER, 160, 0);
			dialog.show();
			textView.setOnClickListener(new FullCaptureDismissListener(this,
					dialog));
		}
	}

	/**
	 * Order matters: the old camera is released before open, and startPreview needs the newly
	 * opened camera to apply orientation and parameters.
	 */
	final void restartCamera() {
		releaseCamera();
		openCamera(cameraId);
		startPreview();
	}

	/**
	 * Quantises the sensor's 0–359 degree readings into the four right-angle rotations, keeping
	 * the latest one until it is committed.
	 */
	private static class OrientationTracker extends OrientationEventListener {
		private int currentRotation;
		private int lastRotation;

		public OrientationTracker(Context context) {
			super(context, SensorManager.SENSOR_DELAY_NORMAL);
		}

		@Override
		public void onOrientationChanged(int orientation) {
			if (orientation != ORIENTATION_UNKNOWN) {
				currentRotation = rotationFromOrientation(orientation);
			}
		}

		private int rotationFromOrientation(int orientation) {
			int result;
			// Each quadrant is centred on a right angle. For example 30 and 350 map to 0, 45 maps
			// to 0 but 46 to 90, 200 maps to 180 and 300 to 270; ORIENTATION_UNKNOWN is filtered
			// out before this is called.
			if ((orientation > 315) || (orientation <= 45)) {
				result = 0;
			} else if ((orientation > 45) && (orientation <= 135)) {
				result = 90;
			} else if ((orientation > 135) && (orientation <= 225)) {
				result = 180;
			} else if ((orientation > 225) && (orientation <= 315)) {
				result = 270;
			} else {
				throw new RuntimeException(
						"The physics as we know them are no more. Watch out for anomalies.");
			}
			return result;
		}

		public void commitOrientation() {
			lastRotation = currentRotation;
		}

		/**
		 * It commits before returning, so it always yields the most recent quantised reading.
		 */
		public int getCommittedOrientation() {
			commitOrientation();
			return lastRotation;
		}
	}

	private void startPreview() {

		// Orientation runs before the null check and always writes imageParameters.
		// configureCameraParameters skips itself when there is no camera, and an IOException
		// leaves previewing false.
		updateCameraOrientation();
		configureCameraParameters();

		try {
			if (camera != null) {
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
				setPreviewing(true);
				setPreviewVisible(true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Calls camera.stopPreview without a null check; it is only reached from releaseCamera after
	 * camera was found non-null.
	 */
	private void stopPreview() {
		setPreviewing(false);
		setPreviewVisible(false);
		camera.stopPreview();
	}

	private void setPreviewing(boolean previewing) {

		this.previewing = previewing;
	}

	private void setPreviewVisible(boolean previewVisible) {

		if (null != cameraViews && null != cameraViews.preview) {
		}
	}

	/**
	 * Combines the sensor mounting angle with the display rotation. For a front camera at 270 with
	 * the display at 90, (270+90)%360 = 0 and then (360-0)%360 = 0; at display 0 it gives 270,
	 * then 90. For a back camera at 90 with the display at 270, (90-270+360)%360 = 180.
	 */
	private void updateCameraOrientation() {

		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = this.getWindowManager().getDefaultDisplay()
				.getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			imageParameters.displayOrientation = (info.orientation + degrees) % 360;
			// The front preview is mirrored, so the summed angle is negated modulo 360.
			imageParameters.displayOrientation = (360 - imageParameters.displayOrientation) % 360;
		} else {
			imageParameters.displayOrientation = (info.orientation - degrees + 360) % 360;
		}
		// Holds the raw display rotation in degrees, separate from the computed preview angle.
		imageParameters.layoutOrientation = degrees;

		if (camera != null) {
			camera.setDisplayOrientation(imageParameters.displayOrientation);
		}
	}

	private void configureCameraParameters() {

		if (camera != null) {
			// All changes are made on one Parameters copy and committed by a single setParameters
			// call at the end.
			Camera.Parameters params = camera.getParameters();
			android.hardware.Camera.Size targetPreviewSize = choosePreviewSize(params);
			android.hardware.Camera.Size targetPictureSize = choosePictureSize(params);

			params.setPreviewSize(targetPreviewSize.width,
					targetPreviewSize.height);
			params.setPictureSize(targetPictureSize.width,
					targetPictureSize.height);

			params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

			List<String> modes = params.getSupportedFocusModes();
			// Continuous-picture focus is set only when the device lists it; otherwise the current
			// focus mode stays.
			if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}

			List<String> supportedFlashModes = params.getSupportedFlashModes();

			// The flash mode is applied only when the device reports a flash-mode list that
			// contains it; otherwise the camera's current flash setting is kept.
			if (supportedFlashModes != null
					&& supportedFlashModes.contains(flashMode)) {
				params.setFlashMode(flashMode);
			}

			camera.setParameters(params);
		}

	}

	private Camera.Size choosePreviewSize(Camera.Parameters params) {

		return this.findBestSize(params.getSupportedPreviewSizes(),
				MAX_PREVIEW_SIZE);

	}

	private Camera.Size choosePictureSize(Camera.Parameters params) {

		return this.findBestSize(params.getSupportedPictureSizes(),
				MAX_PICTURE_SIZE);

	}

	// Picks the widest 4:3 size; falls back to the last listed size.
	private Camera.Size findBestSize(List<Camera.Size> choices, int maxRes) {

		// The 4:3 test uses integer division. For example 640×480 gives 160 == 160, 1280×720 gives
		// 320 vs 240, and 642×480 also passes. Among equal widths the first one listed is kept,
		// and an empty list makes choices.get(-1) throw.
		Camera.Size bestSize = null;

		for (Camera.Size entry : choices) {
			boolean isFourByThree = entry.width / 4 == entry.height / 3;
			if (isFourByThree
					&& (bestSize == null || entry.width > bestSize.width)) {
				bestSize = entry;
			}
		}

		if (bestSize == null) {
			return choices.get(choices.size() - 1);
		}

		return bestSize;
	}

	/**
	 * Reached from CountDownTask when the count hits zero; the picture result goes to a
	 * FullCaptureImageListener.
	 */
	final void setupPreviewCallback() {

		cameraViews.preview.takePicture(new FullCaptureImageListener(this));
	}

	/**
	 * Holder for the screen's views, filled once by initViews and read by the click and lifecycle
	 * handlers.
	 */
	protected class CameraViews {
		TextView cancelIcon;
		FaceCameraView preview;
		ImageView picImage;
		ImageView faceScanImage;
		ImageView bgMirror;
		ImageView flashTagImage;
		TextView titleContent;
		TextView autoButton;
		TextView openButton;
		TextView closeButton;
	}

	private void cancelAndFinish() {

		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	/**
	 * Collapses the three flash choices and shows the title and the camera-switch button again.
	 */
	private void hideFlashOptions() {

		this.cameraViews.autoButton.setVisibility(View.GONE);
		this.cameraViews.closeButton.setVisibility(View.GONE);
		this.cameraViews.openButton.setVisibility(View.GONE);
		this.cameraViews.titleContent.setVisibility(View.VISIBLE);
		findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.camera_auto:
			flashMode = Camera.Parameters.FLASH_MODE_AUTO;
			hideFlashOptions();
			this.cameraViews.flashTagImage
					.setImageResource(R.mipmap.camera_flash_lamp_icon_auto);
			break;

		case R.id.camera_open:
			hideFlashOptions();
			flashMode = Camera.Parameters.FLASH_MODE_ON;
			this.cameraViews.flashTagImage
					.setImageResource(R.mipmap.camera_flash_lamp_icon);
			break;

		case R.id.camera_close:
			flashMode = Camera.Parameters.FLASH_MODE_OFF;
			hideFlashOptions();
			this.cameraViews.flashTagImage
					.setImageResource(R.mipmap.camera_flash_lamp_icon_close);
			break;

		case R.id.flash_tag_image:

			MCaptureFullActivity.this.finish();
			break;
		}

		configureCameraParameters();
	}

	@Override
	public void onFaceEvent(int type) {
	}

	/**
	 * Holds the activity only through a WeakReference, so a pending post does not keep a destroyed
	 * activity reachable, and the run exits when the activity is gone.
	 */
	private static class CountDownTask implements Runnable {

		private WeakReference<MCaptureFullActivity> activityRef;

		public CountDownTask(MCaptureFullActivity activity) {
			activityRef = new WeakReference<MCaptureFullActivity>(activity);
		}

		@Override
		public void run() {
			MCaptureFullActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			try {
				if (activity.captureTriggered) {
					return;
				}
				if (activity.countDownRemaining == 0) {
					activity.captureTriggered = true;
					activity.setupPreviewCallback();
				} else {
					// The next step is posted before the view update, and the catch block swallows
					// any exception, so a failed text update does not stop the countdown.
					activity.handler.postDelayed(
							this,
							activity.countDownIntervalMs);

					// The post-decrement shows the current value and then lowers it.
					activity.countDownText.setText(Integer
							.toString(activity.countDownRemaining--));
					activity.countDownText
							.startAnimation(activity.countDownAnimation);
				}
			} catch (Exception e) {
			}
		}
	}
}
