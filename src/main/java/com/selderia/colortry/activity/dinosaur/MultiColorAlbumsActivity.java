/*
 * Shows template thumbnails and, outside mode 2, a grid of every image in external MediaStore
 * storage, newest first. onCreate reads the mode from the cometypeKey intent extra. The mode picks
 * the layout that initViews sets up and the screen that a tapped template opens in onClick. A
 * template tap loads a mask image from assets and hands it over through the target activity's
 * static sourceBitmap field. It then starts JigSawActivity in mode 1 or ContrastActivity
 * otherwise. The activity registers on ActivityStack and on the default EventBus for FinishEvent
 * at creation, and onDestroy unregisters it and drops the grid's cursor.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.event.FinishEvent;
import com.selderia.colortry.util.ActivityStack;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.view.ImageSizeAwareTarget;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import de.greenrobot.event.EventBus;

/**
 * 通用的系统相册
 */
public class MultiColorAlbumsActivity extends FragmentActivity implements
		OnClickListener {

	private GridView pictureGrid;
	private LinearLayout sysAlbumsLayout;
	private LinearLayout gridPicLayout;
	private RelativeLayout pcTwoLayout;
	private ImageView pcOneView, pcTwoView, pcThreeView;
	/**
	 * Read once in onCreate. Value 2 hides the album grid and shows the comparison templates.
	 * Every other value, including the default 0 when the extra is absent, takes the album branch
	 * of initViews, but only mode 1 routes template taps to JigSawActivity.
	 */
	int mode; // 1.多图拼接 2.只显示比对模板，不显示相册

	/**
	 * Last template bitmap loaded from assets in onClick; it is the value handed to the next
	 * screen's static field.
	 */
	private Bitmap selectedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().pushActivity(this);
		setContentView(R.layout.activity_multicolor_albums);

		// Must be read before initViews, which branches on mode.
		mode = getIntent().getIntExtra(
				ColorTryConstants.cometypeKey, 0);
		// 注册监听事件；
		EventBus.getDefault().register(this);
		initViews();
	}

	private void initViews() {
		getWindowManager();
		sysAlbumsLayout = (LinearLayout) findViewById(R.id.show_sysalbums_layout);
		ImageView title_back = (ImageView) findViewById(R.id.back_img_cancel);
		TextView title = (TextView) findViewById(R.id.common_title);
		title.setText(R.string.all_albums);
		title_back.setVisibility(View.VISIBLE);
		title_back.setImageResource(R.mipmap.icon_close);
		title_back.setOnClickListener(this);

		gridPicLayout = (LinearLayout) findViewById(R.id.grid_pc_picture);
		pcTwoLayout = (RelativeLayout) findViewById(R.id.pc_two_layout);

		pcOneView = (ImageView) findViewById(R.id.pc_one);
		pcTwoView = (ImageView) findViewById(R.id.pc_two);
		pcThreeView = (ImageView) findViewById(R.id.pc_three);

		pictureGrid = (GridView) findViewById(R.id.grid_picture);

		// Only the _ID and DATA (file path) columns are fetched, sorted by date_modified
		// descending so the newest images come first; query can return null, hence the null check
		// before closing.
		Cursor albumsCursor = getContentResolver().query(
				Media.EXTERNAL_CONTENT_URI,
				new String[] { Media._ID, Media.DATA }, null, null,
				"date_modified DESC ");

		// Mode 2 never uses the cursor, so it is closed at once and the grid gets no adapter in
		// this mode.
		if (mode == 2) {
			pcOneView.setBackground(getResources().getDrawable(
					R.mipmap.icon_duibi_gebo));
			pcTwoView.setBackground(getResources().getDrawable(
					R.mipmap.icon_duibi_zhi));
			sysAlbumsLayout.setVisibility(View.GONE);
			if (albumsCursor != null) {
				albumsCursor.close();
			}
		} else {
			pcOneView.setBackground(getResources().getDrawable(
					R.mipmap.icon_chun_model));
			// In the album branch only the first template stays visible; the second and third
			// templates are hidden.
			pcTwoLayout.setVisibility(View.INVISIBLE);
			pcThreeView.setVisibility(View.INVISIBLE);
			sysAlbumsLayout.setVisibility(View.VISIBLE);
			// The adapter takes ownership of the cursor, which onDestroy releases through
			// changeCursor(null).
			pictureGrid.setAdapter(new GridAdapter(this, albumsCursor));
		}

		pcOneView.setOnClickListener(this);
		pcTwoView.setOnClickListener(this);
		pcThreeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img_cancel:
			finish();
			// Follows finish so that closing uses these slide animations in place of the default
			// transition.
			this.overridePendingTransition(R.anim.right_out_activity,
					R.anim.left_in_activity);
			break;
		// Template one: mode 1 opens the puzzle screen with the asset mask, and any other mode
		// opens the contrast screen with isTypeKey 0.
		case R.id.pc_one:
			if (mode == 1) {
				AnalyticsHelper.getInstance().trackEvent(this,
						"Event_Puzzle_Template_ID", null);
				selectedBitmap = ImageUtil.loadAssetBitmap(
						MultiColorAlbumsActivity.this,
						"mask_png/icon_chun_model.png");
				// The Intent carries only flags; the bitmap itself goes through JigSawActivity's
				// static field, which is assigned before the launch.
				JigSawActivity.sourceBitmap = selectedBitmap;
				startActivity(new Intent(MultiColorAlbumsActivity.this,
						JigSawActivity.class).putExtra(
						ColorTryConstants.isStaticKey, true).putExtra(
						ColorTryConstants.cometypeKey, mode));
			} else {
				selectedBitmap = ImageUtil
						.loadAssetBitmap(MultiColorAlbumsActivity.this,
								"mask_png/icon_duibi_gebo.png");
				ContrastActivity.sourceBitmap = selectedBitmap;
				startActivity(new Intent(MultiColorAlbumsActivity.this,
						ContrastActivity.class)
						.putExtra(ColorTryConstants.isStaticKey, true)
						.putExtra(ColorTryConstants.cometypeKey, mode)
						.putExtra(ColorTryConstants.isTypeKey, 0));
			}
			break;
		// Template two loads its mask before the mode check so both branches share it; its
		// contrast launch carries isTypeKey 1.
		case R.id.pc_two:
			selectedBitmap = ImageUtil
					.loadAssetBitmap(MultiColorAlbumsActivity.this,
							"mask_png/icon_duibi_zhi.png");
			if (mode == 1) {
				AnalyticsHelper.getInstance().trackEvent(this,
						"Event_Puzzle_Template_ID", null);
				JigSawActivity.sourceBitmap = selectedBitmap;
				startActivity(new Intent(MultiColorAlbumsActivity.this,
						JigSawActivity.class).putExtra(
						ColorTryConstants.isStaticKey, true).putExtra(
						ColorTryConstants.cometypeKey, mode));
			} else {
				ContrastActivity.sourceBitmap = selectedBitmap;
				startActivity(new Intent(MultiColorAlbumsActivity.this,
						ContrastActivity.class)
						.putExtra(ColorTryConstants.isStaticKey, true)
						.putExtra(ColorTryConstants.cometypeKey, mode)
						.putExtra(ColorTryConstants.isTypeKey, 1));
			}
			break;
		// Template three uses the same mask as template two, and its contrast launch carries no
		// isTypeKey extra.
		case R.id.pc_three:
			selectedBitmap = ImageUtil
					.loadAssetBitmap(MultiColorAlbumsActivity.this,
							"mask_png/icon_duibi_zhi.png");
			if (mode == 1) {
				AnalyticsHelper.getInstance().trackEvent(this,
						"Event_Puzzle_Template_ID", null);
				JigSawActivity.sourceBitmap = selectedBitmap;
				startActivity(new Intent(MultiColorAlbumsActivity.this,
						JigSawActivity.class).putExtra(
						ColorTryConstants.isStaticKey, true).putExtra(
						ColorTryConstants.cometypeKey, mode));
			} else {
				ContrastActivity.sourceBitmap = selectedBitmap;
				startActivity(new Intent(MultiColorAlbumsActivity.this,
						ContrastActivity.class)
						.putExtra(ColorTryConstants.isStaticKey, true)
						.putExtra(ColorTryConstants.cometypeKey, mode));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 收到事件后关闭当前页面
	 * 
	 * @param ev
	 *            收到的事件
	 */
	public void onEventMainThread(FinishEvent ev) {
		// EventBus calls this on the main thread for each posted FinishEvent; a null event is
		// ignored.
		if (ev != null) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消注册监听事件
		EventBus.getDefault().unregister(this);
		// In mode 2 no adapter is set, so getAdapter returns null and the instanceof check skips
		// it; otherwise changeCursor(null) closes the cursor opened in initViews.
		if (pictureGrid.getAdapter() instanceof CursorAdapter) {
			((CursorAdapter) pictureGrid.getAdapter()).changeCursor(null);
		}
	}

	/**
	 * Binds each MediaStore row to a grid cell: newView builds the cell and its holder once, and
	 * bindView refills that cell whenever it is reused for another row.
	 */
	class GridAdapter extends CursorAdapter {
		final MultiColorAlbumsActivity activity = MultiColorAlbumsActivity.this;
		GridAdapter(Context context, Cursor cursor) {
			super(context, cursor);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View convertView = LayoutInflater.from(context).inflate(
					R.layout.simple_list_item, null);
			ViewHolder holder = new ViewHolder();
			// Fills holder.picView from the inflated cell through the generated ViewInjector;
			// storing the holder as the tag lets bindView skip the view lookup.
			Views.inject(holder, convertView);
			convertView.setTag(holder);
			return convertView;
		}

		@Override
		public void bindView(View convertView, Context context, Cursor cursor) {

			// Relies on newView having set the tag, so every view passed here must come from
			// newView.
			ViewHolder holder = (ViewHolder) convertView.getTag();

			// DATA holds the image's file path; the path goes through DensityUtil2.toImageUri for
			// loading and is kept raw for the click listener.
			String imageUri = cursor.getString(cursor
					.getColumnIndex(Media.DATA));

			// The thumbnail side is 80 dp converted to pixels. It serves as both width and height
			// of the target size given to the loader.
			int length = DensityUtil2.dip2px(context, 80.0F);
			ImageLoader.getInstance().displayImage(DensityUtil2.toImageUri(imageUri),
					new ImageSizeAwareTarget(holder.picView, new ImageSize(
							length, length)), ImageUtil.displayOptions);

			// A new listener is attached on every bind so that a reused cell reports the path of
			// the row it now shows.
			holder.picView.setOnClickListener(new AlbumItemClickListener(this,
					imageUri));
		}

		class ViewHolder {
			@InjectView(R.id.mpicture)
			ImageView picView;
		}
	}

}
