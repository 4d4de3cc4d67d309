/*
 * Runs a full-screen face camera screen. onCreate wires the views, restores or initialises camera
 * id, flash mode and image parameters, and starts an orientation listener. onResume and onPause
 * resume and pause the FaceCameraView, and onDestroy tears it down. Flash options in onClick set
 * flashMode and push it through applyCameraParameters, which acts only while the activity holds
 * its own Camera opened by openCamera. A self-reposting CountDownRunnable on the shared handler
 * counts down on screen and then calls capturePhoto, which hands the shot to
 * FaceCameraView.takePicture.
 */
package com.selderia.colortry.imagePicker;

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
import android.view.ViewTreeObserver;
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

public class MakeupBagsCaptureFullActivity extends Activity implements View.OnClickListener, FaceCameraView.FaceCameraListener {
	/**
	 * Target passed to chooseSize for preview sizes; PICTURE_SIZE_TARGET below is passed the same
	 * way for picture sizes.
	 */
	private static final int PREVIEW_SIZE_TARGET = 640;
	private static final int PICTURE_SIZE_TARGET = 1280;

	private CountDownRunnable countDownRunnable;
	/**
	 * Bundle keys written by onSaveInstanceState and read back in onCreate; KEY_DISMISS_FACE_VIEW
	 * is instead an intent extra that hides the face scan overlay.
	 */
	public static final String KEY_CAMERA_ID = "camera_id";
	public static final String KEY_FLASH_MODE = "flash_mode";
	public static final String KEY_IMAGE_INFO = "image_info";
	public static final String KEY_DISMISS_FACE_VIEW = "dismissfaceview";

	/**
	 * Holds the views found by initViews; a null views field is what makes initViews look them up.
	 */
	protected class CameraViews {
		TextView cancelView;
		FaceCameraView cameraView;
		ImageView faceScanImage;
		ImageView flashTagImage;
		TextView titleView;
		TextView autoFlashView;
		TextView flashOnView;
		TextView flashOffView;
	}

	int cameraId;
	private String flashMode;
	private Camera camera;
	private SurfaceHolder surfaceHolder;
	private ImageParameters imageParameters;
	private OrientationTracker orientationTracker;
	private TextView countDownView;
	private TextView hintView;
	ImagePickerCallback captureListener;
	private ImagePickerCallback albumListener;
	protected CameraViews views;
	private boolean dismissFaceView;
	/**
	 * Countdown state used by CountDownRunnable: the number shown next, decremented after each
	 * display, and the delay between ticks in milliseconds.
	 */
	private int countDownSeconds = 3;
	private int countDownIntervalMs = 1000;
	private Animation countDownAnimation;
	/**
	 * Set when the countdown reaches zero; while it stays true, later runs of the runnable do
	 * nothing, so a queued run cannot trigger a second capture.
	 */
	boolean countDownFinished;
	/**
	 * Becomes true after the camera view's first global layout; onResume then resumes the camera
	 * directly instead of waiting for layout again.
	 */
	boolean layoutReady = false;
	boolean pendingCapture = false;
	/**
	 * Keeps the latest device orientation, snapped to 0, 90, 180 or 270, from the sensor
	 * callbacks; enabled in onCreate and disabled in onDestroy.
	 */
	private static class OrientationTracker extends OrientationEventListener {
		private int lastOrientation;
		private int snapshotOrientation;

		public OrientationTracker(final Context context) {
			super(context, SensorManager.SENSOR_DELAY_NORMAL);
		}

		@Override
		public void onOrientationChanged(final int orientation) {
			// ORIENTATION_UNKNOWN (device lying flat) is ignored, so the previous snapped value is
			// kept.
			if (orientation != ORIENTATION_UNKNOWN) {
				lastOrientation = quantizeOrientation(orientation);
			}
		}

		/**
		 * quantize the given orientation, so that it is always exactly one of
		 * the four cardinal directions, namely either 0, 90, 180 or 270.
		 * @param orientation orientation angle to quantize
		 * @return quantized orientation
		 */
		private int quantizeOrientation(final int orientation) {
			// The ranges split the circle into four 90-degree sectors centred on each cardinal
			// angle, e.g. 50 gives 90 and 330 gives 0; for inputs from 0 to 359 one of the four
			// branches matches.
			if (orientation > 315 || orientation <= 45) {
				return 0;
			}

			if (orientation > 45 && orientation <= 135) {
				return 90;
			}

			if (orientation > 135 && orientation <= 225) {
				return 180;
			}

			if (orientation > 225 && orientation <= 315) {
				return 270;
			}

			throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
		}

		public void updateSnapshot() {
			snapshotOrientation = lastOrientation;
		}

		/**
		 * Refreshes the snapshot from the latest reading before returning it, so callers get the
		 * current orientation rather than an older snapshot.
		 */
		public int getSnapshot() {
			updateSnapshot();
			return snapshotOrientation;
		}
	}

	/**
	 * Read from the isOpenEye intent extra; false is kept when the extra is absent.
	 */
	boolean openEye = false;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it is in place when the window and layout are
		// created.
		setTheme(R.style.squarecamera__CameraFullScreenTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bags_mcamera_full);

		countDownView = findViewById(R.id.count_down_num);
		dismissFaceView = getIntent().getBooleanExtra(KEY_DISMISS_FACE_VIEW, false);
		// Initialises the native face detector before initViews connects the FaceCameraView to
		// this activity as its listener.
		FaceDetector.initFace(new MeiContext());
		initViews();

		// A fresh start picks the default camera and the stored flash mode; a recreated activity
		// takes camera id, flash mode and image parameters back from the keys saved in
		// onSaveInstanceState.
		if (savedInstanceState == null) {
			cameraId = getDefaultCameraId();
			flashMode = CameraUtils.getFlashMode(this);
			imageParameters = new ImageParameters();
		} else {
			cameraId = savedInstanceState.getInt(KEY_CAMERA_ID);
			flashMode = savedInstanceState.getString(KEY_FLASH_MODE);
			imageParameters = savedInstanceState.getParcelable(KEY_IMAGE_INFO);
		}

		// We use an orientation tracker to know how the camera should be
		// rotated when an image is taken.
		orientationTracker = new OrientationTracker(this);
		orientationTracker.enable();
		openEye = getIntent().getBooleanExtra("isOpenEye", openEye);

		captureListener = (ImagePickerCallback) getIntent().getSerializableExtra("captureListener");
		albumListener = (ImagePickerCallback) getIntent().getSerializableExtra("clickAlbumListener");
		final int currentOrientation = getResources().getConfiguration().orientation;
		// Portrait is derived from the resource configuration, not from the orientation tracker.
		imageParameters.isPortrait = currentOrientation == Configuration.ORIENTATION_PORTRAIT;

		countDownAnimation = AnimationUtils.loadAnimation(this, R.anim.count_down_to_small);
		// Each countdown number shrinks over 500 ms, half of the 1000 ms tick, and fillAfter keeps
		// its end state until the next tick restarts the animation.
		countDownAnimation.setDuration(500);
		countDownAnimation.setFillAfter(true);
		views.flashTagImage.setOnClickListener(new CameraSwitchListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// initViews only builds views when the views field is null, so on restart it does nothing
		// unless views was cleared.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The first resume waits for the camera view's first global layout so resumeCamera runs on
		// a laid-out view; the listener removes itself so it fires only once.
		if (views.cameraView != null) {
			if (layoutReady) {
				views.cameraView.resumeCamera();
			}
			else {
				views.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								views.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								layoutReady = true;
								views.cameraView.resumeCamera();
							}
						}
				);
			}
		}
	}

	/**
	 * Looks up views and sets click listeners once: the three flash options go to onClick, while
	 * the flash icon, cancel, change_camera and capture buttons each get their own listener object
	 * holding this activity.
	 */
	protected void initViews() {
		if (views == null) {
			views = new CameraViews();
			views.autoFlashView = (TextView) findViewById(R.id.camera_auto);
			views.flashOffView = (TextView) findViewById(R.id.camera_close);
			views.flashOnView = (TextView) findViewById(R.id.camera_open);
			views.titleView = (TextView) findViewById(R.id.camera_title_content);
			views.faceScanImage = (ImageView) findViewById(R.id.face_scan_image);
			views.flashTagImage = (ImageView) findViewById(R.id.flash_tag_image);
			// The face scan overlay is hidden when the intent set KEY_DISMISS_FACE_VIEW.
			views.faceScanImage.setVisibility(dismissFaceView ? View.GONE : View.VISIBLE);
			views.flashTagImage.setOnClickListener(new CameraSwitchListener(this));
			views.autoFlashView.setOnClickListener(this);
			views.flashOffView.setOnClickListener(this);
			views.flashOnView.setOnClickListener(this);
			views.cancelView = (TextView) findViewById(R.id.img_cancel_icon);
			views.cancelView.setOnClickListener(new CloseClickListener(this));
			views.cameraView = (FaceCameraView) findViewById(R.id.camera_preview_views);
			views.cameraView.setFaceCameraListener(this);
			((ImageView) findViewById(R.id.change_camera)).setOnClickListener(new OverlayToggleListener(this));
			((ImageView) findViewById(R.id.capture_image_button)).setOnClickListener(new CaptureClickListener(this));
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		// Mirrors the restore branch in onCreate; imageParameters is stored as a Parcelable under
		// KEY_IMAGE_INFO.
		outState.putInt(KEY_CAMERA_ID, cameraId);
		outState.putString(KEY_FLASH_MODE, flashMode);
		outState.putParcelable(KEY_IMAGE_INFO, imageParameters);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the view's camera to match the resumeCamera call in onResume.
		if (views.cameraView != null) {
			views.cameraView.pauseCamera();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Stops the preview before releasing and nulls the field, so openCamera and
	 * applyCameraParameters see that no camera is held; the null check also keeps stopPreview from
	 * running without a camera.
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
		// Pending countdown ticks are removed first so the runnable cannot call capturePhoto after
		// destruction; the weak reference alone does not stop a run while the activity object is
		// still reachable.
		handler.removeCallbacks(countDownRunnable);
		orientationTracker.disable();
		super.onDestroy();
		ColorTryConstants.isCameraOpen = false;
		if (views.cameraView != null) {
			views.cameraView.destroyCamera();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// -1 is RESULT_OK: success from the started activity is passed up as result 4;
		// RESULT_CANCELED (0) just closes this screen, and other codes leave it open.
		if (-1 == resultCode) {
			setResult(4);
			finish();
		}
		else if (resultCode == 0) {
			finish();
		}
	}

	/**
	 * Prefers the front camera when the device reports one; the facing constants are used directly
	 * as the camera id later passed to Camera.open.
	 */
	final int getDefaultCameraId() {
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
			return Camera.CameraInfo.CAMERA_FACING_FRONT;
		}
		return getBackCameraId();
	}

	final int getBackCameraId() {
		return Camera.CameraInfo.CAMERA_FACING_BACK;
	}

	/**
	 * Any held camera is released first because only one Camera can be open; if Camera.open
	 * throws, the exception is printed and camera stays null, which startPreview and
	 * applyCameraParameters check.
	 */
	private void openCamera(final int id) {
		try {
			releaseCamera();

			camera = Camera.open(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates the tip layout into a centred dialog; taps on the tip text go to a
	 * DialogDismissListener holding that dialog.
	 */
	private void showCameraTip() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.camera_dialog, null);
		if (contentView != null) {
			TextView tv = contentView.findViewById(R.id.text_camera_tip);
			Dialog dialog = DialogUtils.createDialog(this, contentView, Gravity.CENTER, 160, 0);
			dialog.show();
			tv.setOnClickListener(new DialogDismissListener(this, dialog));
		}
	}

	/**
	 * Order matters: release, reopen with the current cameraId, then startPreview, which sets
	 * orientation and parameters before starting the preview.
	 */
	final void restartCamera() {
		releaseCamera();
		openCamera(cameraId);
		startPreview();
	}

	private void startPreview() {
		updateCameraOrientation();
		applyCameraParameters();

		try {
			if (camera != null) {
				// The preview is bound to surfaceHolder before it starts; an IOException from
				// binding is printed and leaves previewing false.
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
				setPreviewing(true);
				refreshPreviewState(true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void stopPreview() {
		setPreviewing(false);
		refreshPreviewState(false);
		// Needs a non-null camera; releaseCamera checks this before calling.
		camera.stopPreview();
	}

	private boolean previewing = false;

	private void setPreviewing(final boolean value) {
		previewing = value;
	}

	private void refreshPreviewState(final boolean previewing) {
		if (views != null && views.cameraView != null) {
		}
	}

	/**
	 * Sets the camera display orientation from the current display rotation
	 * and the facing of the camera.
	 */
	private void updateCameraOrientation() {
		// Combines the camera sensor's mounting angle with the current display rotation.
		final Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);

		final int degrees;
		switch (getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		case Surface.ROTATION_0:
		default:
			degrees = 0;
			break;
		}

		int result;

		// Front cameras are mirrored, so the sum is inverted: sensor 270 at rotation 0 gives
		// (270+0)%360 = 270, then (360-270)%360 = 90. Back cameras subtract: sensor 90 at rotation
		// 90 gives (90-90+360)%360 = 0.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}

		// Both values go into imageParameters, which is saved across recreation.
		imageParameters.displayOrientation = result;
		imageParameters.layoutOrientation = degrees;

		if (camera != null) {
			camera.setDisplayOrientation(imageParameters.displayOrientation);
		}

	}

	private void applyCameraParameters() {
		// parameters are only applied while a camera is open
		if (camera != null) {
			// Reads, changes and writes back one Parameters object; nothing takes effect until
			// setParameters below.
			final Camera.Parameters params = camera.getParameters();

			final Camera.Size previewSize = getPreviewSize(params);
			final Camera.Size pictureSize = getPictureSize(params);

			params.setPreviewSize(previewSize.width, previewSize.height);

			params.setPictureSize(pictureSize.width, pictureSize.height);

			params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

			// Continuous picture focus is set only when the camera lists it, since setParameters
			// rejects unsupported values.
			if (params.getSupportedFocusModes().contains(
					Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}

			final List<String> flashModes = params.getSupportedFlashModes();
			// getSupportedFlashModes returns null on cameras without flash, so the null check
			// comes first; an unsupported flashMode leaves the camera's current mode in place.
			if (flashModes != null && flashModes.contains(flashMode)) {
				params.setFlashMode(flashMode);
			}

			camera.setParameters(params);
		}
	}

	private Camera.Size getPreviewSize(final Camera.Parameters params) {
		return chooseSize(params.getSupportedPreviewSizes(), PREVIEW_SIZE_TARGET);
	}

	private Camera.Size getPictureSize(final Camera.Parameters params) {
		return chooseSize(params.getSupportedPictureSizes(), PICTURE_SIZE_TARGET);
	}

	// picks the widest 4:3 size, falling back to the last listed size
	private Camera.Size chooseSize(final List<Camera.Size> sizes, final int target) {
		Camera.Size result = null;
		// The 4:3 test uses integer division: 640x480 passes (160 == 160), 1280x720 fails (320 vs
		// 240), and sizes a few pixels off 4:3 can also pass.
		for (final Camera.Size size : sizes) {
			if ((size.width / 4 == size.height / 3) &&
					(result == null || size.width > result.width)) {
				result = size;
			}
		}

		// With no 4:3 size the last listed size is used; an empty list would throw here.
		if (result == null) {
			result = sizes.get(sizes.size() - 1);
		}
		return result;
	}

	/**
	 * The picture is taken through the FaceCameraView, not the camera field; the
	 * MakeupBagsCaptureListener is given this activity.
	 */
	final void capturePhoto() {
		views.cameraView.takePicture(
				new MakeupBagsCaptureListener(this)
		);
	}

	private void cancelAndFinish() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	/**
	 * show title of capture.
	 */
	private void showTitleMode() {
		// Hides the three flash choices and shows the title and the change_camera icon again once
		// a flash mode is picked.
		views.autoFlashView.setVisibility(View.GONE);
		views.flashOffView.setVisibility(View.GONE);
		views.flashOnView.setVisibility(View.GONE);
		views.titleView.setVisibility(View.VISIBLE);
		findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Each flash choice sets flashMode, restores the title bar and swaps the flash icon;
		// applyCameraParameters below then pushes the mode to a held camera and does nothing when
		// none is open.
		switch (v.getId()) {
		case R.id.camera_open:
			flashMode = Camera.Parameters.FLASH_MODE_ON;
			showTitleMode();
			views.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon);
			break;
		case R.id.camera_close:
			flashMode = Camera.Parameters.FLASH_MODE_OFF;
			showTitleMode();
			views.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon_close);
			break;
		case R.id.camera_auto:
			flashMode = Camera.Parameters.FLASH_MODE_AUTO;
			showTitleMode();
			views.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon_auto);
			break;
		case R.id.flash_tag_image:
			finish();
			break;
		default:
			break;
		}

		applyCameraParameters();
	}

	@Override
	public void onFaceEvent(int faceCount) {

	}

	/**
	 * Holds the activity weakly so runs queued on the handler do not keep a finished activity
	 * alive.
	 */
	private static class CountDownRunnable implements Runnable {

		private WeakReference<MakeupBagsCaptureFullActivity> activityRef;

		public CountDownRunnable(MakeupBagsCaptureFullActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			MakeupBagsCaptureFullActivity activity = activityRef.get();
			if (activity != null) {
				// Any exception from the view updates or the capture is caught and dropped; the
				// repost happens before the view updates, so a failing update does not stop later
				// ticks.
				try {
					// Each run reposts itself, shows the current number and then decrements it:
					// starting from 3 the screen shows 3, 2, 1, and the fourth run, about 3000 ms
					// after the first, sees 0 and captures.
					if (!activity.countDownFinished) {
						if (activity.countDownSeconds == 0) {
							activity.countDownFinished = true;
							activity.capturePhoto();
						}
						else {
							activity.handler.postDelayed(this, activity.countDownIntervalMs);
							activity.countDownView.setText(Integer.toString(activity.countDownSeconds--));
							activity.countDownView.startAnimation(activity.countDownAnimation);
						}
					}
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * Created when the activity object is constructed, so it is bound to that thread's looper; it
	 * carries the countdown posts and is cleared of them in onDestroy.
	 */
	Handler handler = new Handler();
}
