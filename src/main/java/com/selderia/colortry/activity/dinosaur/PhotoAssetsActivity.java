/*
 * Shows every image in external MediaStore storage as a grid of thumbnails, newest first, with a
 * close button in the title bar. initViews queries the images once and hands the cursor to
 * GridAdapter. Each cell loads its thumbnail through the image loader and attaches a
 * PhotoItemClickListener carrying the image's file path. onDestroy detaches the cursor so the
 * adapter closes it.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Context;
import android.database.Cursor;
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
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.util.ActivityStack;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.view.ImageSizeAwareTarget;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * 所有照片墙 通用的系统相册
 */
public class PhotoAssetsActivity extends FragmentActivity implements
		OnClickListener {

	private GridView pictureGrid;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().pushActivity(this);
		setContentView(R.layout.activity_all_picure);
		initViews();
	}

	private void initViews() {
		ImageView title_back = (ImageView) findViewById(R.id.back_img_cancel);
		TextView title = (TextView) findViewById(R.id.common_title);
		title.setText(R.string.all_albums);
		title_back.setVisibility(View.VISIBLE);
		title_back.setImageResource(R.mipmap.icon_close);
		title_back.setOnClickListener(this);

		pictureGrid = (GridView) findViewById(R.id.grid_picture);

		// Only _ID and DATA are fetched, newest first by date_modified; from here on the cursor
		// belongs to the adapter.
		Cursor albumsCursor = getContentResolver().query(
				Media.EXTERNAL_CONTENT_URI,
				new String[] { Media._ID, Media.DATA }, null, null,
				"date_modified DESC ");
		pictureGrid.setAdapter(new GridAdapter(this, albumsCursor));

	}

	@Override
	protected void onDestroy() {
		// The cast below holds because initViews always sets a GridAdapter; changeCursor(null)
		// then closes the cursor after the base cleanup.
		super.onDestroy();
		((CursorAdapter) pictureGrid.getAdapter()).changeCursor(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img_cancel:
			finish();
			// Must follow finish so the closing uses these slide animations in place of the
			// default transition.
			this.overridePendingTransition(R.anim.right_out_activity,
					R.anim.left_in_activity);
			break;
		default:
			break;

		}
	}



	/**
	 * newView inflates a cell and tags it with an injected holder once, and bindView rebinds that
	 * holder for each row the cell shows.
	 */
	class GridAdapter extends CursorAdapter {
		final PhotoAssetsActivity activity = PhotoAssetsActivity.this;
		GridAdapter(Context context, Cursor cursor) {
			super(context, cursor);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View convertView = LayoutInflater.from(context).inflate(
					R.layout.simple_list_item, null);
			ViewHolder holder = new ViewHolder();
			Views.inject(holder, convertView);
			convertView.setTag(holder);
			return convertView;
		}

		@Override
		public void bindView(View convertView, Context context, Cursor cursor) {

			ViewHolder holder = (ViewHolder) convertView.getTag();

			String imageUri = cursor.getString(cursor
					.getColumnIndex(Media.DATA));

			//按缩略图尺寸加载图片
			int length=DensityUtil2.dip2px(context, 80.0F);
			// The target is a square of 80 dp in pixels; the raw path, not the converted URI, goes
			// to the click listener.
			ImageLoader.getInstance().displayImage(
					DensityUtil2.toImageUri(imageUri),new ImageSizeAwareTarget(
							holder.picView,new ImageSize(length, length)),
					ImageUtil.displayOptions);

			holder.picView.setOnClickListener(new PhotoItemClickListener(this,
					imageUri));
		}

		class ViewHolder {
			@InjectView(R.id.mpicture)
			ImageView picView;
		}
	}

}
