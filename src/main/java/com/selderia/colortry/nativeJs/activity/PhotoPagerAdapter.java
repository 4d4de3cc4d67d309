/*
 * Supplies ViewPagerActivity's pages: one zoomable PhotoView per entry of the activity's
 * imageUrls, filled according to the activity's scanType and read directly from its
 * package-private fields.
 */
package com.selderia.colortry.nativeJs.activity;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selderia.colortry.nativeJs.view.PhotoView;
import com.selderia.colortry.util.Base64BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoPagerAdapter extends PagerAdapter {
	final ViewPagerActivity activity;
	
	PhotoPagerAdapter(final ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageUrls == null ? 0: activity.imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Matches because instantiateItem returns the PhotoView it added as the page key.
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final PhotoView photoView = new PhotoView(activity);
		photoView.enable();
		photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// With scanType 1 entries are URLs loaded asynchronously by ImageLoader. With 0 they are
		// Base64 image data decoded at once, and the view stays empty if decoding returns null.
		// Any other value leaves the page blank.
		if(activity.scanType==1){
			ImageLoader.getInstance().displayImage(activity.imageUrls.get(position), photoView);
		}else if(activity.scanType==0){
			Bitmap bm = Base64BitmapUtils.decodeBase64Bitmap(activity.imageUrls.get(position));
			if(bm!=null){
				photoView.setImageBitmap(bm);
			}
		}
		container.addView(photoView);
		// Tapping any page closes the owning activity.
		photoView.setOnClickListener(new FinishClickListener(this));
		return photoView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
}
