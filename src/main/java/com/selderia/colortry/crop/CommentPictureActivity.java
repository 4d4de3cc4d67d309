/*
 * Shows a picked or captured photo in a zoomable view and lets the user pick again from the
 * gallery or retake it with the camera. onCreate reads the picture URI and channel from the
 * launching intent. showPicture swaps a fresh ZoomImageView holding the decoded bitmap into the
 * canvas. onActivityResult passes back the new URI for request code 1 (gallery) or 0 (camera).
 * Only the last bitmap is kept, through a weak reference, and it is recycled in onDestroy.
 */
package com.selderia.colortry.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selderia.colortry.R;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.ImageUtil;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 用于处理评论时选图、拍照，进行编辑的Activity。
 * 用户选图或拍照拖动和缩放照片。
 */
public class CommentPictureActivity
  extends Activity
  implements View.OnClickListener {
  private LinearLayout pictureLine;//用于显示照片的画布
  private ZoomImageView pictureView;//用于缩放的照片
  private TextView selectText;//重选或者重拍文字
  private TextView useText;//确定按钮
  private WeakReference<CommentPictureActivity> selfRef = new WeakReference<CommentPictureActivity>(this);//WeakReference对象
  /**
   * Refers to the last bitmap that was shown; it is used only to recycle that bitmap in onDestroy,
   * and the reference can already be cleared by then.
   */
  private WeakReference<Bitmap> bitmapRef;//WeakReference对象
  private Uri pictureUri;//Uri对象
  private String tempPath; //图片路径
  /**
   * Only the value "camera" makes the button read 重拍 and launch the camera; any other value gives
   * 重选 and the gallery.
   */
  private String useChannel;//每次进入时的渠道（相册/拍照/重选/重拍）

  /**
   * 重写onCreate
   *
   * @param savedInstanceState Bundle数据对象
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment_picture);
    initViews();
    bindListeners();
  }

  /**
   * 绑定监听器
   */
  private void bindListeners() {
    selectText.setOnClickListener(this);
    useText.setOnClickListener(this);
  }

  /**
   * 初始化视图
   */
  private void initViews() {

    pictureLine = (LinearLayout) findViewById(R.id.picture_line);
    selectText = (TextView) findViewById(R.id.picture_select_tx);
    useText = (TextView) findViewById(R.id.picture_use_tx);
    Intent instance = getIntent();
    if (instance != null) {
      // The picture is shown before the channel is read. If decoding fails, finish() is requested,
      // but the rest of initViews still runs.
      pictureUri = (Uri) instance.getParcelableExtra("mPictureUri");//获取Uri
      showPicture(pictureUri); //处理图片
      useChannel = instance.getStringExtra("useChannel"); //记录渠道
      // useChannel must be present in the intent, because equals is called on it directly.
      if (useChannel.equals("camera")) {
        selectText.setText("重拍"); //设置重拍文字
      } else {
        selectText.setText("重选"); //设置重选文字
      }
    }
  }


  /**
   * 显示图片
   */
  private void showPicture(Uri uri) {
    // Clearing first keeps at most one ZoomImageView in the canvas across repeated picks.
    if (pictureLine.getChildCount() > 0) {
      pictureLine.removeAllViews();//先清空画布
    }
    pictureView = new ZoomImageView(this, null);//创建新的可缩放图片
    RelativeLayout.LayoutParams layoutParams =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);//创建参数对象
    pictureView.setLayoutParams(layoutParams);//设置参数对象
    pictureLine.addView(pictureView);//添加进画布
    Bitmap bitmap = ImageUtil.loadOrientedBitmap(this, FileUtils.getPathFromUri(this, uri));
    if (bitmap == null) {
      // A path that does not decode closes the page instead of showing an empty view.
      finish();
    } else {
      bitmapRef = new WeakReference<Bitmap>(bitmap);
      BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);//生成新的Drable
      pictureView.setImageDrawable(bitmapDrawable);//设置为要显示的图片
      pictureView.postInvalidate();//重绘
    }
  }

  /**
   * 重写onClick
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.picture_select_tx:
        // The branch is chosen from the button text set in initViews, so the label and the action
        // always match.
        if (selectText.getText().equals("重选")) {
          pictureView.setImageDrawable(null);

          Intent intent = new Intent(Intent.ACTION_PICK, null);
          intent.setType("image/*");
          // Request code 1 is matched in onActivityResult, which reads the gallery's URI from the
          // returned data.
          startActivityForResult(intent, 1);
        } else {
          launchCamera();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 打开相机
   */
  private void launchCamera() {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      String dirPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
      // A fixed file name means every capture overwrites the same temp.jpg.
      File macImageFile = new File(dirPath, File.separator + "temp.jpg");
      tempPath = macImageFile.getAbsolutePath();
      // The URI is kept in the field because the camera writes to EXTRA_OUTPUT and returns no URI;
      // request code 0 reuses this field.
      pictureUri = Uri.fromFile(macImageFile);
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
      startActivityForResult(intent, 0);
    } else {
      Toast.makeText(this, "内存卡不存在！", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * 处理返回信息
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored and leave the current state as it is.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1) {
        if (data != null) {
          try {
            pictureUri = data.getData();
            showPicture(pictureUri);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else if (requestCode == 0) {
        showPicture(pictureUri);
      }
    }
  }

  /**
   * 重写onDestroy，回收bitmap
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (bitmapRef != null) {
      Bitmap bitmap = bitmapRef.get();
      if (bitmap != null && !bitmap.isRecycled()) {
        // Skipping already recycled bitmaps avoids calling recycle twice.
        bitmap.recycle();
      }
      bitmapRef = null;
    }
  }
}
