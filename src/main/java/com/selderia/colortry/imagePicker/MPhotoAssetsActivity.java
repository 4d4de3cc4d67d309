/*
 * Lists every image in external storage in a grid, newest first, from a MediaStore cursor. Each
 * cell loads an 80dp thumbnail through ImageLoader. A tap on it goes to GridImageClickListener
 * with the image's file path. The selection callback, isOpenEye and words are read from the
 * intent. An exit-picture broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, which also releases the cursor. A result of RESULT_OK or 0 from a started activity
 * finishes this one with the same code.
 */
package com.selderia.colortry.imagePicker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.receiver.AllPictureReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * 所有图片
 */
public class MPhotoAssetsActivity extends FragmentActivity implements View.OnClickListener{

	private TextView titleView;
	private GridView gridView;
	private TextView hintView;
	private boolean isEnabled = false;
	private int screenWidth = 0;
	/**
	 * Registered for the exit-picture action in onCreate and unregistered in onDestroy, so the two
	 * calls must stay paired.
	 */
	AllPictureReceiver exitReceiver = new AlbumFinishReceiver(this);
	ImagePickerCallback photoSelListener;
	boolean isOpenEye;
	String words;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.selderia.colortry.util.ActivityStack.getInstance().pushActivity(this);
        setContentView(R.layout.activity_all_picure);
        IntentFilter filter = new IntentFilter("com.android.intent.action.EXIT_PICTURE");
        registerReceiver(exitReceiver, filter);
        initViews();
		com.selderia.colortry.helper.ContextHelper.register(this);
	}
	
	private void initViews(){
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		findViewById(R.id.back_img_cancel).setVisibility(View.VISIBLE);
		findViewById(R.id.back_img_cancel).setOnClickListener(new AlbumCloseListener(this));
		((TextView)findViewById(R.id.common_title)).setText("所有照片");
		gridView = (GridView)findViewById(R.id.grid_picture);

		Intent intent = getIntent();
		isOpenEye = intent.getBooleanExtra("isOpenEye",true);
		photoSelListener =(ImagePickerCallback) getIntent().getSerializableExtra("photoSelListener");
		words = intent.getStringExtra("words");

		// CursorAdapter needs the _ID column, and DATA gives the file path that each cell loads
		// and passes on.
		Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
				new String []{MediaStore.Images.Media._ID,MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED+" DESC ");
		gridView.setAdapter(new GridAdapter(this, cursor));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	
	class GridAdapter extends CursorAdapter{
		final MPhotoAssetsActivity activity = MPhotoAssetsActivity.this;
		
		GridAdapter(Context context, Cursor cursor){
			super(context, cursor); 
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup p) {
			// Runs only when no row can be reused, so the holder injection and tag are set once
			// per row view.
			final View rowView = LayoutInflater.from(context).inflate(R.layout.simple_list_item,null);
			ViewHolder holder = new ViewHolder();
			Views.inject(holder, rowView);
			rowView.setTag(holder);
			return rowView;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// Reused rows arrive here with the holder already attached by newView, so only the
			// data changes.
			ViewHolder holder = (ViewHolder)view.getTag();
			String fileUri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

			// 80dp is converted to pixels and used for both sides, so the loader decodes a square
			// target of that size rather than the full image.
			int picWidth =  com.selderia.colortry.util.DensityUtil2.dip2px(context, 80.0F);
			ImageLoader.getInstance().displayImage(com.selderia.colortry.util.DensityUtil2.toImageUri(fileUri),
					new com.selderia.colortry.view.ImageSizeAwareTarget(holder.picView, new ImageSize(picWidth, picWidth)),
                    com.selderia.colortry.util.ImageUtil.displayOptions);

			// A new listener is set on every bind so a reused cell opens the path of its current
			// row.
			holder.picView.setOnClickListener(new GridImageClickListener(this, fileUri));
		}
		class ViewHolder{
			@InjectView(R.id.mpicture)
			ImageView picView;
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(exitReceiver);
		((CursorAdapter) gridView.getAdapter()).changeCursor(null);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both RESULT_OK and 0 finish the grid and pass the code back, and other codes keep it
		// open.
		if(RESULT_OK == resultCode){
			setResult(resultCode);
			finish();
		}else if(resultCode == 0){
			setResult(resultCode);
			finish();
		}
    }
	
}
