/*
 * Full-screen face-scan camera screen built around a FaceCameraView. The view opens the camera on
 * resume, pauses it on pause and destroys it on destroy, while the listeners attached in initViews
 * handle flash mode, camera switching, closing and capture. Camera id, flash mode and
 * ImageParameters are saved to the Bundle and restored in onCreate. The activity can also drive an
 * android.hardware.Camera itself: it releases, opens, orients and sizes the camera before starting
 * a preview on surfaceHolder. When CountDownTask runs on the main Handler, it shows one shrinking
 * digit per interval and, at zero, calls startCapture, which asks the preview view for the
 * picture.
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

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

/*
 * Full-screen camera screen that scans the face and captures a photo.
 */
public class MakeupBagsNewCaptureFullActivity extends Activity implements View.OnClickListener, FaceCameraView.FaceCameraListener {
    /**
     * 1 when the device reports a front camera, otherwise the back id 0. It is kept across
     * recreation under KEY_CAMERA_ID.
     */
    int cameraId = 0;

    /**
     * Read from the intent in onCreate as a Serializable extra; null when the extra is absent.
     */
    ImagePickerCallback captureListener;
    private CountDownTask countDownTask;
    /**
     * True hides the face-scan image. It is read from the intent under KEY_DISMISS_FACE_VIEW
     * before initViews applies it.
     */
    private boolean dismissFaceView;
    private Animation countDownAnimation;
    private TextView countDownNumView;

    /**
     * Set once the countdown reaches zero, so any later CountDownTask run does nothing and the
     * picture is requested a single time.
     */
    boolean captured;

    // -------------------- Bundle parameters --------------------
    public static final String KEY_CAMERA_ID = "camera_id";
    public static final String KEY_FLASH_MODE = "flash_mode";
    public static final String KEY_IMAGE_INFO = "image_info";


    /**
     * Same string as the extra that CaptureNavigator puts into the capture intent.
     */
    public static final String KEY_DISMISS_FACE_VIEW = "dismissfaceview";

    protected CameraViews viewHolder;
    private Camera camera;
    private OrientationTracker orientationTracker;

    // -------------------- Flash Preference --------------------
    private String flashMode;

    // -------------------- Captured Image Parameters --------------------
    private SurfaceHolder surfaceHolder;
    /**
     * Holds the display orientation, layout orientation and portrait flag. It is created fresh or
     * restored from the Bundle, and in onCreate it must exist before isPortrait is written.
     */
    private ImageParameters imageParameters;

    private static final int MAX_PICTURE_SIZE = 1280;
    private static final int PREVIEW_SIZE_TARGET = 640;

    // -------------------- State flags --------------------
    boolean overlayShown = false;
    private boolean previewActive = false; // true while the preview runs
    /**
     * onResume uses this to choose between opening the camera at once and waiting for a layout
     * pass.
     */
    boolean previewReady = false; // View.onLayout has executed

    private int pendingState;
    private ImagePickerCallback clickAlbumListener;
    /**
     * Delay between countdown ticks. With 3 remaining and 1000 ms, the digits 3, 2 and 1 appear a
     * second apart, and the fourth run, about three seconds after the first, starts the capture.
     */
    private int countdownIntervalMs = 1_000;
    private int countdownRemaining = 3;
    private TextView titleView;
    boolean isOpenEye = false;

    /**
     * Created during activity construction on the main thread, so its runnables run there;
     * onDestroy removes the pending countdown task from it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView for it to apply to this
        // window.
        setTheme(R.style.squarecamera__CameraFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bags_new_mcamera_full);

        countDownNumView = (TextView) findViewById(R.id.count_down_num);
        dismissFaceView = getIntent().getBooleanExtra(KEY_DISMISS_FACE_VIEW, false);
        // 调用so库函数
        com.selderia.jni.FaceDetector.initFace(new MeiContext());

        // Needs dismissFaceView to be read first, because initViews sets the face-scan image
        // visibility from it.
        initViews();

        // Restore State or Set State
        if (savedInstanceState == null) {
            // Fresh start: prefer the front camera, take the flash mode from CameraUtils and use
            // new default image parameters.
            cameraId = findFrontCameraId();
            flashMode = CameraUtils.getFlashMode(this);
            imageParameters = new ImageParameters();
        } else {
            // Recreation: read back the three values written in onSaveInstanceState.
            cameraId = savedInstanceState.getInt(KEY_CAMERA_ID);
            flashMode = savedInstanceState.getString(KEY_FLASH_MODE);
            imageParameters = savedInstanceState.getParcelable(KEY_IMAGE_INFO);
        }

        // Setup orientation tracker to watch the device orientation.
        orientationTracker = new OrientationTracker(this);
        // Starts sensor updates; onDestroy disables the tracker again.
        orientationTracker.enable();

        // Falls back to the field's current value, false, when the extra is absent.
        isOpenEye = getIntent().getBooleanExtra("isOpenEye", isOpenEye);

        // A missing extra yields null; an extra of another type makes the cast throw
        // ClassCastException.
        captureListener = (ImagePickerCallback) getIntent().getSerializableExtra("captureListener");
        clickAlbumListener = (ImagePickerCallback) getIntent().getSerializableExtra("clickAlbumListener");

        // Runs after imageParameters has been assigned on both the fresh and the restored paths.
        imageParameters.isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // set count down animation
        countDownAnimation = AnimationUtils.loadAnimation(this, R.anim.count_down_to_small);
        // Each countdown digit animates over 500 ms, half of the default tick interval, and
        // setFillAfter keeps its final shrunken state.
        countDownAnimation.setDuration(500);
        countDownAnimation.setFillAfter(true);

        findViewById(R.id.flash_tag_image).setOnClickListener(new MakeupBagsNewToggleListener(this));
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
        // initViews builds the holder only while viewHolder is null, so this call keeps the
        // existing views and listeners.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewHolder.previewView != null) {
            // After layout the camera opens straight away; otherwise MakeupBagsNewLayoutListener
            // is registered to run on the next global layout.
            if (previewReady) {
                viewHolder.previewView.openCamera(cameraId);
            } else {
                viewHolder.previewView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new MakeupBagsNewLayoutListener(this));
            }
        }
    }

    protected void initViews() {
        // The guard makes the method repeatable: views are looked up and listeners attached once
        // per activity instance.
        if (viewHolder == null) {
            viewHolder = new CameraViews();


            viewHolder.autoFlashButton = (TextView) findViewById(R.id.camera_auto);
            viewHolder.closeFlashButton = (TextView) findViewById(R.id.camera_close);
            viewHolder.openFlashButton = (TextView) findViewById(R.id.camera_open);
            viewHolder.titleContent = (TextView) findViewById(R.id.camera_title_content);
            viewHolder.faceScanImage = (ImageView) findViewById(R.id.face_scan_image);
            viewHolder.flashTagImage = (ImageView) findViewById(R.id.flash_tag_image);
            // GONE rather than INVISIBLE, so a hidden face-scan image also takes no layout space.
            viewHolder.faceScanImage.setVisibility(dismissFaceView ? View.GONE : View.VISIBLE);

            viewHolder.flashTagImage.setOnClickListener(new MakeupBagsNewToggleListener(this));

            viewHolder.autoFlashButton.setOnClickListener(this);
            viewHolder.closeFlashButton.setOnClickListener(this);
            viewHolder.openFlashButton.setOnClickListener(this);
            viewHolder.cancelIcon = (TextView) findViewById(R.id.img_cancel_icon);
            viewHolder.cancelIcon.setOnClickListener(new MakeupBagsNewCloseListener(this));
            viewHolder.previewView = (FaceCameraView) findViewById(R.id.camera_preview_views);
            // Face events from the preview come back to this activity through onFaceEvent.
            viewHolder.previewView.setFaceCameraListener(this);
            findViewById(R.id.change_camera).setOnClickListener(new MakeupBagsNewSwitchCameraListener(this));
            findViewById(R.id.capture_image_button).setOnClickListener(new MakeupBagsNewRetakeListener(this));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // onCreate reads these three keys back whenever savedInstanceState is not null.
        outState.putInt(KEY_CAMERA_ID, cameraId);
        outState.putString(KEY_FLASH_MODE, flashMode);
        outState.putParcelable(KEY_IMAGE_INFO, imageParameters);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (viewHolder.previewView != null) {
            // Pairs with openCamera in onResume, so the preview view handles the camera for as
            // long as the screen is resumed.
            viewHolder.previewView.pauseCamera();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops the preview and releases the camera, if one is open.
     */
    protected void releaseCamera() {
        // The null check lets this run when no camera was ever opened, such as on the first
        // openCamera call.
        if (camera != null) {
            stopPreview();
            camera.release();
            // Cleared after release, so a second call skips the block.
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick, so no tick touches views after destruction.
        handler.removeCallbacks(countDownTask);
        orientationTracker.disable();
        super.onDestroy();
        // Resets the shared ColorTryConstants flag when this screen goes away.
        ColorTryConstants.isCameraOpen = false;
        if (viewHolder.previewView != null) {
            viewHolder.previewView.destroyCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is RESULT_OK: report code 4 to this screen's caller and close. 0 is RESULT_CANCELED:
        // close without setting a result. Any other code keeps the screen open.
        if (-1 == resultCode) {
            setResult(4);
            finish();
        } else if (resultCode == 0) {
            finish();
        }
    }

    final int findFrontCameraId() {
        // Returns id 1 whenever the device reports a front camera; otherwise returns the back id
        // 0.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT))
            return 1;
        else return getBackCameraId();
    }

    final int getBackCameraId() {
        return 0;
    }

    /**
     * Safe method for getting a camera instance.
     */
    private void openCamera(int cameraId) {
        try {
            // Any open camera is released first. Camera.open throws when the id is invalid or the
            // camera is in use, and the exception is only printed, so camera stays null.
            releaseCamera();
            camera = Camera.open(cameraId);
            if (camera != null) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTipDialog() {
        View tipView = LayoutInflater.from(this).inflate(R.layout.camera_dialog, null);

        if (tipView != null) {
            TextView dismissView = (TextView) tipView.findViewById(R.id.text_camera_tip);
            // The dialog is built around the inflated tip layout and shown centred.
            Dialog dialog = DialogUtils.createDialog(this, tipView, Gravity.CENTER, 160, 0);
            dialog.show();
            // The tip text gets a click listener bound to this dialog.
            dismissView.setOnClickListener(new MakeupBagsNewDismissListener(this, dialog));
        }
    }

    /**
     * Based on the the camera id, it restarts the camera.
     */
    private void restartCamera() {
        // A camera has to be open before startPreview can orient and configure it. If the open
        // fails, startPreview only updates the orientation data in imageParameters.
        releaseCamera();
        openCamera(cameraId);
        startPreview();
    }

    private void startPreview() {
        // Orientation and size are set before the preview starts, because the Camera API expects
        // the preview size to be fixed while no preview is running.
        setCameraOrientation();
        configureParameters();

        try {
            if (camera != null) {
                // If setPreviewDisplay throws IOException, the exception is printed and
                // previewActive keeps its previous value.
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                setPreviewActive(true);
                updateFaceView(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPreview() {
        // Flags are cleared before stopping. Callers must make sure camera is not null, as
        // releaseCamera does.
        setPreviewActive(false);
        updateFaceView(false);
        camera.stopPreview();
    }

    private void setPreviewActive(boolean active) {
        previewActive = active;
    }

    private void updateFaceView(boolean start) {
        if (viewHolder != null && viewHolder.previewView != null) {
        }
    }

    /**
     * This is called immediately before the preview is started.
     */
    private void setCameraOrientation() {
        // Check how much the camera should be rotated.
        int screenRotation = 0;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        // Maps the display rotation constant to degrees; for any other value screenRotation stays
        // 0.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                screenRotation = 0;
                break;
            case Surface.ROTATION_90:
                screenRotation = 90;
                break;
            case Surface.ROTATION_180:
                screenRotation = 180;
                break;
            case Surface.ROTATION_270:
                screenRotation = 270;
                break;
        }

        int rotationCompensation;
        // Front camera, sensor 270, screen 0: (270+0)%360 = 270, then (360-270)%360 = 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotationCompensation = (cameraInfo.orientation + screenRotation) % 360;
            rotationCompensation = (360 - rotationCompensation) % 360;  // compensate the mirror
        } else { // back-facing
            // Adding 360 keeps the value non-negative before the modulo: sensor 0 at screen 270
            // gives (0-270+360)%360 = 90.
            rotationCompensation = (cameraInfo.orientation - screenRotation + 360) % 360;
        }
        // Stored even without an open camera, so imageParameters always holds the latest computed
        // rotation.
        imageParameters.displayOrientation = rotationCompensation;
        imageParameters.layoutOrientation = screenRotation;

        if (camera != null) {
            camera.setDisplayOrientation(imageParameters.displayOrientation);
        }
    }

    /**
     * This will set the selected camera's parameters: image sizes,
     * white balance, focus mode and flash mode.
     */
    private void configureParameters() {
        if (camera != null) {
            // Reads, edits and writes back one Parameters object; none of the changes takes effect
            // until setParameters runs.
            Camera.Parameters parameters = camera.getParameters();

            Camera.Size previewSize = choosePreviewSize(parameters);
            Camera.Size pictureSize = choosePictureSize(parameters);

            // set the optimal parameters
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            List<String> modes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is used only where it is supported; otherwise the camera's
            // current focus mode stays.
            if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();

            // getSupportedFlashModes returns null on cameras without a flash. A null or
            // unsupported flashMode leaves the flash setting unchanged.
            if (flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }

            // apply the changes
            camera.setParameters(parameters);
        }
    }

    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        return findBestSize(previewSizes, PREVIEW_SIZE_TARGET);
    }

    private Camera.Size choosePictureSize(Camera.Parameters parameters) {
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        return findBestSize(pictureSizes, MAX_PICTURE_SIZE);
    }

    /**
     * Returns the widest 4:3 size in the list, or the last size of the list
     * when none of them is 4:3. The target is not taken into account.
     */
    private Camera.Size findBestSize(List<Camera.Size> sizes, int target) {
        Camera.Size currentBestSize = null;

        for (Camera.Size currentSize : sizes) {
            // only 4:3 sizes qualify
            boolean isValidSize = currentSize.width / 4 == currentSize.height / 3;

            // On a tie the earlier size stays, because only a strictly wider size replaces it.
            if (isValidSize && (currentBestSize == null || currentSize.width > currentBestSize.width)) {
                currentBestSize = currentSize;
            }
        }

        // If we still couldn't find a correct size, lets get the last one in the list.
        if (currentBestSize == null) {
            // An empty list throws IndexOutOfBoundsException here.
            currentBestSize = sizes.get(sizes.size() - 1);
        }

        return currentBestSize;
    }

    /**
     * Asks the preview view to take a picture.
     */
    final void startCapture() {
        // CountDownTask calls this when the countdown reaches zero. The picture is delivered to
        // MakeupBagsNewCropListener, which is bound to this activity.
        viewHolder.previewView.takePicture(new MakeupBagsNewCropListener(this));
    }

    private void cancelCapture() {
        // Finishes with RESULT_CANCELED and an empty data intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Hides the flash options and shows the title and the switch camera button.
     */
    private void showCameraControls() {
        viewHolder.autoFlashButton.setVisibility(View.GONE);
        viewHolder.closeFlashButton.setVisibility(View.GONE);
        viewHolder.openFlashButton.setVisibility(View.GONE);
        viewHolder.titleContent.setVisibility(View.VISIBLE);
        findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each flash choice stores its mode, hides the option buttons through showCameraControls
        // and shows the matching icon on the toggle.
        switch (v.getId()) {
            case R.id.flash_tag_image:
                finish();
                break;
            case R.id.camera_auto:
                flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                showCameraControls();
                viewHolder.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon_auto);
                break;
            case R.id.camera_open:
                flashMode = Camera.Parameters.FLASH_MODE_ON;
                showCameraControls();
                viewHolder.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon);
                break;
            case R.id.camera_close:
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                showCameraControls();
                viewHolder.flashTagImage.setImageResource(R.mipmap.camera_flash_lamp_icon_close);
                break;
        }

        // Runs for every click and applies the current flashMode to the open camera at once; with
        // no camera open, it returns without effect.
        configureParameters();
    }

    @Override
    public void onFaceEvent(int i) {

    }

    /**
     * OrientationTracker watches the orientation of the physical device,
     * rounded to the nearest multiple of 90 degrees.
     */
    private static class OrientationTracker extends OrientationEventListener {

        private int rawOrientation;
        private int latchedOrientation;

        public OrientationTracker(Context context) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // ORIENTATION_UNKNOWN is reported when the device lies nearly flat; in that case the
            // last known value is kept.
            if (orientation != ORIENTATION_UNKNOWN) {
                rawOrientation = quantizeOrientation(orientation);
            }
        }

        /**
         * This will take the measured orientation and clamp it to the
         * cardinal direction to which it is closest.
         */
        private int quantizeOrientation(int orientation) {
            int quantizedOrientation;
            // Each 90-degree band is centred on its result: 45 maps to 0, 46 to 90, 315 to 270 and
            // 316 to 0.
            if (orientation > 315 || orientation <= 45) {
                quantizedOrientation = 0;
            } else if (orientation > 45 && orientation <= 135) {
                quantizedOrientation = 90;
            } else if (orientation > 135 && orientation <= 225) {
                quantizedOrientation = 180;
            } else if (orientation > 225 && orientation <= 315) {
                quantizedOrientation = 270;
            } else {
                throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
            }
            return quantizedOrientation;
        }

        /**
         * Stores the current orientation as the latched one.
         */
        public void latchOrientation() {
            // latchedOrientation keeps the value from latch time, while sensor callbacks keep
            // updating rawOrientation.
            latchedOrientation = rawOrientation;
        }

        /**
         * Latches and returns the current orientation of the device.
         */
        public int getOrientation() {
            latchOrientation();
            return latchedOrientation;
        }
    }

    /**
     * This class holds UI views to make them easier to access.
     */
    protected class CameraViews {
        TextView autoFlashButton;
        TextView closeFlashButton;
        TextView openFlashButton;
        TextView titleContent;
        ImageView faceScanImage;
        ImageView flashTagImage;
        TextView cancelIcon;

        FaceCameraView previewView;
    }

    private static class CountDownTask implements Runnable {

        /**
         * A weak reference, so a pending tick does not keep a destroyed activity alive; once the
         * activity has been collected, run returns at once.
         */
        private WeakReference<MakeupBagsNewCaptureFullActivity> activityRef;

        public CountDownTask(MakeupBagsNewCaptureFullActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            MakeupBagsNewCaptureFullActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            try {
                // After captured is set, a run neither captures again nor posts another tick.
                if (!activity.captured) {
                    if (activity.countdownRemaining == 0) {
                        activity.captured = true;
                        activity.startCapture();
                    } else {
                        // The next tick is posted before the digit is shown. The post-decrement
                        // displays the current count, for example 3, and leaves 2 for the next
                        // run.
                        activity.handler.postDelayed(this, activity.countdownIntervalMs);
                        activity.countDownNumView.setText(Integer.toString(activity.countdownRemaining--));
                        activity.countDownNumView.startAnimation(activity.countDownAnimation);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
