/*
 * Holds at most one android.hardware.Camera inside a RelativeLayout whose child is a full-size
 * MeituSurfaceView. openCamera releases the current camera, picks preview and picture sizes, fixes
 * the display orientation, attaches a SurfaceTexture and starts preview. resumeCamera reopens the
 * last id or the front camera, pauseCamera releases the camera, and destroyCamera also drops the
 * texture. takePicture passes a JPEG callback to the camera. savePictureData then rotates and
 * mirrors the decoded image and posts it to the UI thread.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selderia.colortry.util.color.CameraSizeSelector;
import com.selderia.colortry.view.render.FilterRenderer;

import java.io.IOException;

/**
 * 人脸相机预览：GL 预览面（MeituSurfaceView）+ 相机（默认前置），拍照后把旋转/镜像好的图片交给 BitmapCallback
 */
public class FaceCameraView extends RelativeLayout {

	/** 相机事件回调 */
	public interface FaceCameraListener {
		void onFaceEvent(int type);
	}

	/** 设备方向（0/90/180/270），由 sensor.OrientationListener 更新，拍照时用来旋转图片 */
	public static int deviceOrientation = 0;

	private static final int MIN_PREVIEW_WIDTH = 640;
	private static final int MIN_PICTURE_WIDTH = 1280;

	Camera camera;
	/**
	 * Set while a capture is pending, so a second takePicture is ignored; pauseCamera clears it.
	 */
	boolean takingPicture;
	final MeituSurfaceView previewView;
	float previewScale = 1.0f;
	float displayRatio = 1.0f;
	OnIndexClickListener onIndexClickListener;

	/**
	 * Stays -1 until a camera is first chosen. openCamera stores the id before opening, so
	 * resumeCamera retries a failed open with the same id.
	 */
	private int cameraId = -1;
	private boolean frontCamera;
	private SurfaceTexture previewTexture;
	private FaceCameraListener faceCameraListener;
	FilterRenderer.BitmapCallback bitmapCallback;

	public FaceCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		previewView = new MeituSurfaceView(context);
		addView(previewView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setFaceCameraListener(FaceCameraListener listener) {
		this.faceCameraListener = listener;
	}

	/** 首次布局完成后开始预览 */
	public void startPreview() {
		resumeCamera();
	}

	public void resumeCamera() {
		if (camera == null) {
			openCamera(cameraId >= 0 ? cameraId : findFrontCameraId());
		} else {
			try {
				camera.startPreview();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	public void pauseCamera() {
		if (camera != null) {
			camera.stopPreview();
			// Releasing frees the camera for the next openCamera; the null marks it closed for
			// resumeCamera and takePicture.
			camera.release();
			camera = null;
		}
		takingPicture = false;
	}

	public void destroyCamera() {
		pauseCamera();
		if (previewTexture != null) {
			previewTexture.release();
			previewTexture = null;
		}
	}

	public void takePicture(FilterRenderer.BitmapCallback callback) {
		if (camera == null || takingPicture) {
			return;
		}
		takingPicture = true;
		bitmapCallback = callback;
		// Shutter and raw callbacks are null; only the JPEG data reaches
		// FaceCameraPictureCallback.
		camera.takePicture(null, null, new FaceCameraPictureCallback(this));
	}

	/** 前置相机的编号，没有前置相机时为 0（没有相机为 -1） */
	private static int findFrontCameraId() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		int count = Camera.getNumberOfCameras();
		for (int i = 0; i < count; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				return i;
			}
		}
		return count > 0 ? 0 : -1;
	}

	/** 打开指定编号的相机（先释放当前相机）并开始预览 */
	public void openCamera(int cameraId) {
		// Any open camera is released first, so a negative id leaves the view with none.
		pauseCamera();
		if (cameraId < 0) {
			return;
		}
		this.cameraId = cameraId;
		Camera.CameraInfo info = new Camera.CameraInfo();
		try {
			camera = Camera.open(cameraId);
		} catch (RuntimeException e) {
			camera = null;
			if (faceCameraListener != null) {
				// Reports -1 to the listener and leaves camera null, so later calls treat the view
				// as closed.
				faceCameraListener.onFaceEvent(-1);
			}
			return;
		}
		Camera.getCameraInfo(cameraId, info);
		frontCamera = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size previewSize = CameraSizeSelector.getInstance().getPreviewSize(parameters, 4 / 3f, MIN_PREVIEW_WIDTH);
		Camera.Size pictureSize = CameraSizeSelector.getInstance().getPictureSize(parameters, 4 / 3f, MIN_PICTURE_WIDTH);
		if (previewSize != null) {
			parameters.setPreviewSize(previewSize.width, previewSize.height);
		}
		if (pictureSize != null) {
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
		}
		camera.setParameters(parameters);
		// Fixed at 90 degrees whatever the device orientation; captured images are rotated
		// separately in savePictureData.
		camera.setDisplayOrientation(90);
		try {
			if (previewTexture == null) {
				// Created once and reused across reopenings until destroyCamera releases it.
				previewTexture = new SurfaceTexture(0);
			}
			camera.setPreviewTexture(previewTexture);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (previewSize != null) {
			// Posted, so the adjustment runs on the UI thread after this method returns.
			post(new PreviewSizeAdjuster(this, previewSize));
		}
		try {
			camera.startPreview();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** 解码照片，按相机方向和设备方向旋转（前置相机镜像），交给 BitmapCallback（主线程） */
	static void savePictureData(FaceCameraView view, byte[] data) {
		Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (decoded == null) {
			// An undecodable JPEG ends here and no result is posted.
			return;
		}
		Matrix matrix = new Matrix();
		// Back camera uses (90+o)%360, so o=90 gives 180. Front camera uses (270-o+360)%360, so
		// o=90 gives 180 and o=0 gives 270.
		int rotation = view.frontCamera ? (270 - deviceOrientation + 360) % 360 : (90 + deviceOrientation) % 360;
		matrix.postRotate(rotation);
		if (view.frontCamera) {
			// Mirroring comes after rotation, so it flips the rotated image left to right.
			matrix.postScale(-1, 1);
		}
		Bitmap bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
		// createBitmap can return the immutable source itself for an identity matrix, such as the
		// back camera at o=270 (rotation 0), so recycling is skipped in that case.
		if (bitmap != decoded) {
			decoded.recycle();
		}
		view.post(new PictureReadyTask(view, bitmap));
	}
}
