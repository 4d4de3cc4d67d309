/*
 * Lets the user crop a photo. onCreate decodes the path from the imageUrl extra with its
 * orientation applied and wraps it in a CropImageLayout, a zoomable image under a square border,
 * which goes into the holder's container. The pick button shows a loading dialog with a rotating
 * image, and that animation's events go to RotateAnimationListener; cancel closes the page.
 * saveCroppedImage scales a bitmap to a getOutputSize square and stores it, and finishWithResult
 * dismisses the dialog and leaves. The decoded bitmap is held weakly and recycled in onDestroy.
 */
package com.selderia.colortry.crop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.camera.ImageCompressor;
import com.selderia.colortry.util.ActivityStack;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.ImageUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Timer;

public class CropImageActivity
  extends Activity
  implements View.OnClickListener {
  private String imageUrl; //传入的图片路径
  private Dialog loadingDialog;
  /**
   * Built once by initOverlay and reused afterwards, so view lookups and click bindings happen
   * only once.
   */
  protected CropViewHolder overlayHolder; //overlay的holder
  private WeakReference<Bitmap> bitmapRef;//用于保持bitmap的弱引用
  boolean busy = false; //点击加载开关
  //是识别还是上传
  public boolean isRecognizing = true;
  public TextView loadingText;
  /**
   * Defaults to true when the intent lacks the isOpenEye extra.
   */
  private boolean openEye = false; //传递而来的isOpenEye标记

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityStack.getInstance().pushActivity(this);
    setContentView(R.layout.activity_picture_crop);
    // The holder must exist before decoding, because the crop layout is added to its lineLayout.
    initOverlay();
    Intent intent = getIntent();
    if (intent != null) {
      imageUrl = intent.getStringExtra("imageUrl");
      openEye = intent.getBooleanExtra("isOpenEye", true);
    }
    // Without an imageUrl the page shows no crop layout at all.
    if (imageUrl != null) {
      Bitmap decodedBitmap = ImageUtil.loadOrientedBitmap(this, imageUrl);
      if (decodedBitmap == null) {
        finish();
      } else {
        bitmapRef = new WeakReference<Bitmap>(decodedBitmap);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), decodedBitmap);//对Bitmap拓展封装
        overlayHolder.cropLayout = new CropImageLayout(this, bitmapDrawable);
        overlayHolder.lineLayout.addView(overlayHolder.cropLayout);
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Recycles before super.onDestroy; already recycled bitmaps are skipped.
    if (bitmapRef != null) {
      Bitmap bitmap = bitmapRef.get();
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      bitmapRef = null;
    }
    super.onDestroy();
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
    // Repeat calls are no-ops thanks to the null check in initOverlay, so the listeners are not
    // bound twice.
    initOverlay();
  }

  @Override
  protected void onResume() {
    super.onResume();
    initOverlay();
  }

  /**
   * 初始化OverLay
   */
  protected void initOverlay() {
    if (overlayHolder == null) {
      overlayHolder = new CropViewHolder();
      overlayHolder.lineLayout = (LinearLayout) findViewById(R.id.myCropLine);
      overlayHolder.cancelView = (TextView) findViewById(R.id.picture_crop_cancel);//取消按钮
      overlayHolder.cancelView.setOnClickListener(this);
      overlayHolder.pickView = (TextView) findViewById(R.id.picture_crop_pick);//选择按钮
      overlayHolder.pickView.setOnClickListener(this);
    }
  }

  /**
   * 重写onWindowFocusChanged
   *
   * @param hasFocus 是否聚焦
   */
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  /**
   * 重写onSaveInstanceState
   *
   * @param outState Bundle数据对象
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onPause() {
    Timer timer = new Timer();
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * 解码图片路径得到bitmap，优先返回按屏幕比例压缩后的图片
   */
  protected Bitmap decodeBitmap(String imagePath) {
    //设置变量
    Bitmap decodedBitmap = null;
    Bitmap fileBitmap = null;
    InputStream inputStream;
    BitmapFactory.Options options;
    try {
      Uri mUri = Uri.parse(imagePath);
      // A plain file path has no scheme, so it is turned into a file URI for the content resolver;
      // content URIs pass through unchanged.
      if (mUri.getScheme() == null) {
        mUri = Uri.fromFile(new File(imagePath));
      }
      inputStream = getContentResolver().openInputStream(mUri);
      options = new BitmapFactory.Options();
      // The bounds-only pass fills outWidth and outHeight without allocating pixels;
      // computeSampleSizePow2 then picks inSampleSize from them.
      options.inJustDecodeBounds = true;//这里先认为只解析图片边沿数据，降低内存消耗
      BitmapFactory.decodeFile(imagePath, options);
      options.inSampleSize = ImageUtil.computeSampleSizePow2(options, -1, 16384);
      options.inJustDecodeBounds = false;
    } catch(Exception e) {
      return decodedBitmap;
    }
    try {
      // A failed sampled decode just leaves fileBitmap null.
      fileBitmap = BitmapFactory.decodeFile(imagePath, options);
    } catch(Exception e) {}
    try {
      WindowManager wm = this.getWindowManager();
      int screenWidth = wm.getDefaultDisplay().getWidth();
      int screenHeight = wm.getDefaultDisplay().getHeight();
      Log.e("TAG", "屏幕宽度：" +  screenWidth + "屏幕高度：" + screenHeight);
      // Example: a 1080x1920 screen gives a ratio of about 1.78, so the target is 1080 by 607.
      float screenratio = (float) screenHeight / screenWidth;
      try {
        // This decodes the whole stream without the sample size set above.
        Bitmap org = BitmapFactory.decodeStream(inputStream);
        decodedBitmap = ImageCompressor.compressBitmap(org, Bitmap.CompressFormat.JPEG, 1080, (int) (1080 / screenratio));
      } catch(Exception e) {}
      Log.e("TAG", "" + (int) (1080 / screenratio));
      if (inputStream != null) {
        inputStream.close();
      }
      // The compressed bitmap is preferred; otherwise the sampled file bitmap, possibly null, is
      // returned.
      if (decodedBitmap != null) {
        return decodedBitmap;
      }
    } catch(Exception e) {
      return fileBitmap;
    }
    return fileBitmap;
  }

  /**
   * 实现onClick响应
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.picture_crop_pick:
        View childLayout = LayoutInflater.from(this).inflate(R.layout.picture_loading, null);
        loadingText = (TextView) childLayout.findViewById(R.id.text_loading);
        if (isRecognizing) {
          loadingText.setText("正在五官识别的路上，请耐心等待…");
        } else {
          loadingText.setText("正在上传，请耐心等待…");
        }
        ImageView imgView = (ImageView) childLayout.findViewById(R.id.myprogressbar);
        loadingDialog = DialogUtils.createDialog(this, childLayout, Gravity.CENTER, 160, 0);
        loadingDialog.show();
        // This constructor rotates from 0 to 360 degrees about the view's top-left corner, with a
        // duration of 1 ms.
        RotateAnimation loadingAnimation = new RotateAnimation(0, +360);
        loadingAnimation.setDuration(1);
        imgView.setAnimation(loadingAnimation);
        // The listener gets this activity, so it can reach the dialog, loadingText and the crop
        // layout.
        loadingAnimation.setAnimationListener(new RotateAnimationListener(CropImageActivity.this));
        break;
      case R.id.picture_crop_cancel:
        finish();
        overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
        break;
      default:
        break;
    }
  }

  protected int getOutputSize() {
    // Sets the side length in pixels of the square that saveCroppedImage writes.
    return 1080;
  }

  /**
   * 缩放并保存bitmap，返回保存后的文件路径
   */
  protected String saveCroppedImage(Bitmap bitmap) {
    // With the default size, the bitmap is compressed to fit 1080 by 1080 as PNG.
    int size = getOutputSize();
    Bitmap resizedBitmap = ImageCompressor.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, size, size);
    String path = FileUtils.getPathFromUri(this, ImageCompressor.saveToUri(this, resizedBitmap));
    // The resized bitmap is recycled once its path is known, so it must not be used afterwards.
    resizedBitmap.recycle();
    return path;
  }

  /**
   * 关闭加载框并结束页面
   *
   * @param path 截取后保存的文件路径
   */
  protected void finishWithResult(String path) {
    // loadingDialog is created only in the pick branch of onClick, so this must run after a pick
    // tap.
    if (loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    finish();
    overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
  }

  /**
   * ViewHolder, 保持裁剪图片Activity的各个View
   */
  protected class CropViewHolder {
    /**
     * Created in onCreate once a bitmap decodes; it stays null otherwise.
     */
    CropImageLayout cropLayout;//处理Bitmap的自定义View
    LinearLayout lineLayout;//处理CropLayout的相框Layout
    TextView cancelView;//取消按钮
    TextView pickView;//选择按钮
  }
}
