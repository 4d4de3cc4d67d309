/*
 * Shows a bitmap handed over through the static pendingBitmap inside a CropImageLayout. onCreate
 * takes the bitmap and clears the slot; with no bitmap it finishes with result 11. The pick button
 * passes the cropped bitmap, the openEye flag and the words text to the callback from the intent,
 * at most once; cancel returns 11. The activity listens on EventBus for CloseActivityEvent to
 * finish, and onDestroy unregisters and recycles the bitmap if it is still reachable.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.camera.ImageCompressor;
import com.selderia.colortry.crop.CropImageLayout;
import com.selderia.colortry.event.CloseActivityEvent;
import com.selderia.colortry.util.ActivityStack;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.ImageUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Timer;

public class MCropImageActivity extends Activity implements View.OnClickListener {
	private boolean openEye;
	/**
	 * Weak, so the activity does not keep the bitmap alive on its own; onDestroy recycles whatever
	 * is still reachable through it.
	 */
	private WeakReference<Bitmap> bitmapRef;
	private String wordsText;
	private boolean finished = false;
	public TextView titleText;
	protected CropViews cropViews;
	/**
	 * Static hand-off slot; onCreate reads it and sets it to null, so each bitmap is consumed by
	 * only one crop screen.
	 */
	static Bitmap pendingBitmap;
	private Dialog loadingDialog ;
	private ImagePickerCallback  cropListener;
	public boolean cropEnabled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().pushActivity(this);
		setContentView(R.layout.activity_picture_crop);
		initViews();
		Intent inten = getIntent();
		// Registers onEventMainThread for CloseActivityEvent; the matching unregister happens in
		// onDestroy, including when onCreate finishes early.
		de.greenrobot.event.EventBus.getDefault().register(this);
		// Defaults to true when the extra is missing.
		openEye = inten.getBooleanExtra("isOpenEye", true);
		wordsText = inten.getStringExtra("words");
		cropListener = (ImagePickerCallback) getIntent().getSerializableExtra("cropConListener");
		Bitmap bitmap =  pendingBitmap;
		pendingBitmap = null;
		if (bitmap == null) {
			setResult(11);
			finish();
		} else {
			bitmapRef = new WeakReference<Bitmap>(bitmap);
			BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
					bitmap);
			cropViews.cropView = new CropImageLayout(this, bitmapDrawable);
			cropViews.cropLine.addView(cropViews.cropView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Child results are mapped: 0 and RESULT_OK both become RESULT_CANCELED, 11 stays 11, 7
		// becomes 17; any other code leaves this screen open.
		if (0 == resultCode) {
			setResult(RESULT_CANCELED);
			finish();
		}else if (RESULT_OK == resultCode) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (11 == resultCode) {
			setResult(11);
			finish();
		} else if (7 == resultCode) {
			setResult(17);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		
		if (bitmapRef != null) {
			final Bitmap bitmap = bitmapRef.get();
			// The isRecycled check avoids recycling a bitmap twice.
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
		this.initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.initViews();
	}

	protected void initViews() {

		// Called from onCreate, onRestart and onResume, but the null guard means the holder is
		// built and wired only once.
		if (this.cropViews == null) {
			
			this.cropViews = new CropViews();
			
			this.cropViews.cropLine = (LinearLayout) this.findViewById(R.id.myCropLine);
			this.cropViews.cancelButton = (TextView) this.findViewById(R.id.picture_crop_cancel);
			
			this.cropViews.cancelButton.setOnClickListener(this);
			
			this.cropViews.pickButton = (TextView) this.findViewById(R.id.picture_crop_pick);
			this.cropViews.pickButton.setOnClickListener(this);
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
		Timer timer = new Timer();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Decodes the image at the given path; when the content stream can be
	 * read, the result is scaled to 1080 wide with the screen's aspect ratio.
	 */
	protected Bitmap decodeBitmap(String imagePath) {
		Bitmap sourceBitmap = null;
		Bitmap loadedBitmap = null;
		InputStream inputStream = null;
		BitmapFactory.Options options;
		// Any failure while opening the stream or reading the bounds returns null. Later decode
		// failures are swallowed, and the sampled bitmap from decodeFile is kept as the fallback.
		try {
			Uri uri = Uri.parse(imagePath);
			if (uri.getScheme() == null) uri = Uri.fromFile(new File(imagePath));
			inputStream = getContentResolver().openInputStream(uri);
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The bounds pass and the sampled decode read imagePath as a file path, while the
			// scaled decode reads the stream opened from the URI.
			BitmapFactory.decodeFile(imagePath, options);
			options.inSampleSize = ImageUtil.computeSampleSizePow2(options, -1,
					16384);
			options.inJustDecodeBounds = false;
		} catch (Exception exception) {
			return null;
		}
		try {
			loadedBitmap = BitmapFactory.decodeFile(imagePath, options);
		} catch (Exception exception) {
		}
		try {
			WindowManager wm = getWindowManager();
			int screenWidth = wm.getDefaultDisplay().getWidth();
			int screenHeight = wm.getDefaultDisplay().getHeight();
			// For a 1080×1920 screen the scale is about 1.778, so the target height is (int)(1080
			// / 1.778) = 607.
			float screenScale = (float) screenHeight / screenWidth;
			int expectedWidth = 1080;
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				sourceBitmap = ImageCompressor.compressBitmap(bitmap,
						Bitmap.CompressFormat.JPEG, expectedWidth,
						(int) (expectedWidth / screenScale));
			} catch (Exception exception) {
			}

			if (inputStream != null) {
				inputStream.close();
			}

			// The compressed result replaces the sampled bitmap only when compression produced
			// one.
			if (sourceBitmap != null) {
				loadedBitmap = sourceBitmap;
			}
		} catch (Exception exception) {
		}
		return loadedBitmap;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.picture_crop_cancel:
			setResult(11);
			finish();
			overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
			break;
		case R.id.picture_crop_pick:
			// The callback is invoked once and then cleared, so a second tap on pick does nothing;
			// this screen does not finish itself here.
			Bitmap croppedBitmap = this.cropViews.cropView.getBitmap();
			if (cropListener != null) {
				cropListener.onImagePicked(this, croppedBitmap,openEye,wordsText);
				cropListener=null;
			}
			break;
		}
	}

	/**
	 * Used by saveCroppedBitmap as both the width and the height limit.
	 */
	protected int getOutputSize() {
		return 1080;
	}

	/**
	 * Compresses to PNG within a square of getOutputSize, saves it through ImageCompressor, and
	 * turns the returned URI into a path; the compressed bitmap is recycled before the path is
	 * returned.
	 */
	protected String saveCroppedBitmap(Bitmap croppedBitmap) {
		int size = getOutputSize();
		Bitmap finalBitmap = ImageCompressor.compressBitmap(croppedBitmap, Bitmap.CompressFormat.PNG, size,size);
		String location = FileUtils.getPathFromUri(this, ImageCompressor.saveToUri(this, finalBitmap));
		finalBitmap.recycle();
		finalBitmap = null;
		return location;
	}

	protected class CropViews {

		LinearLayout cropLine;
		CropImageLayout cropView;
		TextView cancelButton;
		TextView pickButton;
	}

	/**
	 * Any non-null CloseActivityEvent posted on the default bus finishes this screen on the main
	 * thread.
	 */
	public void onEventMainThread(CloseActivityEvent event) {
		if (event != null) {
			finish();
		}
	}
}
