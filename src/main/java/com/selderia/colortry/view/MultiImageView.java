/*
 * Shows up to nine images either as one sized ImageView or as a grid of square cells, picking the
 * layout from the item count and whether an add tile is wanted. setImages takes path strings and
 * can append an add-tile marker, while setThumbnails takes Thumbnail objects that carry a size.
 * Both fill the shared items list, lay out children with buildViews (setThumbnails skips this when
 * the single picture is unchanged) and then load pictures with refreshViews. The grid and its
 * adapter are created once and reused, and they read items, editable, addEnabled and itemSize from
 * the outer view.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/*
 * 图片列表
 */
public class MultiImageView extends LinearLayout {

	private ImageAdapter imageAdapter;
	private ExpandedGridView gridView;
	private int columns;
	private int itemSize;
	/**
	 * minSize and maxSize are set only in the single-image branch of buildViews, from 163 and 290
	 * passed through DensityUtil2.dip2px; they cap the single view and are the targets in
	 * scaleBitmap.
	 */
	private int maxSize;
	private int minSize;
	private final int maxCount = 5;
	private final int maxImageHeight = 290;
	private final int maxImageWidth = 163;

	private ImageView singleImage;
	public interface ImageActionListener {
		void onImageRemoved(int position);
		void onAddRequested();
		void onImageClick(int position);
	}
	
	public MultiImageView(Context context) {
		super(context);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private final String addItemTag = "item_add";

	List items = new ArrayList<Object>();
	boolean addEnabled = false;
	boolean editable = false;
	ImageActionListener listener;

	/**
	 * Splits the screen width into three equal cells after taking off two margins and two
	 * paddings; a 1080 px screen with margin 36 and padding 15 gives (1080 - 72 - 30) / 3 = 326.
	 * Two-column grids use the same size.
	 */
	public int calculateItemSize(Context context) {
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int screenWidth = dm.widthPixels; // 屏幕宽度
		int margin = DensityUtil2.dip2px(context, 12); // ItemView的边距
		int padding = DensityUtil2.dip2px(context, 5); // Item的内间距
		return (screenWidth - margin * 2 - padding * 2) / 3;
	}

	/**
	 * A null or empty list, or more than nine images, only removes the children, leaving the old
	 * items, flags and listener in place.
	 */
	public void setImages(List<String> images,  boolean editable,
			boolean addEnabled, ImageActionListener listener) {

		if (images == null || images.size() <= 0 || images.size() > 9) {
			clearViews();
		} else {

			this.editable = editable;
			this.addEnabled = addEnabled;
			this.listener = listener;

			items.clear();
			items.addAll(images);

			// The tile is added only below nine images, so three images give four items in a
			// 3-column grid with the tile in the fourth cell. One image plus the tile gives two
			// items, which sends buildViews to the grid branch.
			if (addEnabled && items.size() < 9
					&& items.size() > 0) {
				items.add(addItemTag);
			}

			buildViews();
			refreshViews();
		}
	}

	public void setThumbnails(List<Thumbnail> images,
			ImageActionListener listener) {

		if (images == null || images.size() <= 0 || images.size() > 9) {
			clearViews();
		} else {
			this.editable = false;
			this.addEnabled = false;
			this.listener = listener;

			// True only when the old and new lists each hold one Thumbnail with an equal image
			// string; then the existing single view is kept and just reloaded. The size checks run
			// first, so items.get(0) is reached only when items has one element.
			boolean stayed = images.size() == items.size()
					&& images.size() == 1
					&& items.get(0) instanceof Thumbnail
					&& ((Thumbnail) items.get(0)).image
							.equals(images.get(0).image);
			this.items.clear();
			this.items.addAll(images);

			if (!stayed) {
				buildViews();
			}
			refreshViews();
		}
	}

	private void clearViews() {
		if (getChildCount() > 0) {
			removeAllViews();
		}
	}

	private void buildViews() {

		if (items.size() == 1 && !addEnabled) {

			minSize = DensityUtil2.dip2px(getContext(), maxImageWidth);
			maxSize = DensityUtil2.dip2px(getContext(), maxImageHeight);

			if (singleImage == null) {
				singleImage = new ImageView(getContext());
				singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				singleImage.setBackgroundColor(getContext().getResources().getColor(R.color.lightGray));
			}

			int width = 0;
			int height = 0;
			// Only a Thumbnail gives a size: landscape is capped at maxSize wide and minSize tall,
			// portrait or square the other way round, and smaller pictures keep their size. With
			// minSize 400 and maxSize 700, 800 x 600 becomes 700 x 400 and 300 x 500 stays 300 x
			// 500.
			if (items.get(0) instanceof Thumbnail) {
				Thumbnail thumb = (Thumbnail) items.get(0);
				boolean landscape = thumb.width > thumb.height;

				width = Math.min(landscape ? maxSize : minSize, thumb.width);
				height = Math.min(landscape ? minSize : maxSize, thumb.height);
			}

			// A string item, or a thumbnail with a zero width or height, falls back to
			// WRAP_CONTENT.
			if (width != 0 && height != 0) {
				singleImage.setLayoutParams(new LinearLayout.LayoutParams(
					width, height));
			} else {
				singleImage.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			singleImage.setOnClickListener(new MultiImageViewClickListener(this));

			clearViews();
			addView(singleImage);
			
		} else {
			if (items.get(0) instanceof Thumbnail) {
				itemSize = calculateItemSize(getContext());
			} else {
				itemSize = calculateItemSize(getContext());
			}
			
			if (gridView == null) {
				gridView = new ExpandedGridView(getContext());
				gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				gridView.setVerticalSpacing(DensityUtil2.dip2px(getContext(), 5));
				gridView.setHorizontalSpacing(DensityUtil2.dip2px(getContext(), 5));
				gridView.setHorizontalScrollBarEnabled(false);
				gridView.setSelector(getContext().getResources().getDrawable(R.color.transparent));

				imageAdapter = new ImageAdapter(getContext());
				gridView.setAdapter(imageAdapter);
			}

			// Two or four items without the add tile give a 1 x 2 or 2 x 2 grid; other counts, or
			// any list with the tile, use three columns.
			this.columns = 3;
			if (!addEnabled && (items.size() == 4 || items.size() == 2)) {
				columns = 2;
			}

			gridView.setNumColumns(columns);

			gridView.setOnItemClickListener(new MultiImageItemClickListener(this));
			if (getChildCount() > 0) {
				removeAllViews();
			}
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			addView(gridView, params);

			// Set after addView because addView installs the LinearLayout params; the width is the
			// cells plus the gaps, matching the horizontal spacing above, e.g. 3 * 326 + 2 * 15 =
			// 1008 with 15 px spacing.
			ViewGroup.LayoutParams vg_params = gridView.getLayoutParams();
			vg_params.width = columns * itemSize + (columns - 1) * DensityUtil2.dip2px(getContext(), 5);
			gridView.setLayoutParams(vg_params);
		}

	}

	/**
	 * Builds first when nothing is attached, such as when setThumbnails skipped buildViews after
	 * clearViews had emptied the view.
	 */
	private void refreshViews() {
		if (getChildCount() == 0) {
			buildViews();
		}

		// One item exists only without the add tile, since setImages turns one image plus the tile
		// into two items, so singleImage was built for it. Grids just ask the adapter to redraw.
		if (items.size() == 1) {
			String imgUrl = toImageUrl(items.get(0));
			ColorDrawable colorDrawable = new ColorDrawable(getContext().getResources().getColor(R.color.lightGray));
			DisplayImageOptions sImageOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).showImageOnLoading(colorDrawable)
					.showImageForEmptyUri(colorDrawable)
					.showImageOnFail(colorDrawable)
					.imageScaleType(ImageScaleType.EXACTLY)
					.postProcessor(new MultiImageBitmapProcessor(this))
					.build();

			ImageLoader.getInstance().displayImage(imgUrl, singleImage,
					sImageOptions, new LoadingListener(this));
		} else {
			imageAdapter.notifyDataSetChanged();
		}} 

	private String toImageUrl(Object item) {
		return (item instanceof String) ? (String) item : (item instanceof Thumbnail) ? ((Thumbnail) item).image : "";
	}
	
	/**
	 * Null or recycled bitmaps are returned as given. If the shorter side exceeds minSize, the
	 * bitmap is scaled so that side equals minSize; an overlong side is then cropped from the
	 * top-left to maxSize, otherwise the original is rescaled so its longer side equals maxSize.
	 * With minSize 400 and maxSize 700, 1000 x 2000 becomes 400 x 800 and then 400 x 700; 1000 x
	 * 1500 becomes about 467 x 700.
	 */
	Bitmap scaleBitmap(Bitmap bm){
		// 按minSize/maxSize缩放并裁剪图片
        if(bm != null && !bm.isRecycled()){
        	int width = bm.getWidth();
        	int height = bm.getHeight();
        	int min = Math.min(width, height);
			if (min > minSize) {
				float factor = (float) minSize / min;
				Matrix matrix = new Matrix();
				matrix.preScale(factor, factor);
				Bitmap scaled = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

				int w = scaled.getWidth();
				int h = scaled.getHeight();
				int max = Math.max(w, h);
				if (max > maxSize) {
					if (w > maxSize) {
						w = maxSize;
					} else if (h > maxSize) {
						h = maxSize;
					}
					bm = Bitmap.createBitmap(scaled, 0, 0, w, h);
				} else {
					factor = (float) maxSize / Math.max(bm.getWidth(), bm.getHeight());
					matrix.reset();
					matrix.preScale(factor, factor);
					bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
				}

			} else {
				int max = Math.max(width, height);
				if (max > maxSize) {
					if (width > maxSize) {
						width = maxSize;
					} else if (height > maxSize) {
						height = maxSize;
					}
					bm = Bitmap.createBitmap(bm, 0, 0, width, height);
				}
			}

		}
		return bm;
	}

	static class ViewHolder {
		ImageView image;
		ImageView takePhotoButton;
		ImageView deleteButton;
	}

	/**
	 * getCount reads items directly, so a change to items needs notifyDataSetChanged, as
	 * refreshViews calls.
	 */
	public class ImageAdapter extends BaseAdapter {

		private Context context;
		private ViewHolder holder;
		final MultiImageView owner = MultiImageView.this;

		public ImageAdapter(Context localContext) {
			context = localContext;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.size() > position ? items.get(position) : position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Views are reused through their tag, but lookups, sizing and visibilities are redone on
		 * every call, so a recycled cell takes the settings of its new position.
		 */
		@Override
		public View getView(final int pos, View view, ViewGroup viewGroup) {
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.item_multi_image,
						null);
				holder = new ViewHolder();
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.image = (ImageView) view.findViewById(R.id.iv_img);
			holder.takePhotoButton = (ImageView) view.findViewById(R.id.take_photo);

			holder.image.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
			holder.takePhotoButton.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));

			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.image.setBackgroundColor(getContext().getResources().getColor(R.color.lightGray));

			holder.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);

			String imgPath = toImageUrl(items.get(pos));
			// In editable mode the add tile shows only the take-photo button, and other cells show
			// the picture with a delete button, loaded through ImageUtil.toFileUrl. Read-only mode
			// loads the string as given.
			if (editable) {

				if (addEnabled && addItemTag.equals(imgPath)) {
					holder.image.setVisibility(View.GONE);
					holder.takePhotoButton.setVisibility(View.VISIBLE);
					holder.deleteButton.setVisibility(View.GONE);

				} else {
					holder.image.setVisibility(View.VISIBLE);
					holder.takePhotoButton.setVisibility(View.GONE);
					holder.deleteButton.setVisibility(View.VISIBLE);

					ColorDrawable colorDrawable = new ColorDrawable(getContext().getResources().getColor(R.color.lightGray));
					
					ImageLoader.getInstance().displayImage(ImageUtil.toFileUrl(imgPath), holder.image, ImageUtil.createDisplayOptions(colorDrawable));
				}

			} else {
				ImageLoader.getInstance().displayImage(imgPath, holder.image);
			}

			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, pos));

			return view;

		}

	}

	/**
	 * Gives GridView an AT_MOST height of Integer.MAX_VALUE >> 2 so it measures every row and
	 * reports its full height; the shift keeps the size inside the bits MeasureSpec leaves beside
	 * its mode.
	 */
	public class ExpandedGridView extends GridView {
		public ExpandedGridView(Context context) {
			super(context);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec,
					View.MeasureSpec.makeMeasureSpec(
							Integer.MAX_VALUE >> 2,
							MeasureSpec.AT_MOST));
		}
	}

}
