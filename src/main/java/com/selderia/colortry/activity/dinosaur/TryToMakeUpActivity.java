/*
 * Lets the user try lipstick shades either on the live camera preview or on a single still photo.
 * In camera mode, startCameraPreview builds a three-filter chain (color blend, gloss, lighting)
 * that shares faceDataManager with the camera view; later shade, opacity and lighting changes edit
 * those filters by list index. In photo mode, the photo arrives through the static pendingBitmap,
 * must contain exactly one detected face, and is turned into a landmark triangle string before
 * MaskGenerateThread runs; CallbackHandler then shows resultBitmap. The static isPhotoMode flag
 * and selectedCosmetic decide which path each selection takes, and filterGroup must exist before a
 * camera-mode selection is handled.
 */
package com.selderia.colortry.activity.dinosaur;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.adapter.card.ColorPreviewAdapter;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.ListDefaultFootBean;
import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.dinosaur.ListDefaultRequest;
import com.selderia.colortry.network.dinosaur.SaveCosmeticRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.util.color.FaceMeshBuilder;
import com.selderia.colortry.util.color.PointStringUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.selderia.dynamicmakeup.MdjCameraView;
import com.selderia.dynamicmakeup.basefilter.FaceDataManager;
import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;
import com.selderia.dynamicmakeup.basefilter.MdjCameraFilterGroup;
import com.selderia.dynamicmakeup.basefilter.MdjFinalFilter;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.dynamicmakeup.cfilter.MdjBrightKeepColorBlendFilter;
import com.selderia.dynamicmakeup.gfilter.MdjFrostGlossBlendFilter;
import com.selderia.dynamicmakeup.gfilter.MdjSoftGlossBlendFilter;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.FaceInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 【试色】
 */
public class TryToMakeUpActivity extends FragmentActivity implements View.OnClickListener, ColorPreviewAdapter.ColorPreviewListener {

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * 用于传递Bitmap的静态变量
     */
    public static Bitmap pendingBitmap = null;

    WeakReference<TryToMakeUpActivity> selfReference = new WeakReference<>(this);

    // 人脸特征点数据
    String faceDataJson;
    /**
     * The shade currently applied. startCameraPreview reads its first color, updateBrandInfo shows
     * its names, and onActivityResult keeps it when it is still in a returned list.
     */
    CosmeticsMapEntity selectedCosmetic;
    // 色号列表
    List<CosmeticsMapEntity> cosmeticsList;
    ListDefaultFootBean defaultFootBean;

    @InjectView(R.id.iv_pre_create_back)
    ImageView mBack;

    /**
     * 来源类型
     */
    private int comeType;
    /**
     * originalBitmap is the unprocessed photo, shown while the clean-makeup control is held;
     * resultBitmap is the processed photo that the handler and the release of that control
     * display.
     */
    Bitmap originalBitmap, resultBitmap;

    // 绑定视图

    @InjectView(R.id.static_avatar)
    ImageView staticAvatarIV;

    @InjectView(R.id.tryto_makeup_layout)
    RelativeLayout trytoMakeupLayout;

    @InjectView(R.id.try_to_makeup_addcolor)
    ImageView tryToMakeupAddcolor;
    @InjectView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @InjectView(R.id.draw_fatherlayout)
    RadioGroup radioGroup;
    @InjectView(R.id.try_rb_one)
    RadioButton tryRbOne;
    @InjectView(R.id.try_rb_three)
    RadioButton tryRbThree;
    @InjectView(R.id.try_rb_two)
    RadioButton tryRbTwo;
    /**
     * Sets alphaPercent through MakeUpAlphaSeekBarListener; initViews starts it at 50 to match
     * that field's default.
     */
    @InjectView(R.id.vertical_seekBar)
    SeekBar verticalSeekBar;
    /**
     * Weak reference to the photo under test. While cachedBitmap holds the same object strongly,
     * the referent cannot be collected. onDestroy recycles it.
     */
    private WeakReference<Bitmap> bitmapRef;
    private int screenWidth;
    //底部显示色号布局
    @InjectView(R.id.show_colorname_layout)
    RelativeLayout show_colorname_layout;
    //底部加号添加色号
    @InjectView(R.id.try_line)
    LinearLayout addLayout;
    //标题
    @InjectView(R.id.brand_name_title)
    TextView brandNameTitle;
    /**
     * Shown only when comeType is 3; the normal name, add and grass-list controls are hidden in
     * that case.
     */
    @InjectView(R.id.customcolor_layout)
    LinearLayout customcolorlayout;
    @InjectView(R.id.color_img)
    CircleImageView colorView;
    @InjectView(R.id.color_num_tv)
    TextView colorNumTV;
    @InjectView(R.id.rd_gy_one)
    RadioButton rd_gy_one;
    @InjectView(R.id.rd_gy_three)
    RadioButton rd_gy_three;
    @InjectView(R.id.rd_gy_two)
    RadioButton rd_gy_two;
    @InjectView(R.id.rd_zd_one)
    RadioButton rd_zd_one;
    @InjectView(R.id.rd_zd_two)
    RadioButton rd_zd_two;
    @InjectView(R.id.choice_color_footlayout)
    RelativeLayout choiceColorFootlayout;
    @InjectView(R.id.color_name_tv)
    TextView colorNameTV;
    //添加按钮
    @InjectView(R.id.add_to_grasslist)
    ImageView addToGrasslist;
    // Recycler View
    @InjectView(R.id.recyclerview_activity_try_to_makeup_choice_color)
    RecyclerView mChoiceColorRecyclerView;
    //下载按钮
    @InjectView(R.id.try_download)
    ImageView tryDownload;
    @InjectView(R.id.layout_static_avatar)
    LinearLayout layoutStaticAvatar;
    @InjectView(R.id.change_camera)
    ImageView changeCamera;
    //下方工具栏
    @InjectView(R.id.under_util_layout)
    RelativeLayout under_util_layout;
    private UserInfoEntry userInfo;
    /**
     * One instance is given to both the camera view and each new filter group, so the filters read
     * the face data the camera produces.
     */
    private FaceDataManager faceDataManager;
    private int statusBarHeight;
    boolean isColorSelected;
    Context context;
    /**
     * Starts empty in onCreate.
     */
    private LinkedList<MaskEntry> maskEntries;
    private ColorPreviewAdapter choiceColorAdapter;
    private String userId;
    private String cachedToken;
    /**
     * Strong reference to the bitmap handed over in onCreate, which keeps bitmapRef from being
     * cleared while the activity is alive.
     */
    private Bitmap cachedBitmap;
    private MdjAlphaColorFilter alphaColorFilter;
    private int dimen150, dimen90, dimen80, dimen50, dimen40, dimen20;
    /**
     * Set when CosmeticOrderActivity is opened; onKeyDown then hides fragmentContainer on back
     * instead of finishing.
     */
    private boolean isFragmentShown;
    // 异步机制
    static class CallbackHandler extends Handler {

        /**
         * Weak reference, so a queued message cannot keep a destroyed activity in memory; the
         * static nested class holds no implicit outer reference.
         */
        private WeakReference activityRef;

        public CallbackHandler(Context context) {
            activityRef = new WeakReference<>(context);

        }

        /**
         * The handler is built in a field initializer during activity construction, so it binds to
         * the main looper and this method runs on the UI thread even when a worker thread sends
         * the message.
         */
        @Override
        public void handleMessage(Message msg) {
            // The cast relies on the context passed in being this activity, as it is at the field
            // initializer below.
            TryToMakeUpActivity activity = (TryToMakeUpActivity) activityRef.get();
            if (activity != null) {
                // Only what == 0 is handled; any other message is ignored.
                switch (msg.what) {
                    // 回调后，显示新图片
                    case 0: {
                        ToastUtils.logDebug("MDJ", "staticAvatarIV.setImageBitmap");
                        activity.staticAvatarIV.setImageBitmap(activity.resultBitmap);
                        break;
                    }

                }

            }
        }
    }

    /**
     * Built in onCreate with memory and disk caching; used when loading series images into
     * colorView.
     */
    private DisplayImageOptions imageOptions;
    CallbackHandler callbackHandler = new CallbackHandler(this);
    private ImageLoader imageLoader;
    /**
     * Set whenever the camera is paused or another screen is opened; onResume reloads the photo or
     * restarts the preview only when it is true.
     */
    boolean isPausedByCamera = false;
    @InjectView(R.id.mdj_camera)
    MdjCameraView cameraView;
    @InjectView(R.id.blur_layout)
    View blurLayout;
    /**
     * Index of the last shade chosen through onItemClick.
     */
    private int selectedPosition = 0;
    /**
     * 0 selects the soft gloss filter and any other value selects the frost filter; it is read
     * only when startCameraPreview rebuilds the chain.
     */
    int glossType = 0;
    /**
     * 0 gives normal lighting, 1 warm, and any other value cold; read by startCameraPreview and on
     * release of the clean-makeup control.
     */
    int lightingIndex = 0;
    @InjectView(R.id.layout_choice_light)
    RadioGroup layoutChoiceLight;
    @InjectView(R.id.layout_choice_drawing)
    RadioGroup layoutChoiceDrawing;
    LoadingDialog loadingDialog;
    /**
     * Stays true until the search screen returns a non-empty list; while true, the current list is
     * not passed to the search screen.
     */
    private boolean isDefaultList = true;


    /**
     * Opacity from 0 to 100, divided by 100f before use, so the default 50 becomes alpha 0.5.
     */
    int alphaPercent = 50;
    /**
     * Passed to the camera view as cameraFacing % 2; CAMERA_FACING_FRONT is 1, so the front camera
     * gives 1.
     */
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Rebuilt on each animateColorToCart call and holds the curve the flying icon follows.
     */
    PathMeasure pathMeasure;


    // 是否为照片试色模式
    public static boolean isPhotoMode;
    /**
     * Camera filter chain: index 0 is the color blend, index 1 the gloss filter, index 2 the
     * lighting filter. It is null until startCameraPreview runs; the touch listener checks for
     * null, but the camera branch of onItemClick does not.
     */
    MdjCameraFilterGroup filterGroup;

    float[] tempPoint = new float[2];

    /**
     * try_download is not in this annotation; onCreate registers this method for it with
     * setOnClickListener.
     */
    @OnClick({R.id.change_camera, R.id.try_to_makeup_addcolor, R.id.iv_pre_create_back, R.id.add_to_grasslist})
    @Override
    public void onClick(View v) {
        // Every analytics event fired here carries the current userId.
        HashMap<String, String> predata = new HashMap<String, String>();
        predata.put("userId", userId);
        switch (v.getId()) {
            case R.id.change_camera:
                // The change_camera button toggles modes: from photo mode it goes straight to the
                // camera, and from camera mode it goes through the permission request and the
                // photo picker.
                if (isPhotoMode) {
                    //更改为相机模式
                    isPhotoMode = false;
                    predata.put("位置", "口红试色");
                    AnalyticsHelper.getInstance().trackEvent(context, "Event_Color_Camera_ID", predata);

                    // isPhotoMode was just set to false, so these expressions resolve to INVISIBLE
                    // for the photo and VISIBLE for the camera.
                    layoutStaticAvatar.setVisibility(isPhotoMode ? View.VISIBLE : View.INVISIBLE);
                    cameraView.setVisibility(isPhotoMode ? View.GONE : View.VISIBLE);
                    changeCamera.setImageResource(R.mipmap.icon_change_camera);
                    brandNameTitle.setText("相机试色");
                    // Rebuilds the filter chain from the current shade, glossType and
                    // lightingIndex.
                    startCameraPreview();
                } else {
                    //更改为选图模式
                    isPausedByCamera = true;

                    // The flag set above makes onResume process the picked photo when the picker
                    // returns.
                    cameraView.pause();
                    predata.put("位置", "口红试色");
                    AnalyticsHelper.getInstance().trackEvent(context, "Event_Color_Photo_ID", predata);
                    // The outcome reaches onStoragePermissionGranted or onStoragePermissionDenied
                    // through onRequestPermissionsResult.
                    MPermissions.requestPermissions(TryToMakeUpActivity.this, PERMISSION_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }


                break;
            case R.id.try_to_makeup_addcolor:
                AnalyticsHelper.getInstance().trackEvent(context, "Event_Color_Add_ID", null);
                isPausedByCamera = true;
                cameraView.pause();
                Intent intent = new Intent(context, SearchMainActivity.class);
                // The list is sent only after the search screen has supplied one, so the default
                // list is never handed back to it.
                if (!isDefaultList) {
                    intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) cosmeticsList);
                }
                intent.putExtra(ColorTryConstants.needReturnKey, true);
                intent.putExtra("isRougeColor", true);
                // Request code 0 selects the list-replacement branch in onActivityResult.
                startActivityForResult(intent, 0);
                break;

            case R.id.iv_pre_create_back:
                //返回
                finish();
                break;
            case R.id.try_download:
                // Draws the ImageView as it currently appears, including any makeup result, into a
                // new bitmap and saves it.
                saveBitmapToAlbum(context, captureViewBitmap(staticAvatarIV));
                break;
            case R.id.add_to_grasslist:
                // Lets the next back press hide fragmentContainer instead of closing the activity.
                isFragmentShown = true;
                Intent intent1 = new Intent();
                intent1.setClass(context, CosmeticOrderActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Renders the view at its current laid-out size; Bitmap.createBitmap throws
     * IllegalArgumentException if the view has zero width or height.
     */
    private Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把Bitmap保存为临时文件
     */
    public File saveBitmapToTempFile(Bitmap bitmap) {

        // Uses a fixed name in the storage root, so each call replaces the previous file.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temporary.png");

        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;

        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 90.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
            }
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when the stream cannot be opened or written.
        return null;
    }

    /**
     * 保存在相册的公共目录
     */
    private void saveBitmapToAlbum(Context context, Bitmap bmp) {
        // mkdir creates only this single folder under the storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), "image");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Millisecond timestamp names keep successive saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed even when writing failed partway.
            if (null != fos) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Registers the saved JPEG with the media store so it shows up in gallery apps.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
        ToastUtils.showTextToast(this.context, "已保存到相册");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.avtivity_makeup_bags_try_to_makeup);
        // Must run after setContentView, or the @InjectView fields would not find their views.
        Views.inject(this);
        // 区分动态识别和静态图相册调色
        isPhotoMode = getIntent().getBooleanExtra(ColorTryConstants.isStaticKey, false);
        // May be null; initViews then requests the default list instead.
        cosmeticsList = (List<CosmeticsMapEntity>) getIntent().getSerializableExtra(ColorTryConstants.choiceListKey);
        comeType = getIntent().getIntExtra(ColorTryConstants.cometypeKey, 0);
        context = this;
        HashMap<String, String> predata = new HashMap<String, String>();
        predata.put("userId", userId);
        // Source type 3 hides the shade name, add and grass-list controls and shows the custom
        // color layout; onItemClick also ignores selection details for this type.
        if (comeType == 3) {
            show_colorname_layout.setVisibility(View.INVISIBLE);
            customcolorlayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.INVISIBLE);
            addToGrasslist.setVisibility(View.INVISIBLE);
        } else {
            customcolorlayout.setVisibility(View.GONE);
            show_colorname_layout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.VISIBLE);
            addToGrasslist.setVisibility(View.VISIBLE);
        }
        if (cosmeticsList != null && cosmeticsList.size() > 0) {
            // 热门口红
            predata.put("位置", "热门口红");
        } else {
            predata.put("位置", "口红试色");
        }

        // The page-view event name depends on the starting mode, and its position value depends on
        // whether a list was passed in.
        AnalyticsHelper.getInstance().trackEvent(context, isPhotoMode ? "Event_Color_Photo_Pageview_ID" : "Event_Color_Camera_Pageview_ID", predata);

        // 初始化数据
        FaceDetector.initFace(new MeiContext());

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
        userId = SharedPrefs.getUserId(this);

        // Init variables
        userInfo = ColorTryConstants.userInfo;
        // Falls back to the stored user entity when no user object is held in memory.
        if (userInfo == null) {
            userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
        }
        maskEntries = new LinkedList<>();
        // 初始化视图和设置点击事件
        brandNameTitle.setText(isPhotoMode ? "照片试色" : "相机试色");
        tryDownload.setOnClickListener(this);
        // Photo mode shows the static avatar and hides the camera view; camera mode does the
        // reverse.
        layoutStaticAvatar.setVisibility(isPhotoMode ? View.VISIBLE : View.INVISIBLE);
        cameraView.setVisibility(isPhotoMode ? View.GONE : View.VISIBLE);
        imageLoader = ImageLoader.getInstance();

        // Takes the bitmap out of the static slot and clears it, so a later launch does not pick
        // up the same photo.
        Bitmap gainedBitmap = pendingBitmap;
        pendingBitmap = null;
        cachedBitmap = gainedBitmap;
        bitmapRef = new WeakReference<>(gainedBitmap);
        // 载入管理视图
        initViews();
    }

    /**
     * 对静态图片进行人脸检测
     */
    private void detectFaceFromBitmap(final Bitmap bitmap) {
        // A null bitmap skips detection and processing entirely.
        if (bitmap != null) {
            // Kept so the clean-makeup control can show the photo without makeup.
            originalBitmap = bitmap;
            // Detect face
            FaceDetector.detectFace(bitmap);
            //返回此图片的特征分点
            ArrayList<PointF> featurePoints = FaceInfo.getFaceLandMarks(0);
            ArrayList<DoublePointEntity> faces = new ArrayList<>();
            // Null or empty landmarks leave the list empty, and it is still passed to the mesh
            // builder.
            if (featurePoints != null && featurePoints.size() > 0) {
                for (int j = 0; j < featurePoints.size(); j++) {
                    // Copies each float landmark into a DoublePointEntity, the type
                    // FaceMeshBuilder takes.
                    faces.add(new DoublePointEntity(featurePoints.get(j).x, featurePoints.get(j).y));
                }
            }
            // The triangle mesh is stored as a string in faceDataJson, which the mask worker
            // reads.
            faceDataJson = PointStringUtils.trianglesToString(FaceMeshBuilder.buildTriangles(faces));
            // Starts mask generation for the current shade on a background thread.
            processCosmeticAsync(selectedCosmetic);
        }
    }

    /**
     * 这个方法主要用于对一些布局和参数进行初始化操作
     */
    private void initViews() {
        // The grass-list button is hidden here even though onCreate may have just made it visible.
        addToGrasslist.setVisibility(View.GONE);
        dimen150 = ScreenUtil.dip2px(context, 150);
        dimen90 = ScreenUtil.dip2px(context, 90);
        dimen80 = ScreenUtil.dip2px(context, 80);
        dimen50 = ScreenUtil.dip2px(context, 50);
        dimen40 = ScreenUtil.dip2px(context, 40);
        dimen20 = ScreenUtil.dip2px(context, 20);
        // 进度栏
        loadingDialog = new LoadingDialog(context, R.mipmap.loadingw);
        // The loading dialog cannot be cancelled by touch or the back key; onKeyDown dismisses it
        // explicitly instead.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Recycler View
        LinearLayoutManager choiceColorLM = new LinearLayoutManager(this);
        choiceColorLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChoiceColorRecyclerView.setLayoutManager(choiceColorLM);
        mChoiceColorRecyclerView.setHasFixedSize(true);
        // The adapter starts empty; applyPassedCosmetics or the FootDataCallback of the default
        // request fills it.
        choiceColorAdapter = new ColorPreviewAdapter(context, new ArrayList<CosmeticsMapEntity>(), true);
        choiceColorAdapter.setListener(this);
        mChoiceColorRecyclerView.setAdapter(choiceColorAdapter);

        // The same manager is passed to each filter group in startCameraPreview.
        faceDataManager = new FaceDataManager();
        cameraView.setFaceDistinguishFrequency(10);
        cameraView.setFaceDataManager(faceDataManager);

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);

        // Matches alphaPercent's default of 50.
        verticalSeekBar.setProgress(50);
        verticalSeekBar.setOnSeekBarChangeListener(new MakeUpAlphaSeekBarListener(this));


        radioGroup.setOnCheckedChangeListener(new ChoiceTabCheckedListener(this));
        // radioGroup's listener is attached just above, so this check triggers
        // ChoiceTabCheckedListener.
        tryRbOne.setChecked(true);

        // These two groups get their listeners only at the end of this method, so the default
        // checks do not trigger ZdCheckedListener or GyCheckedListener.
        rd_zd_one.setChecked(true);
        rd_gy_one.setChecked(true);
        // 请求数据
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The blur overlay is hidden only when the network is available; offline it stays up
            // and only a toast is shown.
            blurLayout.setVisibility(View.GONE);
            // A list passed in by intent is used directly; otherwise the default list is requested
            // from the server.
            if (cosmeticsList != null && cosmeticsList.size() > 0) {
                // 构造颜色列表
                applyPassedCosmetics();
            } else {
                loadDefaultCosmetics();
            }
        } else {
            ToastUtils.showTextToast(context, getString(R.string.text_load_error_title));
        }

        CleanMakeupTouchListener listener = new CleanMakeupTouchListener();
        findViewById(R.id.clean_makeup_tv).setOnTouchListener(listener);

        layoutChoiceDrawing.setOnCheckedChangeListener(new ZdCheckedListener(this));
        layoutChoiceLight.setOnCheckedChangeListener(new GyCheckedListener(this));
    }

    /**
     * Shows the face without makeup while pressed and restores the makeup on release, in both
     * photo and camera mode.
     */
    public class CleanMakeupTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On release, the camera filters get the current alphaPercent and the lighting mode
            // from lightingIndex again.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isPhotoMode) {
                    if (resultBitmap != null) {
                        staticAvatarIV.setImageBitmap(resultBitmap);
                    }
                } else if (filterGroup != null) {
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(0)).setAlpha(alphaPercent / 100f);
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(1)).setAlpha(alphaPercent / 100f);
                    MdjFinalFilter lastFilter = (MdjFinalFilter) filterGroup.getFilters().get(2);
                    if (lightingIndex == 0) {
                        lastFilter.setColor(MdjFinalFilter.LightingEffect.NORMAL);
                    } else if (lightingIndex == 1) {
                        lastFilter.setColor(MdjFinalFilter.LightingEffect.WARM);
                    } else {
                        lastFilter.setColor(MdjFinalFilter.LightingEffect.COLD);
                    }
                }
            }
            // On press, both blend filters drop to alpha 0 and lighting is forced to normal, so
            // the bare camera image shows.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isPhotoMode) {
                    staticAvatarIV.setImageBitmap(originalBitmap);
                } else if (filterGroup != null) {
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(0)).setAlpha(0f);
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(1)).setAlpha(0f);
                    MdjFinalFilter lastFilter = (MdjFinalFilter) filterGroup.getFilters().get(2);
                    lastFilter.setColor(MdjFinalFilter.LightingEffect.NORMAL);
                }
            }
            // Returning true claims the gesture, so this listener also receives the ACTION_UP that
            // follows the ACTION_DOWN.
            return true;
        }
    }

    /**
     * 开始预览相机
     */
    final void startCameraPreview() {
        // The dialog is dismissed at the end of this method, after startPreview returns.
        loadingDialog.show();
        // Fallback color used when no shade is selected or the shade has no colors.
        int rgb = 0xf9cfd0;
        if (selectedCosmetic != null && selectedCosmetic.colors != null && selectedCosmetic.colors.length > 0) {
            rgb = selectedCosmetic.colors[0];
        }
        // Masks pull out each 8-bit channel and ignore any alpha byte, so 0x336699 gives red 0x33
        // = 51, green 0x66 = 102, blue 0x99 = 153, which become about 0.2, 0.4 and 0.6 after
        // dividing by 255f.
        int red = (rgb & 0xff0000) >> 16;
        int green = (rgb & 0x00ff00) >> 8;
        int blue = (rgb & 0x0000ff);
        // A new group replaces any earlier one on each call, and the mask resources are decoded
        // again.
        filterGroup = new MdjCameraFilterGroup();
        filterGroup.setFaceDataManager(faceDataManager);
        // Added first, so it becomes index 0, the filter that onItemClick recolors.
        MdjBrightKeepColorBlendFilter keepBrightFilter = new MdjBrightKeepColorBlendFilter();
        keepBrightFilter.setAlpha(alphaPercent / 100f);
        keepBrightFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.mask2));
        keepBrightFilter.setColor(red / 255f, green / 255f, blue / 255f, 0.5f);
        filterGroup.addFilter(keepBrightFilter);
        // The gloss filter is added second (index 1) and chosen by glossType at build time only.
        if (glossType == 0) {
            MdjSoftGlossBlendFilter softFilter = new MdjSoftGlossBlendFilter();
            softFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.mask1));
            softFilter.setColor(1f, 1f, 1f, 1f);
            filterGroup.addFilter(softFilter);
        } else {
            MdjFrostGlossBlendFilter frostFilter = new MdjFrostGlossBlendFilter();
            frostFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.mask2));
            frostFilter.setColor(1f, 1f, 1f, 0.5f);
            filterGroup.addFilter(frostFilter);
        }
        // Added last, at index 2, the position the touch listener casts to MdjFinalFilter.
        MdjFinalFilter lastFilter = new MdjFinalFilter();
        if (lightingIndex == 0) {
            lastFilter.setColor(MdjFinalFilter.LightingEffect.NORMAL);
        } else if (lightingIndex == 1) {
            lastFilter.setColor(MdjFinalFilter.LightingEffect.WARM);
        } else {
            lastFilter.setColor(MdjFinalFilter.LightingEffect.COLD);
        }
        filterGroup.addFilter(lastFilter);
        cameraView.startPreview(filterGroup, this, cameraFacing%2);
        loadingDialog.dismiss();
    }


    @Override
    protected void onPause() {
        // Only camera mode pauses the preview; photo mode has nothing running to pause.
        if (!isPhotoMode) {
            isPausedByCamera = true;
            cameraView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after this activity paused itself for the camera or opened another screen.
        if (isPausedByCamera) {
            if (isPhotoMode) {
                // A bitmap now in pendingBitmap replaces the current photo; if there is none, the
                // previous photo is detected and shown again.
                Bitmap newBitmap = pendingBitmap;
                if (newBitmap != null) {
                    bitmapRef = new WeakReference<Bitmap>(newBitmap);
                }
                FaceDetector.detectFace(bitmapRef.get());
                int face = FaceInfo.getFaceCount();
                staticAvatarIV.setImageBitmap(bitmapRef.get());

                // Processing requires exactly one face; zero or several faces show the no-face
                // dialog.
                if (face == 0 || face > 1) {
                    TipsDialog tipsDialog = new TipsDialog(context,
                            getString(R.string.dialog_noface_title), getString(R.string.dialog_noface_ok),
                            true, new WritePermissionDialogListener(this));
                    tipsDialog.show();
                } else {
                    loadingDialog.show();
                    brandNameTitle.setText("照片试色");
                    changeCamera.setImageResource(R.mipmap.icon_camera);
                    layoutStaticAvatar.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.GONE);
                    // Runs landmark detection and then mask generation on the chosen photo.
                    detectFaceFromBitmap(bitmapRef.get());
                }
            } else {
                // Camera mode rebuilds the filter chain and restarts the preview.
                startCameraPreview();
            }
        }
    }

    /**
     * mChoiceColorRecyclerView 子项的点击事件
     */
    @Override
    public void onItemClick(View view, int position, boolean isAddColor) {
        // Assumes position is valid for cosmeticsList.
        under_util_layout.setVisibility(View.VISIBLE);
        selectedCosmetic = cosmeticsList.get(position);
        // For source type 3 a tap only records the selected shade; nothing else changes.
        if (comeType != 3) {
            // The add action needs a logged-in user; without one, only a login prompt is shown.
            if (isAddColor) {
                //判断是否登录，没有登录提示登录
                if (!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
                    TipsDialog dialog = new TipsDialog(context, "您当前没有登录，无法使用种草单功能", "去登录", new LoginDialogListener(this));
                    dialog.show();
                } else {
                    if (!TextUtils.isEmpty(selectedCosmetic.Id)) {
                        fetchCosmeticDetail(selectedCosmetic.Id);
                    }
                }
            } else {
                updateBrandInfo();
                verticalSeekBar.setVisibility(View.VISIBLE);
                // Exactly one entry ends up checked, the tapped one, before the adapter is
                // refreshed.
                for (int i = 0; i < cosmeticsList.size(); i++) {
                    if (i == position) {
                        cosmeticsList.get(i).isChecked = true;
                    } else {
                        cosmeticsList.get(i).isChecked = false;
                    }
                }
                choiceColorAdapter.setColors(cosmeticsList);

                int rgb = 0xf9cfd0;
                if (selectedCosmetic.colors != null && selectedCosmetic.colors.length > 0) {
                    rgb = selectedCosmetic.colors[0];
                }
                int red = (rgb & 0xff0000) >> 16;
                int green = (rgb & 0x00ff00) >> 8;
                int blue = (rgb & 0x0000ff);
                selectedPosition = position;
                loadingDialog.show();
                // Photo mode regenerates the mask on a worker thread. Camera mode recolors filter
                // 0 with alpha 1.0 in the color, reapplies alphaPercent to filters 0 and 1, and
                // dismisses the dialog at once.
                if (isPhotoMode) {
                    processCosmeticAsync(selectedCosmetic);
                } else {
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(0))
                            .setColor(red / 255f, green / 255f, blue / 255f, 1.0f);
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(0)).setAlpha(alphaPercent / 100f);
                    ((MdjAlphaColorFilter) filterGroup.getFilters().get(1)).setAlpha(alphaPercent / 100f);
                    loadingDialog.dismiss();
                }
            }
        }
    }

    /**
     * 更新点击子项的品牌等相关信息
     */
    private void updateBrandInfo() {
        if (selectedCosmetic != null) {
            String brand = "";
            // Entities carry names either as flat brand and series fields or as nested
            // cosmeticsBrand and cosmeticsSeries objects; the flat fields win if any of them is
            // set. The English brand name is preferred over the plain one, while for the series
            // the plain name comes first.
            if (!TextUtils.isEmpty(selectedCosmetic.brandEname) || !TextUtils.isEmpty(selectedCosmetic.brandName)
                    || !TextUtils.isEmpty(selectedCosmetic.seriesName) || !TextUtils.isEmpty(selectedCosmetic.seriesEname)) {
                if (!TextUtils.isEmpty(selectedCosmetic.brandEname)) {
                    brand = selectedCosmetic.brandEname;
                } else if (!TextUtils.isEmpty(selectedCosmetic.brandName)) {
                    brand = selectedCosmetic.brandName;
                }

                if (!TextUtils.isEmpty(selectedCosmetic.seriesName)) {
                    brand = brand + " " + selectedCosmetic.seriesName;
                } else if (!TextUtils.isEmpty(selectedCosmetic.seriesEname)) {
                    brand = brand + " " + selectedCosmetic.seriesEname;
                }
                if (selectedCosmetic.seriesImage != null && !TextUtils.isEmpty(selectedCosmetic.seriesImage.image)) {
                    imageLoader.displayImage(selectedCosmetic.seriesImage.image, colorView, imageOptions);
                }
            } else {
                if (selectedCosmetic.cosmeticsBrand != null) {
                    if (!TextUtils.isEmpty(selectedCosmetic.cosmeticsBrand.ename)) {
                        brand = selectedCosmetic.cosmeticsBrand.ename;
                    } else if (!TextUtils.isEmpty(selectedCosmetic.cosmeticsBrand.name)) {
                        brand = selectedCosmetic.cosmeticsBrand.name;
                    }
                }
                if (selectedCosmetic.cosmeticsSeries != null) {
                    if (!TextUtils.isEmpty(selectedCosmetic.cosmeticsSeries.name)) {
                        brand = brand + " " + selectedCosmetic.cosmeticsSeries.name;
                    } else if (!TextUtils.isEmpty(selectedCosmetic.cosmeticsSeries.ename)) {
                        brand = brand + " " + selectedCosmetic.cosmeticsSeries.ename;
                    }
                    imageLoader.displayImage(selectedCosmetic.cosmeticsSeries.image.image, colorView, imageOptions);
                }

            }
            colorNumTV.setText(selectedCosmetic.colorName);
            // Names longer than 15 characters are cut. A 20-character name keeps its first 15
            // characters and gets "..." appended.
            if (!TextUtils.isEmpty(brand) && brand.length() > 15) {
                brand = brand.substring(0, 15) + "...";
            }
            colorNameTV.setText(brand);
        }
    }

    /**
     * Sends a SaveCosmeticRequest with the shade id and userId; AddToDraftCallback handles the
     * reply.
     */
    private void fetchCosmeticDetail(String cosmeticId) {
        SaveCosmeticRequest request = new SaveCosmeticRequest(cosmeticId, userId);
        RequestManager.getInstance(context).sendRequest(request, new AddToDraftCallback(this));

    }


    /**
     * 请求默认的口红列表
     */
    private void loadDefaultCosmetics() {
        loadingDialog.show();
        // An empty first argument is passed together with the user id.
        ListDefaultRequest request = new ListDefaultRequest("", userId);
        RequestManager.getInstance(context).sendRequest(request, new FootDataCallback(this));
    }


    /**
     * 使用传入的色号列表
     */
    final void applyPassedCosmetics() {
        // Requires a non-empty list; the only caller checks size first.
        cosmeticsList.get(0).isChecked = true;
        selectedCosmetic = cosmeticsList.get(0);
        updateBrandInfo();
        // Source type 3 fills the adapter through the check-state variant, passing true.
        if (comeType == 3) {
            choiceColorAdapter.setColorsWithCheckState(cosmeticsList, true);
        } else {
            choiceColorAdapter.setColors(cosmeticsList);
        }
        if (isPhotoMode) {
            FaceDetector.detectFace(bitmapRef.get());
            int face = FaceInfo.getFaceCount();
            staticAvatarIV.setImageBitmap(bitmapRef.get());
            // The same one-face rule as onResume applies, but this dialog uses ExitDialogListener.
            if (face == 0 || face > 1) {
                TipsDialog tipsDialog = new TipsDialog(context,
                        getString(R.string.dialog_noface_title), getString(R.string.dialog_noface_ok),
                        true, new ExitDialogListener(this));
                tipsDialog.show();
            } else {
                detectFaceFromBitmap(bitmapRef.get());
            }
        } else {
            // Camera mode starts the preview only once the initial shade is known, so the first
            // filter color matches it.
            startCameraPreview();
        }
    }

    /**
     * 在后台线程中处理选中的口红
     */
    private void processCosmeticAsync(final CosmeticsMapEntity entity) {
        // Each call starts a new thread, so quick repeated selections can run several generations
        // at once.
        MaskGenerateThread mRunnable = new MaskGenerateThread(this, entity);
        mRunnable.start();
    }

    final void applyPhotoMakeup(CosmeticsMapEntity entity) {
        processCosmeticAsync(entity);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press after opening the order screen only hides fragmentContainer and
            // reports the key unhandled.
            if (isFragmentShown) {
                fragmentContainer.setVisibility(View.GONE);
                isFragmentShown = false;
            } else {
                // With the loading dialog showing, back stops and dismisses it instead of
                // finishing the activity.
                if (loadingDialog.isShowing()) {
                    loadingDialog.stopAndDismiss();
                } else {
                    finish();
                }
                consumed = super.onKeyDown(keyCode, event);
            }
        } else {
            // Any other key is reported handled, so it is not passed to super.
            consumed = true;
        }
        return consumed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Only results with code 0, which equals Activity.RESULT_CANCELED, and with non-null
            // data are processed.
            if (resultCode == 0) {
                if (requestCode == 0) {
                    List<CosmeticsMapEntity> newCosmetics = (List<CosmeticsMapEntity>) data.getSerializableExtra(ColorTryConstants.choiceListKey);
                    if (newCosmetics != null && newCosmetics.size() > 0) {
                        if (isDefaultList) {
                            isDefaultList = false;
                        }
                        // Checks whether the currently selected shade, matched by Id, is still in
                        // the returned list.
                        boolean found = false;
                        for (CosmeticsMapEntity entity : newCosmetics) {
                            if (selectedCosmetic != null && selectedCosmetic.Id != null && selectedCosmetic.Id.equals(entity.Id)) {
                                found = true;
                                break;
                            }
                        }
                        // List.equals compares elements pairwise in order, so the same shades in a
                        // different order still count as a change.
                        boolean needUpdate = !newCosmetics.equals(cosmeticsList);
                        cosmeticsList = newCosmetics;
                        if (needUpdate) {
                            // 原选中项不在新列表中时选择第一项
                            if (!found) {
                                // Safe to index 0 because the size was checked above.
                                cosmeticsList.get(0).isChecked = true;
                                selectedCosmetic = cosmeticsList.get(0);
                                updateBrandInfo();
                            }
                            choiceColorAdapter.setColors(cosmeticsList);
                        }
                    }
                } else if (requestCode == 1) {
                    changeCamera.setImageResource(R.mipmap.icon_camera);
                    brandNameTitle.setText("照片试色");
                    layoutStaticAvatar.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.GONE);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 种草单添加动画处理
     */
    public void animateColorToCart(CircleImageView imageView) {
        // All three positions are window coordinates; the y values are made relative to
        // trytoMakeupLayout by subtracting its top.
        int[] parentLocation = new int[2];
        trytoMakeupLayout.getLocationInWindow(parentLocation);
        int[] startLocation = new int[2];
        imageView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        addToGrasslist.getLocationInWindow(endLocation);

        ImageView flyImg = new ImageView(this);
        flyImg.setImageResource(R.mipmap.icon_cosmetic_order);
        // The flying icon is 150 by 150 raw pixels, not density-scaled.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(150, 150);
        trytoMakeupLayout.addView(flyImg, lp);

        // Starts from the center of the tapped image; the width and height halves use integer
        // division.
        float startX = startLocation[0] + imageView.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + imageView.getHeight() / 2;

        float toX = endLocation[0];
        float toY = endLocation[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint at the start height, so the icon arcs
        // sideways before dropping to the target.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // 用于计算贝塞尔曲线的长度和中间点坐标
        pathMeasure = new PathMeasure(path, false);

        // Animates the distance along the curve from 0 to its full length over 400 ms at constant
        // speed.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(400);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new FlyPathUpdateListener(this, flyImg));
        valueAnimator.start();
        // 动画结束后的处理
        valueAnimator.addListener(new RemoveViewAnimatorListener(this, flyImg));

    }


    @Override
    protected void onDestroy() {
        if (cosmeticsList != null) {
            cosmeticsList.clear();
        }
        // Drops pending handler messages so none updates the views after destruction.
        callbackHandler.removeCallbacksAndMessages(null);
        // Recycles the photo if it is still reachable and not already recycled, then clears the
        // reference.
        if (bitmapRef != null) {
            Bitmap bitmap = bitmapRef.get();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapRef = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the photo picker in static mode with source type 0; request code 1 selects the photo
     * branch in onActivityResult.
     */
    @PermissionGrant(PERMISSION_REQUEST_CODE)
    public void onStoragePermissionGranted() {
        Intent intent = new Intent(context, PhotoAssetsActivity.class);
        intent.putExtra(ColorTryConstants.isStaticKey, true);
        intent.putExtra(ColorTryConstants.cometypeKey, 0);
        startActivityForResult(intent, 1);
    }

    @PermissionDenied(PERMISSION_REQUEST_CODE)
    public void onStoragePermissionDenied() {
        ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相册权限");
    }

    /**
     * MPermissions needs this forwarding to call the annotated grant and deny methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
