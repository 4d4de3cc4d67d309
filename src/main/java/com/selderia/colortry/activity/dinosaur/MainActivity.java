/*
 * Hosts the main tab screen: a ViewPager fed by TabFragmentPagerAdapter and a RadioGroup of tab
 * buttons, with listeners linking the two. It binds the message-tip badge view and runs a session
 * update check on the first onStart only. On each resume it re-reads the stored user id and, when
 * logged in, sends a push-token update and refreshes tips. A static instance field set in onCreate
 * gives the static adapter a context for analytics, and onDestroy clears the window's views and
 * resets shared start-up state.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.BaseActivity;
import com.selderia.colortry.beans.YmConfigEntry;
import com.selderia.colortry.event.FinishEvent;
import com.selderia.colortry.fragment.dinosaur.CosmeticOrderFragment;
import com.selderia.colortry.fragment.dinosaur.IndividualFragment;
import com.selderia.colortry.fragment.dinosaur.MainFragment;
import com.selderia.colortry.message.MessageTipManager;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.PushTokenUpdateRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.SessionSyncHelper;
import com.selderia.colortry.util.SharedPrefs;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public class MainActivity extends BaseActivity {
	ViewPager viewPager;
	private MainActivity.TabFragmentPagerAdapter pagerAdapter;
	RadioGroup tabGroup;
	RadioButton tabOneButton;
	RadioButton tabTwoButton;
	RadioButton tabThreeButton;
	/**
	 * Lets onStart run the update check once per activity instance, not on every return to the
	 * screen.
	 */
	private boolean firstStart = true;
	private String userId;
	private SessionSyncHelper sessionUtil;
	private YmConfigEntry ymConfig;
	private TextView fourTextView;
	private String currentTab = "0";

	private PushAgent pushAgent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Set before initViews builds the pager, whose adapter reads it in getItem for analytics
		// calls.
		instance=this;
		pushAgent = PushAgent.getInstance(this);
		pushAgent.onAppStart();
		initViews();
		// Created after initViews but before onStart, which is the first place it is used.
		sessionUtil = new SessionSyncHelper(this);
		bindListeners();
	}

	private void initViews() {
		fourTextView = (TextView) findViewById(R.id.four_textview);
		tabGroup = (RadioGroup) findViewById(R.id.rg_nav_content);
		tabOneButton = (RadioButton) findViewById(R.id.main_rb_one);
		tabTwoButton = (RadioButton) findViewById(R.id.main_rb_two);
		tabThreeButton = (RadioButton) findViewById(R.id.main_rb_three);
		viewPager = (ViewPager) findViewById(R.id.mViewPager);
		TextView fourNewTextView = (TextView) findViewById(R.id.four_textview);
		MessageTipManager.getInstance().bindTipView(MainActivity.this, fourNewTextView);
		MessageTipManager.getInstance().bindTipView(MainActivity.this, fourTextView);
		MessageTipManager.getInstance().bindTipView(MainActivity.this, fourTextView);
		userId = SharedPrefs.getUserId(this);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Starts page 0 and the first tab button in step.
		viewPager.setCurrentItem(0);
		tabOneButton.setChecked(true);
	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		tabGroup.setOnCheckedChangeListener( new MainTabCheckedListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (firstStart) {
			sessionUtil.checkUpdate(true);
			firstStart = false;
		}
	}

	/**
	 * Copies each field of the config entry into preferences under fixed keys, with the attribute
	 * value serialized to a string under "YmStr". A null entry or null context leaves preferences
	 * untouched.
	 */
	private void saveYmConfig(YmConfigEntry YMENTITY, Context mContext) {
		if (YMENTITY == null || mContext == null) {
			return;
		}
		SharedPrefs.putString(mContext, "YMCLIENTTYPE", YMENTITY.getClientType());
		SharedPrefs.putString(mContext, "YMCHANNEL", YMENTITY.getChannel());
		SharedPrefs.putString(mContext, "YMVERSION", YMENTITY.getVersion());
		SharedPrefs.putString(mContext, "YMID", YMENTITY.getId());
		SharedPrefs.putBoolean(mContext, "YMISDEFAULT", YMENTITY.getIsDefault());
		String str = SharedPrefs.serialize(YMENTITY.getAttribute());
		SharedPrefs.putString(mContext, "YmStr", str);
	}

	private void registerPush() {
		// Sends the same token pair as the login screen: Build.SERIAL and the push agent's
		// registration id.
		String deviceToken = Build.SERIAL;
		String phoneToken = pushAgent.getRegistrationId();
		PushTokenUpdateRequest request = new PushTokenUpdateRequest(deviceToken, phoneToken, true, 0);
		RequestManager.getInstance(this).sendRequest(request, new PushRegisterResponseHandler(this));
	}

	/**
	 * Holds the activity weakly so a pending request does not keep a destroyed activity alive.
	 */
	private static class PushRegisterResponseHandler implements ResponseCallback {
		WeakReference<MainActivity> activityRef;

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			handleResponse(request, (Boolean) response, error);
		}

		public PushRegisterResponseHandler(MainActivity activity) {
			activityRef = new WeakReference<MainActivity>(activity);
		}

		public void handleResponse(ApiRequest request, Boolean response, NetError error) {
			Context activity = activityRef.get();
			if (activity != null) {
			}
		}
	}

	public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

		public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		/**
		 * FragmentPagerAdapter calls this only when no fragment exists yet for a position, so each
		 * analytics event marks a fragment's creation rather than each visit. Positions outside 0
		 * to 2 yield null.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				AnalyticsHelper.getInstance().trackEvent(instance, "Event_Home_ID", null);
				fragment = new MainFragment();
				break;
			case 1:
				AnalyticsHelper.getInstance().trackEvent(instance, "Event_Collection_ID", null);
				fragment = new CosmeticOrderFragment();
				break;
			case 2:
				AnalyticsHelper.getInstance().trackEvent(instance, "Event_User_Center_ID", null);
				fragment = new IndividualFragment();
				break;
			default:
				break;
			}
			return fragment;
		}

		/**
		 * With one page reported, the pager only ever requests position 0 from getItem.
		 */
		@Override
		public int getCount() {
			return 1;
		}
	}

	@Override
	protected void onDestroy() {
		((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
		ColorTryConstants.mainState=0;
		SharedPrefs.putBoolean(this, "FIRSTENTRYAPPLICATION", true);
		super.onDestroy();		
	}	

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on each resume so a login completed on another screen is seen here. Push
		// registration and the tip refresh run only when the login flag is set and the id is
		// non-empty, and they repeat on every such resume.
		userId =SharedPrefs.getUserId(this);
		if (SharedPrefs.getBoolean(this, "LoginStatus", false) && !TextUtils.isEmpty(userId)) {
			registerPush();
			MessageTipManager.getInstance().refresh(this);
		}
		AnalyticsHelper.getInstance().onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.getInstance().onPause(this);
	}

	/**
	 * Named for EventBus main-thread delivery; any non-null FinishEvent closes this screen.
	 */
	public void onEventMainThread(FinishEvent event) {
		if (event != null) {
			finish();
		}
	}
	/**
	 * Holds the most recently created MainActivity so the static adapter can pass a context to
	 * analytics.
	 */
	private static Context instance;
}
