/*
 * Shows a user's avatar at full screen height and, in edit mode, lets the user replace it by
 * taking a photo or picking one from the gallery, cropping it square and uploading it with the
 * stored profile. Control runs through activity results: camera is request 0, gallery is request
 * 1, and both lead to startCrop, whose result (2 for camera, 3 for gallery) is shown and passed to
 * uploadAvatar. UpdateResponseCallback caches the returned profile, returns it to the caller and
 * finishes. cameraUri, fileName and avatarFile carry state between these steps.
 */
package com.selderia.colortry.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.selderia.colortry.R;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.UserInfoUpdateEvent;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.UpdateInfoRequest;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.MenuDialog;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class UpdataAvatarActivity extends Activity implements View.OnClickListener {

    @InjectView(R.id.updata_avatar)
    ImageView updataAvatar;

    @InjectView(R.id.updata_makesure_bt)
    TextView updataMakesureBt;
    @InjectView(R.id.updata_cancel_bt)
    TextView updataCancelBt;

    /**
     * Checked before AvatarApplyRunnable is started and recycled in onDestroy; this class never
     * assigns it itself.
     */
    Bitmap bitmap;

    /**
     * Request codes 1 and 2 must match the cases in UpdataAvatarActivity$$PermissionProxy and the
     * grant and denied annotations below.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 1;

    private static final int PERMISSION_GALLERY_REQUEST = 2;

    /**
     * Set to this in onCreate and used for toasts, the screen height, and by AvatarMessageHandler.
     */
    Context context;

    private String imgUrl;

    /**
     * A value above 0 means edit mode: the button reads 更换, the profile is loaded, and confirm
     * opens the photo chooser. A value of 0, or a missing extra, means save mode.
     */
    public static final String EXTRA_EDIT_TYPE = "to_edit_type";
    private int editType;

    /**
     * Set in openCamera and reused as the crop input and output and as the upload path, so request
     * 2 depends on openCamera having run in this instance.
     */
    private Uri cameraUri;// 调用照相机返回图片文件

    private Uri tempUri;

    private File avatarFile; // 头像文件

    private String cachedPath;

    //拍照返回的路径
    private String tempPath;

    //拍照临时文件的uri
    private static String TAKE_TEMP_URI_STRING = "file:///" + ImageUtil.IMAGE_CACHE_DIR + "/" + "takeTemp.jpg";

    // 相册选择的头像名称
    private String fileName = "";

    /**
     * Loaded from KVDao only in edit mode; uploadAvatar returns early while it is null, so save
     * mode never uploads.
     */
    private UserInfoEntry userInfo;

    /**
     * Shown by uploadAvatar and hidden by UpdateResponseCallback when a response arrives.
     */
    CircleProgressBar progressBar;


    /**
     * Created during construction, so it is bound to the main thread's Looper; it receives the
     * what 0 message from saveBitmapToGallery.
     */
    private Handler handler = new AvatarMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_avatar);
        // Fills the three view fields and attaches the click listeners, which requires the layout
        // set just above.
        Views.inject(this);

        tempUri = Uri.parse(TAKE_TEMP_URI_STRING);
        // Defaults to 0, save mode, when the extra is absent.
        editType = getIntent().getIntExtra(EXTRA_EDIT_TYPE, 0);
        imgUrl = getIntent().getStringExtra("imgUrl");
        context = this;
        // For example, editType 1 shows 更换 and editType 0 shows 保存.
        updataMakesureBt.setText(editType > 0 ? "更换" : "保存");

        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        progressBar.setShowArrow(false);
        progressBar.setCircleBackgroundEnabled(false);
        // Must come after the context assignment, because loadAvatar reads context for the screen
        // height.
        loadAvatar();

        if (editType > 0) {
            userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
        }

    }

    //加载头像
    private void loadAvatar() {
        // Without an image URL, no layout change or image load happens.
        if (TextUtils.isEmpty(imgUrl)) return;

        // Transparent images keep the view blank while loading, for an empty URI and when loading
        // fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.color.transparent)
                // resource or drawable
                .showImageForEmptyUri(R.color.transparent)
                // resource or drawable
                .showImageOnFail(R.color.transparent) // resource or drawable
                .build();

        // The cast requires the image's parent to be a RelativeLayout; only the height changes, to
        // the full screen height, while the width stays as laid out.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) updataAvatar.getLayoutParams();
        params.height = ScreenUtil.getScreenHeight(context);
        updataAvatar.setLayoutParams(params);

        // AvatarImageListener receives the loading events for this display call.
        ImageLoader.getInstance().displayImage(imgUrl, updataAvatar, options, new AvatarImageListener(this));
    }


    @Override
    @OnClick({R.id.back_img_cancel, R.id.updata_makesure_bt, R.id.updata_cancel_bt})
    public void onClick(View view) {

        // In edit mode, confirm opens the chooser; in save mode it starts AvatarApplyRunnable on a
        // new thread only when bitmap is non-null. Cancel and back both just finish.
        switch (view.getId()) {
            case R.id.updata_makesure_bt:
                if (editType > 0) {
                    showPhotoChooser();
                } else if (bitmap != null) {
                    new Thread(new AvatarApplyRunnable(this)).start();
                }
                break;
            case R.id.updata_cancel_bt:
            case R.id.back_img_cancel:
                finish();
                break;
        }
    }

    private void showPhotoChooser() {
        // AvatarPermissionHandler handles the item the user picks from this menu.
        final String[] menuItems = getResources().getStringArray(R.array.take_photo_item);
        MenuDialog.showMenuDialog(this, getString(R.string.take_photo_title), menuItems, null, new AvatarPermissionHandler(this));
    }

    // 打开拍照
    private void openCamera() {

        // The photo goes to temp.jpg under the app's external Pictures directory, so storage must
        // be mounted; otherwise only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String pictureUrl = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File fp;
            fp = new File(pictureUrl, "/temp.jpg");
            tempPath = fp.getAbsolutePath();
            cameraUri = Uri.fromFile(fp);
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The result arrives in onActivityResult as request 0, which crops cameraUri in place.
            startActivityForResult(intent1, 0);
        } else {
            Toast.makeText(UpdataAvatarActivity.this, "内存卡不存在！", Toast.LENGTH_LONG).show();
        }
    }

    // 打开相册
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The result arrives in onActivityResult as request 1.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result skips every step, so nothing is cropped or uploaded.
        if (resultCode == RESULT_OK) {

            if (requestCode == 0) { //拍照
                //裁剪图片
                startCrop(cameraUri, "0");
            }

            // The picked image's file path is looked up through the media store; a missing cursor,
            // an empty result or a null path means no crop is started.
            if (requestCode == 1) { //相册选取

                Uri originalUri = data.getData(); // 获得图片的uri

                String[] proj = {MediaStore.Images.Media.DATA};
                // 查询图片在媒体库中的路径
                Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                if (cursor != null && cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex(proj[0])) != null) {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                    cursor.moveToFirst();
                    // 最后根据索引值获取图片路径
                    String path = cursor.getString(column_index);

                    // 获得相册选择图片名称
                    fileName = path.substring(path.lastIndexOf("/") + 1, path.length());

                    // fileName, for example a.jpg for /sdcard/DCIM/a.jpg, names both this cached
                    // JPEG copy and the crop output under IMAGE_CACHE_DIR.
                    Bitmap bitmap = ImageUtil.decodeFileScaledByHeight(path, 100);

                    ImageUtil.saveBitmapAsJpeg(bitmap, ImageUtil.IMAGE_CACHE_DIR + fileName); //把选取的图片压缩到cache

                    //裁剪图片
                    startCrop(data.getData(), "1");
                }
            }


            // Request 3 is the gallery crop result; the cropped file in the cache under fileName
            // is shown and becomes the upload file.
            if (requestCode == 3) {

                avatarFile = new File(ImageUtil.IMAGE_CACHE_DIR + fileName);
                Bitmap bitmap = ImageUtil.decodeFile(ImageUtil.IMAGE_CACHE_DIR + fileName);
                updataAvatar.setImageBitmap(bitmap);

                uploadAvatar();
            }

        }

        // Request 2 is the camera crop result; the crop wrote back over the camera file, so that
        // same path is shown and uploaded.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            avatarFile = new File(cameraUri.getPath());
            Bitmap bitmap = ImageUtil.decodeFile(cameraUri.getPath());
            updataAvatar.setImageBitmap(bitmap);

            uploadAvatar();
        }

    }


    private void uploadAvatar() {

        // Only edit mode loads userInfo, so in any other mode nothing is sent.
        if (userInfo == null) return;
        String nickname = userInfo.nickname;
        int gender = userInfo.gender;
        // A null birthday is sent as "0", and gender and birthday both go as strings.
        long birthday = 0;

        if (userInfo.birthday != null) {
            birthday = userInfo.birthday;
        }

        // The bar stays visible until UpdateResponseCallback hides it.
        progressBar.setVisibility(View.VISIBLE);
        UpdateInfoRequest request = new UpdateInfoRequest(nickname, String.valueOf(birthday), String.valueOf(gender), userInfo.intro, avatarFile);
        RequestManager.getInstance(this).sendRequest(request, new UpdateResponseCallback(this));
    }


    /**
     * The tag picks both the output file and the request code: "0" crops in place and returns as
     * 2, any other tag writes to the cache under fileName and returns as 3.
     */
    private void startCrop(Uri uri, String tag) {
        Intent intent = new Intent();
        //开启系统自带的剪切图片
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);

        //拍照返回的图片直接输出到原文件，相册选取的输出到缓存目录
        if (tag.equals("0")) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file:///" + ImageUtil.IMAGE_CACHE_DIR + fileName));
        }

        intent.putExtra("crop", true);
        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        // The cropped image is then read back from the EXTRA_OUTPUT file in onActivityResult, not
        // from the returned intent.
        intent.putExtra("return-data", false);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, tag.equals("0") ? 2 : 3);
    }

    /**
     * Holds the activity through a WeakReference, so the result is dropped once the activity has
     * been collected.
     */
    private static class UpdateResponseCallback implements ResponseCallback {

        WeakReference<UpdataAvatarActivity> activityRef;

        public UpdateResponseCallback(UpdataAvatarActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResponse(ApiRequest ar, Object o, NetError error) {
            // The Boolean cast and the later unboxing require a non-null response object.
            onUpdateResult(ar, (Boolean) o, error);
        }

        public void onUpdateResult(ApiRequest ar, Boolean status, NetError error) {

            UpdataAvatarActivity activity = activityRef.get();
            if (activity != null) {

                if (status) {
                    ToastUtils.showTextToast(activity, "修改成功");
                    //更新缓存
                    UserInfoEntry userInfoEntry = (UserInfoEntry) ar.getData();
                    // Only with returned profile data does it cache the data, return mName,
                    // mPortrait and mSex to the caller, and finish; on any success the update
                    // event is still posted.
                    if (userInfoEntry != null) {
                        KVDao.doSetValue("COLORUSERINFOENTITY", userInfoEntry, "KVDAOID");

                        //返回更新的个人信息
                        Intent back = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("mName", userInfoEntry.nickname);
                        bundle.putString("mPortrait", userInfoEntry.avatar);
                        bundle.putInt("mSex", userInfoEntry.gender);
                        back.putExtras(bundle);
                        activity.setResult(RESULT_OK, back);

                        activity.finish();
                    }
                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                } else {
                    ToastUtils.showVolleyErrorToast(activity, error);
                }
                // Hidden after both success and failure.
                activity.progressBar.setVisibility(View.GONE); // 隐藏进度条
            }
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG named after the current milliseconds, for example
     * 12345.jpg, into an image folder on external storage. It then adds the file to the media
     * store, asks the media scanner to index it, and sends what 0 so the handler shows a saved
     * toast.
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap) {
        //创建目录
        File pictureDir = new File(Environment.getExternalStorageDirectory(), "image");
        if (!pictureDir.exists()) {
            // mkdir creates only this one level, under the external storage root.
            pictureDir.mkdir();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(pictureDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A null bitmap still leaves an empty file behind, and that file is still added and
            // scanned.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed even when writing failed, so the file handle is
            // released.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 更新到相册
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 广播通知媒体库扫描新图片
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

        Message message = Message.obtain();
        message.obj = message;
        message.what = 0;
        handler.sendMessage(message);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixels if one was set; it must not be drawn after this.
        if (bitmap != null) {
            bitmap.recycle();
        }
        System.gc();
    }


    /**
     * UpdataAvatarActivity$$PermissionProxy reaches these four methods by the request codes 1 and
     * 2 given in the annotations.
     */
    @PermissionGrant(PERMISSION_CAMERA_REQUEST)
    public void onCameraPermissionGranted() {
        openCamera();
    }

    @PermissionDenied(PERMISSION_CAMERA_REQUEST)
    public void onCameraPermissionDenied() {
        ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取相机权限");
    }


    @PermissionGrant(PERMISSION_GALLERY_REQUEST)
    public void onGalleryPermissionGranted() {
        openGallery();
    }

    @PermissionDenied(PERMISSION_GALLERY_REQUEST)
    public void onGalleryPermissionDenied() {
        ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to MPermissions first, which dispatches them to the annotated grant or
        // denied methods.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
