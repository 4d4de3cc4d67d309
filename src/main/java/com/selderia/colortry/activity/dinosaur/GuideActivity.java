/*
 * Shows a three-page swipeable introduction in a ViewPager with an icon page indicator, and leads
 * from the last page into MainActivity. onCreate sets up the window and layout, then initViews
 * attaches the adapter to the pager and the indicator to the pager. The adapter builds pages with
 * the inflater field, which initViews assigns before any page is built. Leaving the guide stores a
 * per-device flag in SharedPrefs and finishes the activity.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selderia.colortry.R;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.view.pageindicator.IconPageIndicator;
import com.selderia.colortry.view.pageindicator.IconPageProvider;
import com.umeng.message.PushAgent;

/**
 * 引导页，最后一页的立即体验按钮进入主界面
 */
public class GuideActivity extends Activity implements View.OnClickListener {


	/**
	 * Each page's view is also its key object: instantiateItem returns the inflated view, and
	 * isViewFromObject matches them by equals.
	 */
	class GuidePagerAdapter extends PagerAdapter implements IconPageProvider {
		final GuideActivity guideActivity = GuideActivity.this;

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * 指示器使用的图标
		 */
		@Override
		public int getIconResId(int index) {
			return R.drawable.ic_slider_indicator;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view;
			// Positions 0 and 1 get the first two layouts. Any other position gets new_guid4 and
			// its start button, and with a count of 3 that is only position 2.
			if (position == 0) {
				view = inflater.inflate(R.layout.new_guid1, null);
			} else if (1 == position) {
				view = inflater.inflate(R.layout.new_guid2, null);
			} else {
				view = inflater.inflate(R.layout.new_guid4, null);
				view.findViewById(R.id.start_main_activity).setOnClickListener(
						new GuideNextClickListener(this));
			}
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	// 友盟
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushAgent.getInstance(this).onAppStart();

		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		channel = ScreenUtil.getChannel(this);
		initViews();
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		pagerAdapter = new GuidePagerAdapter();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);

		indicator = (IconPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.getInstance().onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.getInstance().onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Detaching the adapter and swapping in an empty layout drop the pager's page views before
		// the activity is torn down.
		viewPager.setAdapter(null);
		this.setContentView(R.layout.activity_null);
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.start_main_activity:
			// 把首次安装标记存放到手机里
			markFirstIn();
			startMainActivity();
			break;
		default:
			break;
		}

	}

	final void startMainActivity() {
		startActivity(new Intent(GuideActivity.this, MainActivity.class));
		// Finishing removes the guide from the back stack, so Back from MainActivity does not
		// return here.
		finish();
	}

	/**
	 * 记录该渠道已经看过引导页
	 */
	final void markFirstIn() {
		// The key joins the device id with the suffix isFirstIn, and the stored value is false.
		SharedPrefs.putBoolean(this, ScreenUtil.getDeviceId(this) + "isFirstIn",
				false);
	}

	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	private IconPageIndicator indicator;
	LayoutInflater inflater;
	/** 渠道名称 */
	private String channel;

}
