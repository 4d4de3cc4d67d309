/*
 * Builds a collage of up to nine shades applied to one shared photo. onCreate copies the shade
 * list from the intent and scales the static sourceBitmap to a third of the screen width.
 * renderShades then computes each shade's resultBitmap on a background thread and refreshes the
 * grid on the UI thread. Tapping a shade swaps the grid for a single-shade detail view. Sharing
 * draws the grid layout into a bitmap that a worker saves to the album, after which the handler
 * reports back. Leaving before a successful save asks for confirmation.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.adapter.card.ColorPreviewAdapter;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.dialog.popup.BigBitmapDialog;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 妆容拼图: 一张照片/模板 × 最多9个色号, 拼成九宫格
 */
public class JigSawActivity extends Activity implements ColorPreviewAdapter.ColorPreviewListener {

	/**
	 * 用于传递照片的静态变量
	 */
	public static Bitmap sourceBitmap;

	/**
	 * The fields below are bound by Views.inject in onCreate, so they stay null until that call.
	 */
	@InjectView(R.id.jigsaw_gridview)
	GridView jigsawGridView;
	@InjectView(R.id.jigsaw_choice_color)
	RecyclerView mChoiceColorRecyclerView;
	@InjectView(R.id.back_img_cancel)
	ImageView back_img_cancel;
	@InjectView(R.id.common_title)
	TextView common_title;
	@InjectView(R.id.common_right_img)
	ImageView common_right_img;
	@InjectView(R.id.boardshow_avatar)
	ImageView boardshowAvatar;
	@InjectView(R.id.add_color_bt)
	ImageView addColorBt;
	@InjectView(R.id.one_layout)
	RelativeLayout one_layout; // 九宫格
	@InjectView(R.id.two_layout)
	RelativeLayout two_layout; // 单个色号大图
	@InjectView(R.id.color_img)
	CircleImageView colorView;
	@InjectView(R.id.color_num_tv)
	TextView colorNumTV;
	@InjectView(R.id.color_name_tv)
	TextView colorNameTV;

	Context context;
	/**
	 * Set only after the album save succeeds.
	 */
	Bitmap screenshot;   // 保存的图片
	Bitmap scaledBitmap; // 缩放后的原图
	BigBitmapDialog tipDialog;
	/**
	 * Becomes true after a successful save; onClickBack then finishes without the confirmation
	 * dialog.
	 */
	private boolean saved;

	/**
	 * Shared by the grid adapter and the preview adapter, so both show the same shades in the same
	 * order.
	 */
	private List<CosmeticsMapEntity> entities = new ArrayList<CosmeticsMapEntity>();
	private JigSawGridAdapter gridAdapter;
	private ColorPreviewAdapter choiceColorAdapter;
	/**
	 * Receives the "what" codes from saveBitmapToGallery; pending messages are cleared in
	 * onDestroy.
	 */
	private Handler handler = new JigSawHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jigsaw);
		Views.inject(this);
		context = this;

		common_title.setText("妆容拼图");
		List<CosmeticsMapEntity> choiceList = (List<CosmeticsMapEntity>) getIntent().getSerializableExtra(ColorTryConstants.choiceListKey);
		if (choiceList != null) {
			// Only the first nine shades are kept, one per grid cell; a null extra leaves the list
			// empty.
			for (int i = 0; i < choiceList.size() && i < 9; i++) {
				entities.add(choiceList.get(i));
			}
		}

		if (sourceBitmap != null) {
			// Example: a screen 1080 pixels wide gives a width of 360, and a 1000 by 1500 photo
			// then scales to 360 by 540, keeping its aspect ratio. The Math.max guards keep both
			// sizes at least 1 for zero-size input.
			int width = getResources().getDisplayMetrics().widthPixels / 3;
			int height = Math.max(1, width * sourceBitmap.getHeight() / Math.max(1, sourceBitmap.getWidth()));
			scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, Math.max(1, width), height, true);
			// The avatar shows the unscaled photo, while the grid and the rendering use the scaled
			// copy.
			boardshowAvatar.setImageBitmap(sourceBitmap);
		}

		gridAdapter = new JigSawGridAdapter(this, entities);
		jigsawGridView.setAdapter(gridAdapter);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mChoiceColorRecyclerView.setLayoutManager(layoutManager);
		choiceColorAdapter = new ColorPreviewAdapter(this, entities);
		choiceColorAdapter.setListener(this);
		mChoiceColorRecyclerView.setAdapter(choiceColorAdapter);

		boardshowAvatar.setOnClickListener(new JigSawClickDelegate(this));
		two_layout.setOnClickListener(new JigSawClickDelegate(this));
		colorView.setOnClickListener(new JigSawClickDelegate(this));

		one_layout.setVisibility(View.VISIBLE);
		two_layout.setVisibility(View.GONE);

		// Called last, after the adapter exists, because the background render ends by notifying
		// gridAdapter.
		renderShades();
	}

	/**
	 * 在后台线程中给每个色号生成效果图
	 */
	private void renderShades() {
		// With no photo or no shades, nothing is rendered and the grid cells fall back to
		// scaledBitmap.
		if (sourceBitmap == null || entities.isEmpty()) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Face detection runs once for the whole batch, and each shade reuses the same
				// face data.
				String faceData = MaskGenerateThread.detectFaceData(scaledBitmap);
				for (CosmeticsMapEntity entity : entities) {
					// Default color for a shade with no colors; otherwise the shade's first color
					// is used.
					int rgb = 0xf9cfd0;
					if (entity.colors != null && entity.colors.length > 0) {
						rgb = entity.colors[0];
					}
					Bitmap result = null;
					if (faceData != null) {
						// Uses lighting index 0 and the shade's own alpha.
						result = MaskGenerateThread.renderLipColor(context, scaledBitmap, faceData, rgb, entity.alpha, 0);
					}
					if (result == null) {
						// 没有人脸 (唇部模板): 整张图叠加口红颜色
						result = tint(scaledBitmap, rgb);
					}
					// Written from the worker thread; the grid reads it after the runOnUiThread
					// notify below.
					entity.resultBitmap = result;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						gridAdapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/**
	 * Applies one color to every pixel with a multiply blend and keeps the alpha. Example: a red
	 * channel of 200 under a lipstick red of 0xf9 (249) becomes 200*249/255 = 195, so white takes
	 * the lipstick color and black stays black.
	 */
	private static Bitmap tint(Bitmap source, int rgb) {
		int width = source.getWidth(), height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			// 正片叠底: 每个通道 原色 * 口红色 / 255
			pixels[i] = (c & 0xff000000)
					| ((((c >> 16) & 0xff) * ((rgb >> 16) & 0xff) / 255) << 16)
					| ((((c >> 8) & 0xff) * ((rgb >> 8) & 0xff) / 255) << 8)
					| ((c & 0xff) * (rgb & 0xff) / 255);
		}
		// Builds a new ARGB_8888 bitmap, leaving the source unchanged.
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 色号列表的点击事件: 显示该色号的大图
	 */
	@Override
	public void onItemClick(View view, int position, boolean isChecked) {
		// The position indexes the shared list, which has the same order as the preview adapter.
		CosmeticsMapEntity entity = entities.get(position);
		if (entity.resultBitmap != null) {
			boardshowAvatar.setImageBitmap(entity.resultBitmap);
		}
		if (entity.colors != null && entity.colors.length > 0) {
			// The shade color has no alpha byte, so it is forced opaque before drawing.
			colorView.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xff000000 | entity.colors[0]));
		}
		colorNumTV.setText(entity.colorName);
		// Prefers brandEname over brandName, but seriesName over seriesEname. A missing series
		// adds no space, so a brand alone gives just the brand text.
		String brand = !TextUtils.isEmpty(entity.brandEname) ? entity.brandEname : entity.brandName;
		String series = !TextUtils.isEmpty(entity.seriesName) ? entity.seriesName : entity.seriesEname;
		colorNameTV.setText((brand == null ? "" : brand) + (series == null ? "" : " " + series));
		one_layout.setVisibility(View.GONE);
		two_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Bound to the avatar, the detail layout and the color view, so tapping any of them closes the
	 * detail view.
	 */
	final void onClick(View view) {
		// 关闭大图, 回到九宫格
		one_layout.setVisibility(View.VISIBLE);
		two_layout.setVisibility(View.GONE);
	}

	final void onClickBack() {
		if (saved) {
			finish();
		} else {
			new TipsDialog(context, "拼图还没有保存, 确定离开吗?", new JigSawExitDialogListener(this)).show();
		}
	}

	final void onShare() {
		// With no shades there is nothing to share, so no bitmap is drawn.
		if (entities.isEmpty()) {
			ToastUtils.showTextToast(context, "请先添加色号");
			return;
		}
		// The grid layout is shown first because it is the view drawn into the bitmap.
		one_layout.setVisibility(View.VISIBLE);
		two_layout.setVisibility(View.GONE);
		// Uses the layout's last measured size; Math.max keeps it at least 1 by 1, since
		// createBitmap rejects zero sizes.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, one_layout.getWidth()), Math.max(1, one_layout.getHeight()), Bitmap.Config.ARGB_8888);
		one_layout.draw(new Canvas(bitmap));
		// Saving runs off the UI thread, and its result comes back through saveBitmapToGallery and
		// the handler.
		new Thread(new JigSawSavePicRunnable(this, bitmap)).start();
	}

	final void onAddColor() {
		Intent intent = new Intent(context, SearchMainActivity.class);
		intent.putExtra(ColorTryConstants.cometypeKey, 1);
		// Passes a copy of the current shades so the search screen can add to them; this activity
		// then finishes and is not kept on the back stack.
		intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) new ArrayList<CosmeticsMapEntity>(entities));
		startActivity(intent);
		finish();
	}

	final void showSavedDialog() {
		// Shows the saved message; JigSawDialogListener handles its two buttons.
		new TipsDialog(context, "已保存到相册", "返回", "完成", new JigSawDialogListener(this)).show();
	}

	/**
	 * 保存到相册, 然后通知 handler (what: 0 提示已保存, 1 打开保存结果页)
	 */
	final void saveBitmapToGallery(Context context, Bitmap bitmap, int what) {
		if (bitmap == null) {
			return;
		}
		// On a failed save, saved stays false and the handler gets no message, so leaving still
		// asks for confirmation.
		if (!saveToAlbum(context, bitmap)) {
			return;
		}
		screenshot = bitmap;
		saved = true;
		handler.sendEmptyMessage(what);
	}

	/**
	 * 保存在相册的公共目录 (好色对比也用), 并通知图库更新; 失败时提示
	 */
	static boolean saveToAlbum(final Context context, Bitmap bitmap) {
		// The current time in milliseconds names the file, so each save gets a new name unless two
		// saves happen in the same millisecond.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(new File(Environment.getExternalStorageDirectory(), "image"), fileName);
		boolean written = ImageUtil.saveBitmapAsJpeg(bitmap, file.getAbsolutePath());
		if (written) {
			try {
				// Also inserts the written file into MediaStore; a FileNotFoundException here is
				// only logged, and the method still reports success.
				MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// This may run on a worker thread, so the failure toast is posted to the main looper.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					ToastUtils.showTextToast(context, "保存失败，请重试");
				}
			});
		}
		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		// Returns whether the JPEG write succeeded; the scan broadcast above is sent in both
		// cases.
		return written;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so it goes through the same confirmation as the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onClickBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Drops pending save messages so none are handled after destroy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 九宫格的适配器
	 */
	class JigSawGridAdapter extends BaseAdapter {

		/**
		 * Holds the activity so a cell can read scaledBitmap as its fallback image while shades
		 * are still rendering.
		 */
		final JigSawActivity activity;
		final Context context;
		final List<CosmeticsMapEntity> entities;

		JigSawGridAdapter(JigSawActivity activity, List<CosmeticsMapEntity> entities) {
			this.activity = activity;
			this.context = activity;
			this.entities = entities;
		}

		@Override
		public int getCount() {
			return entities.size();
		}

		@Override
		public Object getItem(int position) {
			return entities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles convertView, inflating only new rows.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_jigsaw_grid, parent, false);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.jigsaw_item_img);
			TextView nameView = (TextView) convertView.findViewById(R.id.jigsaw_item_name);
			CosmeticsMapEntity entity = entities.get(position);
			// Until renderShades finishes, a cell shows the plain scaled photo; if sourceBitmap
			// was null both images are null and the cell is empty.
			imageView.setImageBitmap(entity.resultBitmap != null ? entity.resultBitmap : activity.scaledBitmap);
			nameView.setText(entity.colorName);
			// A fresh listener is set on every bind because a recycled view may now stand for
			// another position.
			convertView.setOnClickListener(new JigSawItemClickListener(this, position, entity));
			return convertView;
		}
	}
}
