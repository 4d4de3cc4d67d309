/*
 * Hosts the camera preview on a GL surface. startPreview opens a camera, sets its focus mode and
 * hands it with a filter group to GPUImage2. This view also receives every preview frame, runs
 * face detection on it, smooths the first face's landmarks against the previous frame, builds a
 * mesh from them in native code and passes it to the FaceDataManager. The same frame path can
 * capture one snapshot for a TakePhoto callback, and getCameraColorsByPoints samples the
 * renderer's RGB buffer. setFaceDataManager must be called before startPreview or the first frame,
 * since both use the manager.
 */
package com.selderia.dynamicmakeup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.selderia.dynamicmakeup.basefilter.FaceDataManager;
import com.selderia.dynamicmakeup.basefilter.MdjCameraFilterGroup;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.dynamicmakeup.gpuimage.GPUImage2;
import com.selderia.dynamicmakeup.gpuimage.GPUImageRenderer2;
import com.selderia.dynamicmakeup.gpuimage.ReflectUtils;
import com.selderia.dynamicmakeup.util.CameraHelper;
import com.selderia.dynamicmakeup.util.MeituTriangulationUtil;
import com.selderia.dynamicmakeup.util.NativeUtil;
import com.meitu.core.facedetect.FaceDetector;
import com.meitu.core.types.FaceData;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 相机预览视图
 *
 */
public class MdjCameraView extends GLSurfaceView implements Camera.PreviewCallback {
    public MdjCameraFilterGroup mFilter;
    public Camera mCamera;
    int mCameraId;
    int mRotate;
    protected FaceDataManager mDataManager;
    private TakePhoto mTakePhoto;

    public FaceDetector faceDetector;

    public MdjCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MdjCameraView(Context context) {
        super(context);
        init();
    }

    /**
     * Sets up the shared face detector and binds a GPUImage2 to this surface for rendering.
     */
    private void init() {
        faceDetector = FaceDetector.instance();
        faceDetector.faceDetect_init(new MeiContext());
        mGPUImage = new GPUImage2(getContext(), this);
        mGPUImage.setGLSurfaceView(this);
    }


    public GPUImage2 mGPUImage;

    /**
     * Releases any open camera first. cameraNumber wraps by the camera count, so 2 with two
     * cameras opens camera 0. With no cameras, only mCameraId is set to -1 and nothing is opened.
     */
    public void startPreview(final MdjCameraFilterGroup filter, Activity context, final int cameraNumber) {
        pause();
        //init camera parameter
        CameraHelper cameraHelper = new CameraHelper(context);
        int numberOfCameras = cameraHelper.getNumberOfCameras();
        if (numberOfCameras <= 0) {
            mCameraId = -1;
        } else {
            mCameraId = cameraNumber % numberOfCameras;
            mRotate = cameraHelper.getCameraDisplayOrientation(context, mCameraId);
            mCamera = Camera.open(mCameraId);
            mFilter = filter;
            //对焦模式设置
            Camera.Parameters parameters = mCamera.getParameters();
            //设置连续图片对焦模式
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is applied only when the device lists it; otherwise the
            // default focus mode stays.
            boolean contains = focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            if (contains) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);

            // The rotation goes to the data manager, so it must already be set through
            // setFaceDataManager.
            mDataManager.setRotate(mRotate);
            mGPUImage.setUpCamera(mCamera, 90, false, false);
            mGPUImage.setFilter(mFilter);
        }
    }

    public void setFaceDataManager(FaceDataManager mDataManager) {
        this.mDataManager = mDataManager;
        this.mDataManager.setCameraView(MdjCameraView.this);
    }

    public FaceDataManager getFaceDataManager() {
        return mDataManager;
    }

    /**
     * Writes a static field, so it affects every renderer. num must be nonzero, and integer
     * division truncates: 4 gives 250, 3 gives 333.
     */
    public void setFaceDistinguishFrequency(int num) {
        GPUImageRenderer2.faceRecognitionTime = 1000 / num;
    }

    /**
     * Stores a one-shot request; the next preview frame fills it and then clears it.
     */
    public void takePhoto(TakePhoto takePhoto) {
        mTakePhoto = takePhoto;
    }

    /**
     * The preview callback is cleared before release so no further frames arrive. The field is
     * nulled so repeated calls do nothing. The render queue is emptied only when a camera was
     * open.
     */
    public void pause() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
            mGPUImage.deleteRunQueue();
        }
    }

    /**
     * Clears mGPUImage, so methods that use it cannot be called afterwards.
     */
    public void destroy() {
        pause();
        if (mFilter != null) {
            mFilter.destroy();
        }
        mFilter = null;
        mGPUImage = null;
    }

    //处理4个方向
    private static int[] sin = {0, 1, 0, -1};// Math.sin(Math.pi / 2 * i)
    private static int[] cos = {1, 0, -1, 0};// Math.cos(Math.pi / 2 * i)

    /**
     * 从相机当前帧中获取特定点的颜色信息
     */
    public int[] getCameraColorsByPoints(int[] x, int[] y) {
        IntBuffer mGLRgbBuffer = (IntBuffer) ReflectUtils.getFieldValue(mGPUImage.renderer, "mGLRgbBuffer");
        if (x == null || y == null || x.length != y.length || mGLRgbBuffer == null || mCamera == null) {
            return null;
        }
        Camera.Size size;
        try {
            size = mCamera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return null;
        }
        // cw and ch are half the preview size. For 90 or 270 degrees they are swapped to match the
        // portrait view, so 640x480 gives cw 240 and ch 320.
        int cw = size.width / 2, ch = size.height / 2, d = mRotate / 90;
        if (mRotate == 90 || mRotate == 270) {
            int temp = cw;
            cw = ch;
            ch = temp;
        }
        for (int j = 0; j < x.length; j++) {//相机默认镜像翻转，这里需要镜像回来
            x[j] = 2 * cw - x[j];
        }
        for (int j = 0; j < x.length; j++) {
            // Only d equal to 1 (90 degrees) uses i = 3; every other rotation uses i = 1. At 90
            // degrees with 640x480, the view point (0,640) mirrors to x 480, then dx 240 and dy
            // 320 rotate to (320,-240) and shift to (640,0).
            int dx = x[j] - cw, dy = y[j] - ch, i = d == 1 ? 3 : 1;
            x[j] = dx * cos[i] - dy * sin[i];
            y[j] = dx * sin[i] + dy * cos[i];
            if (mRotate == 90 || mRotate == 270) {
                y[j] += cw;
                x[j] += ch;
            } else {
                x[j] += cw;
                y[j] += ch;
            }
        }

        int width = size.width, height = size.height;
        int[] rgb = new int[x.length];
        for (int j = 0; j < rgb.length; j++) {
            int n = x[j] + y[j] * width;
            if (n >= 0 && n < width * height) {
                rgb[j] = mGLRgbBuffer.get(n);
            }
        }
        return rgb;
    }

    /**
     * Static, so every instance writes the same buffers: x,y pairs interleaved, and the mesh that
     * native code fills.
     */
    public static double[] meitu106 = new double[106 * 2];
    public static double[] meituTriangulation = new double[3228];

    private List<Point> finalPointList = new ArrayList<Point>();

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || camera == null) {
            return;
        }
        // The manager receives the current view size on every frame.
        mDataManager.mOutputHeight = getHeight();
        mDataManager.mOutputWidth = getWidth();

        Camera.Size size = camera.getParameters().getPreviewSize();
        if (mTakePhoto != null) {
            // The request is cleared before use, so exactly one frame becomes a photo. The
            // renderer's ABGR pixels are converted to ARGB and wrapped at the preview size.
            TakePhoto takePhoto = this.mTakePhoto;
            this.mTakePhoto = null;
            IntBuffer mGLRgbBuffer = (IntBuffer) ReflectUtils.getFieldValue(mGPUImage.renderer, "mGLRgbBuffer");
            int[] rgbData = new int[mGLRgbBuffer.array().length];
            NativeUtil.nativeABGRtoARGB(mGLRgbBuffer.array(), rgbData, rgbData.length);
            Bitmap bitmap = Bitmap.createBitmap(rgbData, size.width, size.height, Bitmap.Config.RGB_565);
            takePhoto.getPhoto(bitmap, size.width, size.height);
        }

        // The detector gets the camera rotation turned by half a turn, so 90 becomes 270.
        FaceData faceData = FaceDetector.instance().faceDetect_NV21(data, size.width, size.height, (mRotate + 180) % 360, false);

        if (faceData != null) {
            int faceCount = faceData.getFaceCount();
            if (faceCount > 0) {
                List<PointF> alignPoints = faceData.getFaceLandmark(0, FaceData.LANDMARK_TYPE_EXT);

                // The cache is extended so every landmark index has a Point. New Points start at
                // (0,0), so on the first frame each rate is large and the points snap to the
                // detection.
                if (finalPointList.size() == 0 || finalPointList.size() < alignPoints.size()) {
                    for (int i = 0; i < alignPoints.size(); i++) {
                        finalPointList.add(new Point());
                    }
                }
                //计算两眼之间的距离
                double distance = Math.pow(alignPoints.get(18).x - alignPoints.get(20).x, 2) + Math.pow(alignPoints.get(18).y - alignPoints.get(20).y, 2);
                double EyeDistance = Math.sqrt(distance);

                // Movement is scaled by the eye distance. With a distance of 100px, a 2px move
                // (rate 0.02) keeps the old point, 3px (0.03) averages old and new, and 5px (0.05)
                // jumps to the new position.
                for (int i = 0; i < alignPoints.size(); i++) {
                    //获取平滑前的点
                    Point finalPoint = finalPointList.get(i);
                    //进行平滑
                    double rate = Math.sqrt((finalPoint.x - alignPoints.get(i).x) * (finalPoint.x - alignPoints.get(i).x)
                            + (finalPoint.y - alignPoints.get(i).y) * (finalPoint.y - alignPoints.get(i).y)) / EyeDistance;
                    if (rate < 0.025) {
                        // small movement: keep the previous point
                    } else if (rate < 0.035) {
                        finalPoint.x = (int) (Math.round((finalPoint.x + alignPoints.get(i).x) / 2));
                        finalPoint.y = (int) ((Math.round((finalPoint.y + alignPoints.get(i).y) / 2)));
                    } else {
                        finalPoint.x = (int) alignPoints.get(i).x;
                        finalPoint.y = (int) alignPoints.get(i).y;
                    }
                }
                // Converted points are interleaved into the static array, the native call fills
                // the mesh, and both go to the manager with the preview size.
                List<DoublePointEntity> faceOriginalPointList = MeituTriangulationUtil.parsePointList(finalPointList);
                for (int i = 0; i < faceOriginalPointList.size(); i++) {
                    meitu106[i * 2] = faceOriginalPointList.get(i).getX();
                    meitu106[i * 2 + 1] = faceOriginalPointList.get(i).getY();
                }
                NativeUtil.nativeGenerateTriangulation(meitu106, meituTriangulation);
                mDataManager.setMyTriangulation(meituTriangulation, meitu106, size.width, size.height);
            } else {
                mDataManager.setMyTriangulation(null, null, size.width, size.height);
            }
        } else {
            mDataManager.setMyTriangulation(null, null, size.width, size.height);
        }

    }

    /**
     * Receives the snapshot bitmap with the preview width and height.
     */
    public interface TakePhoto {
        void getPhoto(Bitmap bitmap, int width, int height);
    }
}
