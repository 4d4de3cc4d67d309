/*
 * Builds a comparison image: up to nine chosen shades from the intent are drawn as bands on a
 * template bitmap. From there the user can save, go back, or return to search to add shades.
 * sourceBitmap is static, so a bitmap already held there is reused; otherwise a template is loaded
 * from assets according to the type extra. The save button starts ContrastRefreshRunnable on a new
 * thread. A successful saveBitmap sends message 0 to ContrastSaveHandler, and until then onBack
 * asks for confirmation.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 好色对比: 在唇部/胳膊/纸上并排对比多个色号
 */
public class ContrastActivity extends Activity {

	/**
	 * 用于传递照片的静态变量
	 */
	public static Bitmap sourceBitmap;

	Context context;
	View contrast_iv;     // 对比图
	Bitmap savedBitmap;   // 保存的图片
	private boolean saved;
	private List<CosmeticsMapEntity> entities = new ArrayList<CosmeticsMapEntity>();
	private Handler handler = new ContrastSaveHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contrast);
		context = this;

		int type = getIntent().getIntExtra(ColorTryConstants.isTypeKey, 0);
		List<CosmeticsMapEntity> choiceList = (List<CosmeticsMapEntity>) getIntent().getSerializableExtra(ColorTryConstants.choiceListKey);
		if (choiceList != null) {
			// Only the first nine shades are kept, and any further ones are dropped.
			for (int i = 0; i < choiceList.size() && i < 9; i++) {
				entities.add(choiceList.get(i));
			}
		}
		// Type 1 picks one asset template and any other type picks the other. Nothing is loaded if
		// the static field already holds a bitmap.
		if (sourceBitmap == null) {
			sourceBitmap = ImageUtil.loadAssetBitmap(this, type == 1 ? "mask_png/icon_duibi_zhi.png" : "mask_png/icon_duibi_gebo.png");
		}

		((TextView) findViewById(R.id.common_title)).setText("好色对比");
		findViewById(R.id.back_img_cancel).setOnClickListener(new ContrastClickDelegate(this));
		findViewById(R.id.common_right_img).setOnClickListener(new ContrastClickListener(this));
		findViewById(R.id.contrast_add_color).setOnClickListener(new ContrastSecondClickDelegate(this));

		contrast_iv = findViewById(R.id.contrast_iv);
		if (sourceBitmap != null) {
			((ImageView) contrast_iv).setImageBitmap(drawContrast(sourceBitmap, entities));
		}
	}

	/**
	 * 在模板上按色号画出一条条色带, 并写上色号名
	 */
	private static Bitmap drawContrast(Bitmap source, List<CosmeticsMapEntity> entities) {
		// Drawing happens on a mutable ARGB_8888 copy, which leaves the source bitmap untouched.
		// With no shades the plain copy is returned.
		Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
		int count = entities.size();
		if (count == 0) {
			return result;
		}
		Canvas canvas = new Canvas(result);
		int width = result.getWidth();
		int height = result.getHeight();
		int top = height / 5;
		// The bands share the middle three fifths of the image. For height 500 and three shades,
		// top is 100 and each band is 100 tall, drawn from y+12 to y+87. max(1, …) keeps the
		// height positive when there are more shades than pixel rows.
		int bandHeight = Math.max(1, (height * 3 / 5) / count);
		Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// MULTIPLY blends each band with the template beneath it, so the template's shading shows
		// through.
		bandPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextSize(Math.max(10, bandHeight / 3));
		for (int i = 0; i < count; i++) {
			CosmeticsMapEntity entity = entities.get(i);
			int rgb = 0xf9cfd0;
			if (entity.colors != null && entity.colors.length > 0) {
				rgb = entity.colors[0];
			}
			// The OR forces an opaque colour, then setAlpha replaces the alpha. The entity's alpha
			// is doubled and clamped to 0.3–1, so 0.2 gives 102, and 0.1 is raised to 0.3, giving
			// 76.
			bandPaint.setColor(0xff000000 | rgb);
			bandPaint.setAlpha((int) (255 * Math.max(0.3f, Math.min(1f, entity.alpha * 2))));
			int y = top + i * bandHeight;
			// Each band spans from a quarter to fifteen sixteenths of the width, e.g. 100 to 375
			// for width 400, which leaves the left strip for the label.
			Rect band = new Rect(width / 4, y + bandHeight / 8, width * 15 / 16, y + bandHeight * 7 / 8);
			canvas.drawRect(band, bandPaint);
			// The label prefers colorName and falls back to name; a null label is skipped.
			String name = !TextUtils.isEmpty(entity.colorName) ? entity.colorName : entity.name;
			if (name != null) {
				canvas.drawText(name, width / 32f, y + bandHeight / 2f, textPaint);
			}
		}
		return result;
	}

	final void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_img_cancel:
				onBack();
				break;
			case R.id.common_right_img: // 保存并分享
				// Saving with no shades only shows a toast.
				if (entities.isEmpty()) {
					ToastUtils.showTextToast(context, "请先添加色号");
				} else {
					new Thread(new ContrastRefreshRunnable(this)).start();
				}
				break;
			case R.id.contrast_add_color:
				Intent intent = new Intent(context, SearchMainActivity.class);
				intent.putExtra(ColorTryConstants.cometypeKey, 2);
				// A fresh ArrayList copy is sent so the extra is Serializable, and this screen
				// then finishes.
				intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) new ArrayList<CosmeticsMapEntity>(entities));
				startActivity(intent);
				finish();
				break;
			default:
				break;
		}
	}

	private void onBack() {
		// Leaving before a successful save opens a confirmation dialog, whose choice is handled by
		// ContrastDialogListener.
		if (saved) {
			finish();
		} else {
			new TipsDialog(context, "对比图还没有保存, 确定离开吗?", "返回首页", "离开", new ContrastDialogListener(this)).show();
		}
	}

	/**
	 * 把视图画成图片
	 */
	final Bitmap refreshBitmap(View view) {
		// createBitmap rejects zero sizes, so a view that has not been laid out yet still yields a
		// 1×1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * 保存到相册, 然后打开保存结果页
	 */
	final void saveBitmap(Context context, Bitmap bitmap) {
		// If the album save fails, savedBitmap and saved stay unchanged and no message is sent.
		if (!JigSawActivity.saveToAlbum(context, bitmap)) {
			return;
		}
		savedBitmap = bitmap;
		// Setting saved here is what lets onBack finish without the dialog.
		saved = true;
		handler.sendEmptyMessage(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes through the same unsaved check as the back icon and is consumed.
			onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Dropping pending messages stops the handler from acting on this activity after it is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
