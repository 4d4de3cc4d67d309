/*
 * Shows a single picked bitmap full screen and hands it to one of two callbacks from the intent.
 * The caller sets the static sharedBitmap before launch; onCreate takes it and clears the field,
 * and finishes with result 11 if there was none. initViews looks up the views only while cropViews
 * is null, and onPause clears cropViews, so each onResume looks them up again and shows the
 * bitmap. Taps on pick or the picture call the crop or album callback. Cancel, back and the Back
 * key finish with 11. Results from started activities are mapped onto this activity's result, and
 * onDestroy recycles the bitmap.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 功能：图片裁剪显示，实现裁剪全面显示
 */
public class MCropImageFullActivity extends Activity implements View.OnClickListener{

	/**
	 * Holds the bitmap only between the caller setting it and onCreate reading it.
	 */
	static Bitmap sharedBitmap;

	/**
	 * Read only by onDestroy to recycle the bitmap, while the strong bitmap field keeps it alive
	 * during the activity.
	 */
	private WeakReference<Bitmap> bitmapRef;
	private Dialog dialog;

	private String words;
	private boolean isOpenEye;
	private ImagePickerCallback cropListener;
	private ImagePickerCallback albumListener;

	public TextView titleView;
	private boolean enabled = false;
	public boolean cropEnabled = true;
	private Bitmap bitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_crop_full);	
		initViews();
		findViewById(R.id.back_img_cancel).setOnClickListener(this);

		Intent intent = getIntent();
		isOpenEye = intent.getBooleanExtra("isOpenEye",true);
		words = intent.getStringExtra("words");
		cropListener =(ImagePickerCallback) getIntent().getSerializableExtra("cropConListener");
		albumListener = (ImagePickerCallback) getIntent().getSerializableExtra("clickAlbumListener");
		// Clearing the static after copying means a later launch that sets no new bitmap finds
		// null and finishes, instead of showing this one again.
		bitmap = sharedBitmap;
		sharedBitmap = null;
		if(bitmap == null){
			setResult(11);
			finish();
		} else {
			bitmapRef = new WeakReference<Bitmap>(bitmap);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 0 and RESULT_OK both become 0, 11 passes through and 7 becomes 17, and each of
		// these finishes the activity; any other code leaves it open.
		if(resultCode == 0){
			setResult(0);
			finish();
		}else if (Activity.RESULT_OK == resultCode){
			setResult(0);
			finish();
		}else if(11 == resultCode){
			setResult(11);
			finish();
		}else if(7 == resultCode){
			setResult(17);
			finish();
		}
    }

	@Override
	protected void onDestroy() {
		// The isRecycled check avoids recycling a bitmap a second time.
		if (bitmapRef != null) {
			Bitmap b = bitmapRef.get();
			if (b != null && !b.isRecycled()) b.recycle();
			bitmapRef = null;
		}

		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Needed because onPause nulled cropViews; otherwise initViews would keep the null holder
		// and onResume would fail.
		initViews();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		initViews();
		// Runs after onCreate and after every return to the screen, so the image is set here
		// rather than in onCreate.
		cropViews.cropLine.setImageBitmap(bitmap);
	}
	
	
	protected void initViews() {
		if (cropViews==null) {

			cropViews = new CropViews();
			
			cropViews.cropLine = (ImageView)this.findViewById(R.id.myCropLine);
			cropViews.picImage = (ImageView)findViewById(R.id.image_pic);
			cropViews.picImage.setOnClickListener(this);
			cropViews.cancelView = (ImageView) findViewById(R.id.picture_crop_cancel);
			cropViews.cancelView.setOnClickListener(this);
			cropViews.pickView = (ImageView)findViewById(R.id.picture_crop_pick);
			cropViews.pickView.setOnClickListener(this);

		}
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onPause() {
		new Timer();
		super.onPause();
		// Forces the next onResume to look up all views again through initViews.
		cropViews = null;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * 加载图片：先按采样率解码文件，再尝试生成压缩图片
	 * @return 压缩图片，失败时为采样解码的图片
	 */
    protected Bitmap loadBitmap(String url) {
    	Bitmap bitmap = null;
		try{
			//--------1.加载文件--------//
			Uri cropfile = Uri.parse(url);
			// A value with no scheme is taken as a plain file path and wrapped as a file URI so
			// the content resolver can open it.
			if (cropfile.getScheme() == null) cropfile = Uri.fromFile(new File(url));
			InputStream is = getContentResolver().openInputStream(cropfile);
			BitmapFactory.Options opts=new BitmapFactory.Options();
			// This pass only fills outWidth and outHeight without allocating pixels, so a sample
			// size can be picked before the real decode.
			opts.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(url, opts);
			// An inSampleSize of 4, for example, keeps every fourth pixel in each direction, or
			// one sixteenth of the memory.
			opts.inSampleSize= com.selderia.colortry.util.ImageUtil.computeSampleSizePow2(opts, -1, 128*128);  //图片缩小内存占用优化
			opts.inJustDecodeBounds=false;
			
			try{
				// If this decode fails, bitmap stays null and only the compressed image below can
				// supply a result.
				bitmap=BitmapFactory.decodeFile(url, opts);  //缩小后的 bitmap
			}catch(Exception e){}
			
			//--------2.创建压缩图片--------//
			try {
				//------2.1 获取加载显示屏--------//
				WindowManager wmManager = this.getWindowManager();
				int imageWidth = wmManager.getDefaultDisplay().getWidth();
				int imageHeigh =wmManager.getDefaultDisplay().getHeight();
				float screenhigh=imageHeigh/imageWidth;
				//------2.2 ImageCompressor.compressBitmap 图片优化
				Bitmap bitmap_=null;
				try{
					// Decodes the stream opened above at full size, separately from the sampled
					// file decode, then compresses it within 1080 wide and the screen height.
					Bitmap photo = BitmapFactory.decodeStream(is);
					bitmap_=com.selderia.colortry.camera.ImageCompressor.compressBitmap(photo,Bitmap.CompressFormat.JPEG,1080,imageHeigh);
				}catch(Exception e){}
				//-------3.关闭文件--------//
				if(is!=null) is.close();
				// The compressed image wins when it exists, and otherwise the sampled decode is
				// returned.
				if (bitmap_!=null){
					bitmap=bitmap_;
				}
			} catch (Exception e) {
			}
			
		} catch (Exception e2) {
			// A failure while opening the stream returns whatever was decoded so far, which can be
			// null.
			return bitmap;
		}
		return bitmap;
	}
	
	protected class CropViews {
		ImageView cropLine;
		ImageView cancelView;
		ImageView picImage;
		ImageView pickView;
	}
	
	protected CropViews cropViews;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.picture_crop_pick:
				Bitmap CropedBitmap = bitmap;
				if(cropListener != null){
					// The listener is cleared after one call, so repeated taps deliver the bitmap
					// only once.
					cropListener.onImagePicked(this, CropedBitmap, isOpenEye,words);
					cropListener = null;
				}
				break;
			case R.id.image_pic:
                if(albumListener != null){
                    // The null bitmap and null words are what this call sends instead of the crop
                    // data.
                    albumListener.onImagePicked(this, null, isOpenEye, null);
                    albumListener = null;
                }
				break;
			case R.id.picture_crop_cancel:
				setResult(11);
				finish();
				// Called after finish so this exit uses these animations.
				overridePendingTransition(R.anim.right_out_activity,R.anim.left_in_activity);
				break;
			case R.id.back_img_cancel:
				setResult(11);
				finish();
				overridePendingTransition(R.anim.right_out_activity,R.anim.left_in_activity);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of Back finishes with 11, and the key still goes on to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			setResult(11);
			finish();
			overridePendingTransition(R.anim.right_out_activity,R.anim.left_in_activity);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Square bound used by saveTempImage, and subclasses can override it.
	 */
	protected int getTargetSize() {
		return 1080;
	}

	protected String saveTempImage(Bitmap bitmap) {

		int targetsize = getTargetSize();

		// The copy is encoded as PNG within targetsize on both sides and saved through
		// ImageCompressor. The returned URI is turned into a file path, and the copy is recycled
		// once saved.
		Bitmap compressedBitmap = com.selderia.colortry.camera.ImageCompressor
				.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, targetsize, targetsize);
		Uri uri = com.selderia.colortry.camera.ImageCompressor.saveToUri(this, compressedBitmap);
		String fileName =  com.selderia.colortry.util.FileUtils.getPathFromUri(this, uri);

		compressedBitmap.recycle();

		return fileName;

	}


}
