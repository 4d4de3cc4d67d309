/*
 * Hosts a full-screen image pager with an "n/total" counter. initViews picks the source from the
 * "scanType" extra, which defaults to 1. Type 0 reads the shared list
 * ColorTryConstants.scanImageUrls, and any other value reads the "nativeShow" string list.
 * PhotoPagerAdapter reads imageUrls and scanType straight from this activity, and onPageSelected
 * keeps the counter in step with the visible page.
 */
package com.selderia.colortry.nativeJs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.util.ColorTryConstants;

import java.util.List;

public class ViewPagerActivity extends Activity implements ViewPager.OnPageChangeListener{
	
	private ViewPager pager;
	private TextView pageIndicator;
	
	private int startPosition;
	
	/**
	 * Package-private together with scanType so PhotoPagerAdapter can read them.
	 */
	List<String> imageUrls;
	int scanType;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_native_gallery);
		
		initViews();
	}
	
	private void initViews(){
		
		pageIndicator = (TextView) findViewById(R.id.native_gallery_page);
		startPosition = getIntent().getIntExtra("scanPosition", 0);
		scanType = getIntent().getIntExtra("scanType",1);
		if(scanType==0){
			imageUrls = ColorTryConstants.scanImageUrls;
		}else{
			imageUrls = getIntent().getStringArrayListExtra("nativeShow");
		}
		if(imageUrls != null && imageUrls.size() > 0){
			// The counter is 1-based, and the int addition happens before string concatenation.
			// For example, startPosition 2 with 5 images shows "3/5". Nothing is set when the list
			// is null or empty.
			pageIndicator.setText(startPosition + 1 + "/" + imageUrls.size());
		}
		
		pager = (ViewPager) findViewById(R.id.native_gallery_viewpager);
		pager.setOnPageChangeListener(this);
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(startPosition);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int appPos) {
		if(imageUrls != null && imageUrls.size() > 0){
			pageIndicator.setText(appPos + 1 + "/" + imageUrls.size());
		}
	}
}
