/*
 * Shows an image for color sampling. onCreate takes the bitmap left in the static pendingBitmap,
 * scales it to a square of screen width and shows it in a square ImageView whose touches go to
 * ColorPickTouchListener. Package-level setters store saturation and brightness in hsvValues.
 * updateColorCursor draws the chosen color in a small floating cursor, placed by saturation across
 * the image and by brightness down it. If no bitmap can be scaled, the activity finishes with
 * result code 11, and onDestroy recycles the scaled bitmap.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.view.PieChartView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * RGB颜色界面 ，颜色取色
 */
public class RGBActivity extends Activity {
	/**
	 * Hand-off slot read once in onCreate and cleared there, so the static field does not keep the
	 * bitmap alive afterwards.
	 */
	public static Bitmap pendingBitmap;
	
	public static final int REQUEST_NONE = 0;
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_PICK = 2;
	public static final int REQUEST_CROP = 3;
	public static final String MIME_IMAGE_ALL = "image/*";
	public static final String TEMP_FILE_NAME = "temp.jpg";

	private LinearLayout tryMakeupLayout;
	ImageView imageView;
	PieChartView colorPieView;
	private PieChartView plateCursorColorView;
	ImageView tryColorButton; // 试妆按钮
	TextView choiceTipView;
	private RelativeLayout plateCursorLayout;
	
	/**
	 * Weak, so this field alone does not keep the image; the ImageView holds it strongly while
	 * shown, and onDestroy recycles it if still reachable.
	 */
	private WeakReference<Bitmap> bitmapRef; // 选中的图片



	// 商品数据
	List<CosmeticsMapEntity> cosmeticsEntities;

	private ViewGroup container;

	/**
	 * Hue, saturation and brightness in Color's HSV layout; only indexes 1 and 2 are read or
	 * written here.
	 */
	private final float[] hsvValues = new float[3];



	int selectionState;

	boolean isSelecting;

	private String logTag = "RGBActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rgb);

		choiceTipView = (TextView) findViewById(R.id.rgb_choice_tip_tv);
		tryMakeupLayout = (LinearLayout) findViewById(R.id.try_to_makeup_layout);
		colorPieView = (PieChartView) findViewById(R.id.show_color_iv);
		imageView = (ImageView) findViewById(R.id.iv_image);
		plateCursorLayout = (RelativeLayout) findViewById(R.id.plate_cursor);
		plateCursorColorView = (PieChartView) findViewById(R.id.plate_cursor_color);
		container = (ViewGroup) findViewById(R.id.container);
		tryColorButton = (ImageView) findViewById(R.id.btn_color_try);
		TextView title_text = (TextView) findViewById(R.id.common_title);
		title_text.setVisibility(View.VISIBLE);
		title_text.setText("取色");

		// 设置图片框大小
		RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageView
				.getLayoutParams();
		// Width and height both equal the screen width, making the box square and the same size
		// the bitmap is scaled to below.
		imageLayoutParams.width = ScreenUtil.getScreenWidth(this);
		imageLayoutParams.height = ScreenUtil.getScreenWidth(this);
		imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		imageView.setLayoutParams(imageLayoutParams);

		findViewById(R.id.back_img_cancel).setVisibility(View.VISIBLE);
		findViewById(R.id.back_img_cancel).setOnClickListener(
				new CloseRgbClickListener(RGBActivity.this));

		tryMakeupLayout.setOnClickListener(new StartMakeupClickListener(
				RGBActivity.this));

		Bitmap tempBitmap = ImageUtil.scaleBitmapTo(pendingBitmap,
				ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenWidth(this));
		pendingBitmap = null;

		if(tempBitmap == null) {
			// Result code 11 goes back to the caller when there was no bitmap to show.
			setResult(11);
			finish();
		} else {
			bitmapRef = new WeakReference<>(tempBitmap);
			imageView.setImageBitmap(bitmapRef.get());
			// Read back from the ImageView's drawable, so the touch listener gets the bitmap that
			// is actually displayed.
			final Bitmap colorBitmap = ((BitmapDrawable) imageView.getDrawable())
					.getBitmap();

			imageView.setOnTouchListener(new ColorPickTouchListener(RGBActivity.this, colorBitmap));
		}

	}

	void setSaturation(float sat) {
		hsvValues[1] = sat;
	}

	void setBrightness(float val) {
		hsvValues[2] = val;
	}

	private float getSaturation() {
		return hsvValues[1];
	}

	private float getBrightness() {
		return hsvValues[2];
	}



	/**
	 * 从相册选择图片
	 */
	private void pickImageFromGallery() {
		// Opens the system picker over external images with REQUEST_PICK as the request code.
		final Intent pick = new Intent(Intent.ACTION_PICK, null);
		pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME_IMAGE_ALL);
		startActivityForResult(pick, REQUEST_PICK);
	}

	/**
	 * Re-encodes as JPEG while the output exceeds 100 KB, counted in whole KB, so 103424 bytes or
	 * more. The first loop pass repeats quality 100, then quality drops by 10 each pass (100, 100,
	 * 90, 80 and so on). The last output is decoded back to a Bitmap.
	 */
	private Bitmap compressToLimit(Bitmap bitmap) {
		float imageSizeLimit = 100;
		// 压缩图片
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		while (baos.toByteArray().length / 1024 > imageSizeLimit) {
			baos.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		Bitmap compressBitmap = BitmapFactory.decodeStream(
				new ByteArrayInputStream(baos.toByteArray()), null, null);
		return compressBitmap;
	}

	/**
	 * 图片采样率 根据图片的大小 压缩图片，节约内存，防止崩溃
	 * 
	 * @param bitmap
	 *            要压缩的图片
	 * @return
	 */
	private Bitmap decodeSampledBitmap(Bitmap bitmap) {
		// Encodes at quality 100, falls back once to quality 50 if the result is over 1024 KB,
		// then reads only the bounds to pick a sample size. For landscape wider than 500 the
		// sample size is width / 500, and for portrait taller than 800 it is height / 800, both
		// truncated. So 1600x1200 gives 3, 1000x2000 gives 2, and a square keeps 1; the decoder
		// may round the value down to a power of two.
		float imageSizeLimit = 1024;

		int quality = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		if (baos.toByteArray().length / 1024 > imageSizeLimit) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()),
				null, options);
		options.inJustDecodeBounds = false;

		float sampleWidth = 500;
		float sampleHeight = 800;
		int sampleSize = 1;
		if (options.outWidth > options.outHeight && options.outWidth > sampleWidth) {
			sampleSize = (int) (options.outWidth / sampleWidth);
		} else if (options.outWidth < options.outHeight && options.outHeight > sampleHeight) {
			sampleSize = (int) (options.outHeight / sampleHeight);
		}

		if (sampleSize <= 0) {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize; // 设置采样率

		return compressToLimit(BitmapFactory.decodeStream(
				new ByteArrayInputStream(baos.toByteArray()), null, options));
	}

	/**
	 * 调用图片剪辑程序
	 */
	private void cropImage(Uri startImageUri) {
		// Asks a crop activity for a 1:1 crop scaled to 300 by 300 and returned as data, with
		// request code REQUEST_CROP.
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(startImageUri, MIME_IMAGE_ALL);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}


	

	/**
	 * 设置颜色立即更新
	 */
	final void updateColorCursor(int alpha, int red, int green, int blue) {
		// The swatch is re-initialized at 28 by 28 on each call and filled with the single chosen
		// color.
		plateCursorColorView.init(this, 28, 28);

		int[] colors = { Color.argb(alpha, red, green, blue) };

		plateCursorColorView.setColors(colors);

		// 更新选择浮窗的位置
		float sat = getSaturation();
		// Saturation maps left to right and brightness bottom to top. On a 1080 px image,
		// saturation 0.5 gives left 540 and brightness 0.25 gives top 810.
		float left = imageView.getMeasuredWidth() * sat;

		float bright = 1.f - getBrightness();
		float top = imageView.getMeasuredHeight() * bright;

		// 基于父布局的偏移量
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) plateCursorLayout
				.getLayoutParams();

		// Margins are relative to the parent: the ImageView's offset is added, then half the
		// cursor size is subtracted to center it on the point, and the container padding is
		// subtracted too. A 56 px cursor at left 540 gives 540 + getLeft - 28 - paddingLeft;
		// measured sizes are zero until layout has run.
		lp.leftMargin = (int) (left + imageView.getLeft()
				- Math.floor(plateCursorLayout.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		lp.topMargin = (int) (imageView.getTop() + top
				- Math.floor(plateCursorLayout.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		plateCursorLayout.setVisibility(View.VISIBLE);
		plateCursorLayout.setLayoutParams(lp);
	}

	@Override
	protected void onDestroy() {
		// Recycling happens before super.onDestroy, and only when the weak reference still yields
		// a bitmap that is not already recycled.
		if(bitmapRef != null) {
			Bitmap bitmap = bitmapRef.get();
			if(bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmapRef = null;
		}

		super.onDestroy();
	}
}
