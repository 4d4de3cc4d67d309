/*
 * Shows a photo handed over through the static sharedBitmap, smooths it with MeiyanFilter, finds
 * face landmarks, checks head tilt and face symmetry, and draws the points and feature outlines
 * over the photo. onCreate takes and clears sharedBitmap, and onStart plays a loading animation
 * and posts delayedTask on handler after three seconds. Processing runs in processPhoto, which
 * same-package code reaches through handlePhoto; it writes tempPath and landmarkPoints, and
 * onDetectionResult sets portrait and enables OK only when exactly one face is found.
 * submitPortrait needs that portrait and uploads tempPath with landmarkPoints. On success,
 * saveUserPortrait stores the returned URLs, posts an update event, sends broadcasts and finishes
 * with RESULT_OK.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.apng.ApngAnimation;
import com.selderia.colortry.apng.ApngLoader;
import com.selderia.colortry.beans.PortraitEntry;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.UserInfoUpdatedEvent;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.RequestTask;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.api.PortraitApi;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.GeometryUtils;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.PointStringUtils;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.selderia.colortry.view.PathView;
import com.selderia.colortry.view.SmartFacePointView;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.FaceInfo;
import com.selderia.jni.MeiyanFilter;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common2.AppUtils;
import com.selderia.utils.drawing.PathUtils;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MRecPhotoActivity extends Activity implements View.OnClickListener {

    /**
     * Intent extra keys: ID_KEY carries the cancel button text, PICTURE_KEY whether the photo came
     * from the album (default false), and EYE_KEY whether this is the open-eye portrait (default
     * true).
     */
    private static final String ID_KEY = "textWords";
    private static final String PICTURE_KEY = "isFromAlbum";
    private static final String EYE_KEY = "isOpenEye";
    private ViewGroup stageLayout;
    private SmartFacePointView facePointView;
    private Button cancelButton, okButton, reIdButton;
    private TextView finishText, faceInfoOne, faceInfoTwo;
    private ImageView photoView, loadingView;

    /**
     * Taken from sharedBitmap in onCreate and recycled in onDestroy. Its width sets the scale from
     * photo pixels to screen pixels.
     */
    Bitmap photo;
    /**
     * Set only by a successful detection. While it is null, refreshFacePoints and submitPortrait
     * do nothing.
     */
    private PortraitEntry portrait;

    /**
     * Sent with the upload request, and chooses which pair of user info fields saveUserPortrait
     * fills.
     */
    private boolean openEye = true;
    /**
     * Set to true in onDetectionResult, after which onStart no longer restarts the loading
     * animation.
     */
    private boolean loadingFinished;
    private boolean fromAlbum = false;
    /**
     * processPhoto writes the smoothed jpeg here and submitPortrait uploads the same file, so both
     * depend on this one path.
     */
    private String tempPath = ImageUtil.IMAGE_DIR + "makeupTemp.jpg";
    private String buttonText;
    /**
     * Landmarks as "x,y;" pairs, built in processPhoto and sent unchanged by submitPortrait.
     */
    private String landmarkPoints;
    /**
     * Static hand-off slot that must be filled before this activity is created. onCreate reads it
     * once and nulls it so the static field no longer holds the bitmap.
     */
    static Bitmap sharedBitmap;
    private WeakReference<RequestTask> requestRef;
    private LoadingDialog loadingDialog;

    /**
     * onStart posts delayedTask on this handler with a 3000 ms delay.
     */
    Handler handler = new RecPhotoHandler(this);
    Runnable delayedTask = new RecPhotoRunnable(this);

    // 供同包的类调用processPhoto
    static void handlePhoto(MRecPhotoActivity activity, Bitmap bitmap) {
        activity.processPhoto(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_photo);
        PushAgent.getInstance(this).onAppStart(); // push服务的激活
        // Initializes the detector before any detectFace call in processPhoto.
        FaceDetector.initFace(new MeiContext());
        loadingDialog = new LoadingDialog(this, R.mipmap.loadingw);

        // 获取取消按钮的文字、是否为从相册得到照片、是否睁眼
        buttonText = getIntent().getStringExtra(ID_KEY);
        fromAlbum = getIntent().getBooleanExtra(PICTURE_KEY, false);
        openEye = getIntent().getBooleanExtra(EYE_KEY, true);

        // 初始化组件
        finishText = (TextView) findViewById(R.id.img_finish);
        loadingView = (ImageView) findViewById(R.id.loading_apng);
        stageLayout = (ViewGroup) findViewById(R.id.layout_stage);
        faceInfoOne = (TextView) findViewById(R.id.face_detail_info1);
        faceInfoTwo = (TextView) findViewById(R.id.face_detail_info2);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        // 切换按钮的文字
        if (buttonText != null && !TextUtils.isEmpty(buttonText)) {
            cancelButton.setText(buttonText);
        }
        okButton = (Button) findViewById(R.id.btn_OK);
        reIdButton = (Button) findViewById(R.id.btn_reIdentification);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        finishText.setOnClickListener(this);
        reIdButton.setOnClickListener(this);

        // 加载人脸标记图
        facePointView = new SmartFacePointView(this);
        // 设置人脸标记图
        int size = AppUtils.getScreenSize(this).x;
        // Makes the stage a square as wide as the screen. The point overlay gets the same size, so
        // both share one coordinate space.
        ViewGroup.LayoutParams layoutParams = stageLayout.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        stageLayout.setLayoutParams(layoutParams);
        facePointView.setViewSize(size, size);
        photoView = new ImageView(this);

        photo = sharedBitmap;
        // 取出照片后清空静态引用
        sharedBitmap = null;
        // Without a bitmap the activity returns result code 11, the same code the cancel button
        // uses, and finishes.
        if (photo == null) {
            ToastUtils.showTextToast(this, getResources().getString(R.string.error_load_data));
            setResult(11);
            finish();
        }
        // 加载照片
        photoView.setImageBitmap(photo);

        // The photo is added first and the point view is brought to the front, so the points draw
        // over the photo.
        stageLayout.addView(photoView);
        stageLayout.addView(facePointView);
        stageLayout.bringChildToFront(facePointView);
    }

    private void sendExitPictureBroadcast() {
        Intent intent = new Intent("com.android.intent.action.EXIT_PICTURE");
        sendBroadcast(intent);
    }

    private void sendCameraFinishBroadcast() {
        Intent intent = new Intent("com.android.intent.action.MCANERA_FINISH_ACTION");
        sendBroadcast(intent);
    }

    private void sendMakeupPhotoBroadcast() {
        Intent intent = new Intent("com.android.intent.action.MAKEUP_PHOTO_ACTION");
        sendBroadcast(intent);
    }

    private void sendMakeupDetailBroadcast() {
        Intent intent = new Intent("com.android.intent.action.MAKEUP_DETAIL_ACTION");
        sendBroadcast(intent);
    }

    private void sendPersonalTailorBroadcast() {
        Intent intent = new Intent("com.android.intent.action.PERSONAL_TAILOR_ACTION");
        sendBroadcast(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only before detection has finished: sizes the loading view to a centered screen-wide
        // square and starts its APNG animation.
        if (!loadingFinished) {
            int screenWidth = ScreenUtil.getScreenWidth(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.height = screenWidth;
            layoutParams.width = screenWidth;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(layoutParams);
            ApngLoader.getInstance().displayApng("assets://apng/bracket_interface.png", loadingView,
                    new ApngLoader.LoadConfig(200, true));
            loadingView.setVisibility(View.VISIBLE);
        }
        // Posted on every onStart, including after loading has finished.
        handler.postDelayed(delayedTask, 3000);
    }

    private void refreshFacePoints() {
        if (portrait != null) {
            // Maps photo pixels to screen pixels. For example, a 1080-pixel screen and a
            // 540-pixel-wide photo give 2.0, so the landmark (100, 50) is drawn at (200, 100).
            float scale = ScreenUtil.getScreenWidth(this) * 1.0f / photo.getWidth();
            // 绘制人脸特征点
            facePointView.setFacePoints(portrait.dlibMark, scale);
        }
    }

    /**
     * 对照片进行美颜，分析照片
     */
    private void processPhoto(Bitmap inputImage) {
        // OK and cancel are blocked while processing. onDetectionResult always re-enables cancel,
        // but re-enables OK only on success.
        okButton.setClickable(false);
        cancelButton.setClickable(false);
        cancelButton.setTextColor(getResources().getColor(R.color.lightGray));
        // 对照片进行美颜算法处理
        MeiyanFilter.denoise(inputImage, 0, 1, 0.2f, 1f, false);
        if (inputImage != null && tempPath != null) {
            // 把图片保存到临时文件
            ImageUtil.saveBitmapAsJpeg(inputImage, tempPath);
            // 检测人脸
            FaceDetector.detectFace(inputImage);

            PortraitEntry entry = new PortraitEntry();

            // 获取人脸特征点的坐标（单个人脸的idx为0）
            landmarkPoints = "";
            ArrayList<PointF> dLibPoints = FaceInfo.getFaceLandMarks(0);
            // 坐标转换为字符串，用于上传
            for (int i = 0; i < dLibPoints.size(); i++) {
                // Two points (1.5, 2.0) and (3.0, 4.0) give "1.5,2.0;3.0,4.0;", with a trailing
                // semicolon after every pair.
                landmarkPoints += dLibPoints.get(i).x + "," + dLibPoints.get(i).y + ";";
            }
            entry.dlibMark = landmarkPoints;
            // 返回1表示识别成功
            int result = FaceInfo.getFaceCount();
            Boolean successed = result == 1 ? true : false;
            onDetectionResult(entry, dLibPoints, successed);
        }
    }

    /** 根据人像绘制面部特征线 */
    private void drawFeaturePaths(String[] points) {
        // Uses the same screen-width-to-photo-width scale as refreshFacePoints, so the outlines
        // line up with the drawn points.
        final float scale = (ScreenUtil.getScreenWidth(this)) * 1.0f / photo.getWidth();

        if (points != null) {
            for (String pointString : points) {
                List<PointF> eye1Points = parsePoints(pointString, 0, 0, scale);
                // If any string gives fewer than two points, drawing stops there. Later strings
                // are not drawn and the loading view is not hidden.
                if (CollectionUtils.size(eye1Points) <= 1) {
                    return;
                }
                android.graphics.Path onePath = PathUtils.midpointQuadPath(eye1Points);
                Rect bounds = PathUtils.getPathBounds(onePath, 1);
                // Each string becomes one PathView, stroked 1 pixel wide in opaque white and
                // raised above the photo and the points.
                PathView pathView = new PathView(this);
                pathView.setPath(onePath, bounds);

                Paint p = pathView.getPaint();
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(1.0f);
                p.setColor(Color.parseColor("#FFFFFFFF"));

                stageLayout.addView(pathView);
                pathView.bringToFront();
            }
        }
        // Hidden only after every string has been drawn.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shifts each parsed point by the origin and then multiplies it by scale. For example, (10,
     * 20) with origin (0, 0) and scale 2 becomes (20, 40).
     */
    public List<PointF> parsePoints(String line, float originX, float originY, float scale) {
        List<PointF> points = PathUtils.parsePoints(line);
        if (!CollectionUtils.isEmpty(points)) {
            List<PointF> updatedPoints = new ArrayList<PointF>(points.size());
            for (PointF point : points) {
                updatedPoints.add(new PointF((point.x + originX) * scale,
                        (point.y + originY) * scale));
            }
            return updatedPoints;
        }
        // Returns null when parsing yields no points. drawFeaturePaths treats this like a single
        // point and stops.
        return null;
    }

    /** 头部倾斜检测：角度（弧度）换算成度后超出±8度则返回true */
    private boolean isHeadTilted(double slip) {
        // Converts radians to degrees. A slip of 0.15 gives about 8.59 degrees, which is tilted;
        // 0.1 gives about 5.73 degrees, which is not.
        if (slip * 180 / 3.1415926 > 8 || slip * 180 / 3.1415926 < -8)
            return true;
        else
            return false;
    }

    /**
     * 脸不对称度检测：两侧距离之比大于1.3则返回true
     */
    private boolean isFaceAsymmetric(double d1, double d2) {
        // Divides the larger distance by the smaller. With 140 and 100 the ratio is 1.4, so the
        // face is asymmetric; with 130 and 100 it is exactly 1.3, so it is not. If d2 is 0 and d1
        // is positive, the double division gives Infinity and returns true; if both are 0, it
        // gives NaN and returns false.
        boolean press = false;
        if (d1 > d2) {
            if (d1 / d2 > 1.3)
                press = true;
        } else if (d2 / d1 > 1.3)
            press = true;
        return press;
    }

    /**
     * 人脸识别返回结果：检测姿态并绘制脸部特征线
     */
    protected void onDetectionResult(PortraitEntry result, ArrayList<PointF> dLibPoints, Boolean successed) {

        // Stops the loading animation whether or not detection succeeded, and marks loading as
        // done for later onStart calls.
        ApngAnimation aPNGMovieView = ApngAnimation.fromView(loadingView);
        if (aPNGMovieView != null)
            aPNGMovieView.stop();
        loadingFinished = true;
        // 人脸识别成功
        if (successed) {
            portrait = result;
            refreshFacePoints();
            okButton.setClickable(true);
            // On success, OK becomes clickable and the re-identify button is greyed.
            reIdButton.setTextColor(getResources().getColor(R.color.lightGray));

            // The code reads landmarks up to index 105, so a successful detection must return at
            // least 106 points.
            PointF point71 = dLibPoints.get(71);
            PointF point74 = dLibPoints.get(74);

            // Tilt is taken from the angle of the line from point 71 to point 74. Asymmetry
            // compares the distances from points 0 and 32 to point 71.
            double slip = GeometryUtils.angle(point71.x, point71.y, point74.x, point74.y); // 点71到点74连线的角度
            double faceDistance1 = GeometryUtils.distance(dLibPoints.get(0), point71);
            double faceDistance2 = GeometryUtils.distance(dLibPoints.get(32), point71);

            // Both checks failing show both warnings. Only one failing shows just its own warning.
            // Neither failing hides both.
            if (isHeadTilted(slip) && isFaceAsymmetric(faceDistance1, faceDistance2)) {
                faceInfoOne.setVisibility(View.VISIBLE);
                faceInfoOne.setText(getResources().getString(R.string.phone_error_one));
                faceInfoTwo.setVisibility(View.VISIBLE);
                faceInfoTwo.setText(getResources().getString(R.string.phone_error_two));
            } else if (isHeadTilted(slip)) {
                faceInfoOne.setVisibility(View.VISIBLE);
                faceInfoTwo.setVisibility(View.GONE);
                faceInfoOne.setText(getResources().getString(R.string.phone_error_one));
            } else if (isFaceAsymmetric(faceDistance1, faceDistance2)) {
                faceInfoOne.setVisibility(View.GONE);
                faceInfoTwo.setVisibility(View.VISIBLE);
                faceInfoTwo.setText(getResources().getString(R.string.phone_error_two));
            } else {
                faceInfoOne.setVisibility(View.GONE);
                faceInfoTwo.setVisibility(View.GONE);
            }

            // 绘制脸部特征线。
            String[] pointString = new String[] {
                    PointStringUtils.pointsToString(dLibPoints, 0, 32, true) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 0, 32, false),
                    PointStringUtils.pointsToString(dLibPoints, 33, 41, true) + ";"
                            + PointStringUtils.pointToString(dLibPoints, 33),
                    PointStringUtils.pointsToString(dLibPoints, 42, 46, false) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 46, 50, false),
                    PointStringUtils.pointsToString(dLibPoints, 76, 84, true) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 76, 84, false),
                    PointStringUtils.pointsToString(dLibPoints, 71, 74, true) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 71, 74, false),
                    PointStringUtils.pointsToString(dLibPoints, 51, 58, true) + ";"
                            + PointStringUtils.pointToString(dLibPoints, 51),
                    PointStringUtils.pointsToString(dLibPoints, 61, 65, false) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 65, 68, false),
                    PointStringUtils.pointsToString(dLibPoints, 86, 92, true) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 98, 102, false),
                    PointStringUtils.pointToString(dLibPoints, 86) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 92, 97, false) + ";"
                            + PointStringUtils.pointsToString(dLibPoints, 102, 105, true) + ":"
                            + PointStringUtils.pointToString(dLibPoints, 98) };

            // Each array element is drawn as one outline.
            drawFeaturePaths(pointString);

        } else {
            // On failure, portrait stays null and OK stays unclickable, so only the re-identify
            // button, shown in white, stands out.
            loadingView.setVisibility(View.GONE);
            reIdButton.setTextColor(getResources().getColor(R.color.white));
            ToastUtils.showTextToast(this, "人脸识别错误");
        }
        // Runs on both branches, undoing the block set at the start of processPhoto.
        cancelButton.setClickable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The activity holds the only reference to the bitmap after onCreate cleared sharedBitmap,
        // so it recycles the bitmap here.
        if (photo != null) {
            if (photo != null && !photo.isRecycled()) {
                photo.recycle();
            }
            photo = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 点击取消按钮
        case R.id.btn_cancel: {
            // Result code 11 is also the code onCreate uses when no photo was handed over.
            setResult(11);
            finish();
            overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
        }
            break;
        // 点击完成按钮
        case R.id.img_finish: {
            // 从相册选取图片的时候
            if (fromAlbum) {
                sendExitPictureBroadcast();
                sendCameraFinishBroadcast();
            }
            // 拍照
            else {
                sendCameraFinishBroadcast();
            }
            // 0 equals Activity.RESULT_CANCELED, while a successful upload returns RESULT_OK
            // instead.
            setResult(0);
            finish();
            overridePendingTransition(R.anim.allpicture_bottom_in, R.anim.allpicture_bottom_out);
        }
            break;
        // Re-identify and OK both run the same upload. Neither does anything until a face has been
        // detected.
        case R.id.btn_reIdentification:
        case R.id.btn_OK: {
            submitPortrait();
        }
            break;
        }
    }

    /** 上传人脸照片及特征点（区分睁眼/闭眼） */
    private void submitPortrait() {
        if (portrait != null) {
            String userId = SharedPrefs.getUserId(this);
            if (!TextUtils.isEmpty(userId)) {
                // OK is blocked until the upload answers. UploadCallback re-enables it on failure,
                // and saveUserPortrait re-enables it on success.
                okButton.setClickable(false);
                reIdButton.setTextColor(getResources().getColor(R.color.lightGray));
                loadingDialog.show();
                File tempFile = new File(tempPath);
                PortraitApi.PortraitUploadRequest request = new PortraitApi.PortraitUploadRequest(openEye, tempFile,
                        landmarkPoints, userId);
                RequestManager.getInstance(this).sendRequest(request, new UploadCallback(this));
            }
        }
    }

    /** 上传结果回调 */
    private class UploadCallback implements ResponseCallback {
        /**
         * Weak reference, so a pending request does not keep a finished activity from being
         * collected.
         */
        WeakReference<MRecPhotoActivity> activityRef;

        @Override
        public void onResponse(ApiRequest request, Object result, NetError error) {
            // The result object is cast to Boolean, which handleResponse treats as the success
            // flag.
            handleResponse(request, (Boolean) result, error);
        }

        public UploadCallback(MRecPhotoActivity activity) {
            this.activityRef = new WeakReference<MRecPhotoActivity>(activity);
        }

        public void handleResponse(ApiRequest request, Boolean result, NetError error) {
            MRecPhotoActivity activity = activityRef.get();
            if (activity != null) {
                // Dismisses the dialog shown by submitPortrait, before either outcome is handled.
                MRecPhotoActivity.this.loadingDialog.dismiss();
                // The returned entry supplies integral for the reward toast, and url and iconUrl
                // for saveUserPortrait.
                PortraitEntry responseModel = (PortraitEntry) request.getData();
                if (result) {
                    if (responseModel.integral != null) {
                        ToastUtils.showGoldToast(activity, responseModel.integral);
                    } else {
                        ToastUtils.showTextToast(activity, "保存成功");
                    }
                    activity.saveUserPortrait(responseModel);
                } else {
                    // Restores the buttons so the user can retry the upload.
                    activity.okButton.setClickable(true);
                    activity.reIdButton.setTextColor(activity.getResources().getColor(
                            R.color.white));
                    ToastUtils.showTextToast(activity, "保存失败，请重试");

                }
            }
        }
    }

    /** 把数据保存到本地数据库 */
    private void saveUserPortrait(PortraitEntry responseModel) {
        UserInfoEntry userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
        // With no stored user info, nothing is written and the activity stays open.
        if (userInfo != null && responseModel != null) {
            // openEye comes from the intent extra, so one activity instance only ever updates one
            // portrait pair.
            if (openEye) {
                userInfo.openEyePortrait = responseModel.url;
                userInfo.openEyeIcon = responseModel.iconUrl;
            } else {
                userInfo.closeEyePortrait = responseModel.url;
                userInfo.closeEyeIcon = responseModel.iconUrl;
            }
            // The changed entry is written back under the same keys it was read from, before
            // listeners are told about the update.
            KVDao.doSetValue("COLORUSERINFOENTITY", userInfo, "KVDAOID");
            okButton.setClickable(true);
            EventBus.getDefault().post(new UserInfoUpdatedEvent()); // 通知用户信息已更新
            sendCameraFinishBroadcast();
            sendMakeupPhotoBroadcast();
            sendMakeupDetailBroadcast();
            sendExitPictureBroadcast();

            sendPersonalTailorBroadcast();
            // RESULT_OK is returned only on this path, after the local save and all broadcasts.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
        }
    }

}
