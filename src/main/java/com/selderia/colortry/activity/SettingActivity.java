/*
 * Builds the settings screen from the stored user info and the isStatic preference. It shows the
 * cache size and handles clicks for back, recognition mode, two privacy switches, cache clearing,
 * the about page and logout. Recognition mode lives in SharedPrefs under isStatic and is re-read
 * by updateRegionView after each change. Each privacy switch sends a PrivacySettingRequest with
 * the flipped value. Cache clearing runs ClearCacheRunnable on a new thread, and CacheClearHandler
 * updates the screen while holding the activity only weakly. registerDevice sends a push-token
 * update whose callback calls logout, which wipes login state, ids, cookies, badges and session
 * and then opens LoginActivity.
 */
package com.selderia.colortry.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.AppState;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.AboutUsActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.badge.BadgeManager;
import com.selderia.colortry.beans.GoldEntry;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.LogoutEvent;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.PrivacySettingRequest;
import com.selderia.colortry.network.request.PushTokenUpdateRequest;
import com.selderia.colortry.session.SessionManager;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.MenuDialog;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

/**
 * @describe 相关设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	// 返回
	private ImageView backButton;
	// 标题栏
	private TextView pageTitleView;

	// 清除缓存相关
	private TextView cacheSizeView;
	/**
	 * Built during construction, so it binds to the looper of the thread that creates the
	 * activity. It reaches the activity only through a weak reference.
	 */
	CacheClearHandler handler = new CacheClearHandler(this);
	// 缓存大小
	private long cacheSize;

	// 识别模式
	private TextView regionStatusView;
	private Button staticButton, dynamicButton;
	private View regionDialogView;
	private Dialog regionDialog;

	private Button logoutButton;

	ImageView footprintSwitch, cosmeticSwitch;
	/**
	 * Current state of the two privacy switches; both stay false when no user info is stored.
	 */
	boolean footprintShow, cosmeticPackShow;
	private ImageView regionSwitch;
	/**
	 * Mirrors the isStatic preference, which defaults to true, and is refreshed by
	 * updateRegionView.
	 */
	private boolean staticRecognition;

	private UserInfoEntry userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		PushAgent.getInstance(this).onAppStart();
		initViews();
	}

	private void initViews() {
		// 查本地
		userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
		// 是否静态识别 - true
		staticRecognition = SharedPrefs.getBoolean(this, "isStatic",true);

		findViewById(R.id.rl_clear_cache).setOnClickListener(this);
		findViewById(R.id.rl_about_us).setOnClickListener(this);
		findViewById(R.id.rl_introduce).setOnClickListener(this);

		regionSwitch = (ImageView) findViewById(R.id.iv_regions);
		footprintSwitch = (ImageView) findViewById(R.id.set_iv_beatyfoot);
		cosmeticSwitch = (ImageView) findViewById(R.id.set_iv_seebag);

		backButton = (ImageView) findViewById(R.id.back_img_cancel);
		pageTitleView = (TextView) findViewById(R.id.common_title);
		pageTitleView.setText("设置");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		// 显示缓存大小
		cacheSizeView = (TextView) findViewById(R.id.cache_size);
		// The size text is set only when the size is positive; at zero the view keeps whatever the
		// layout gives it.
		cacheSize = FileUtils.getCacheSize(this);
		if (cacheSize > 0) {
			cacheSizeView.setText("(" + Formatter.formatFileSize(this, cacheSize) + ")");
		}
		// 识别模式相关
		regionDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_region, null);
		regionDialog = DialogUtils.createDialog(this, regionDialogView, Gravity.CENTER, 160, 0);
		staticButton = (Button) regionDialogView.findViewById(R.id.btn_static_region);
		dynamicButton = (Button) regionDialogView.findViewById(R.id.btn_dynamic_region);
		staticButton.setOnClickListener(this);
		dynamicButton.setOnClickListener(this);

		regionSwitch.setOnClickListener(this);
		footprintSwitch.setOnClickListener(this);
		cosmeticSwitch.setOnClickListener(this);
		regionStatusView = (TextView) findViewById(R.id.select_static_dynamic);
		// The off_new drawable marks true (static recognition on) and no_new marks false; the two
		// privacy switches below use the same mapping.
		regionSwitch.setBackground(staticRecognition ? getResources().getDrawable(R.mipmap.icon_switch_off_new) : getResources().getDrawable(R.mipmap.icon_switch_no_new));
		// Without stored user info, both flags stay false and the switches keep their layout
		// background.
		if (userInfo != null) {
			footprintShow = userInfo.footprintShow;
			cosmeticPackShow = userInfo.cosmeticPackShow;
			footprintSwitch.setBackground(userInfo.footprintShow ? getResources().getDrawable(R.mipmap.icon_switch_off_new) : getResources().getDrawable(R.mipmap.icon_switch_no_new));
			cosmeticSwitch.setBackground(userInfo.cosmeticPackShow ? getResources().getDrawable(R.mipmap.icon_switch_off_new) : getResources().getDrawable(R.mipmap.icon_switch_no_new));
		}
		logoutButton = (Button) findViewById(R.id.btn_logout_click);
		logoutButton.setOnClickListener(this);

		// 如果是未登录状态
		if (!SharedPrefs.getBoolean(this, "LoginStatus",false)) {
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}

		// The logout button, login_control_one and the clear-cache row are all visible only when
		// LoginStatus is true, which defaults to false.
		findViewById(R.id.login_control_one).setVisibility(SharedPrefs.getBoolean(this, "LoginStatus",false) ? View.VISIBLE : View.GONE);
		findViewById(R.id.rl_clear_cache).setVisibility(!SharedPrefs.getBoolean(this, "LoginStatus",false) ? View.GONE : View.VISIBLE);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img_cancel:
				finish();
				break;
			// 识别模式
			case R.id.iv_regions:
				// Stores the inverse of the cached flag and draws the same inverse, then
				// updateRegionView re-reads the preference so the field flips too. For example,
				// true stores false, shows no_new and labels the mode 动态识别.
				SharedPrefs.putBoolean(this, "isStatic",!staticRecognition);
				regionSwitch.setBackground(!staticRecognition ? getResources().getDrawable(R.mipmap.icon_switch_off_new) : getResources().getDrawable(R.mipmap.icon_switch_no_new));
				updateRegionView();
				break;
			// 美容足迹
			case R.id.set_iv_beatyfoot:
				// Type 0 is the footprint switch and type 1 the cosmetic-bag switch. This method
				// itself leaves footprintShow, cosmeticPackShow and the drawables unchanged.
				switchSetting(0, !footprintShow);
				break;
			// 看我妆包
			case R.id.set_iv_seebag:
				switchSetting(1, !cosmeticPackShow);
				break;
			// 清除缓存
			case R.id.rl_clear_cache:
				// cacheSize comes from initViews or has been zeroed by CacheClearHandler, so a tap
				// after a finished clear shows the no-cache toast instead of starting another
				// thread.
				if (cacheSize > 0) {
					clearCache();
				} else {
					ToastUtils.showTextToast(this, "没有可清理的缓存了!");
				}

				break;
			// 关于我们
			case R.id.rl_about_us:
				startActivity(new Intent(this, AboutUsActivity.class));
				break;
			// 退出登录
			case R.id.btn_logout_click:
				showLogoutDialog();
				break;
			// 识别模式
			case R.id.btn_static_region:
				// Both dialog buttons dismiss regionDialog, store their own mode, then refresh the
				// label and button colours.
				regionDialog.dismiss();
				SharedPrefs.putBoolean(this, "isStatic",true);
				updateRegionView();
				break;
			case R.id.btn_dynamic_region:
				regionDialog.dismiss();
				SharedPrefs.putBoolean(this, "isStatic",false);
				updateRegionView();
				break;
		}
	}

	/**
	 * 切换静动态识别
	 */
	private void updateRegionView() {
		// Reads the stored value rather than the field, so the field, the label and both dialog
		// buttons end up matching the preference.
		staticRecognition = SharedPrefs.getBoolean(this, "isStatic",true);
		if (staticRecognition) {
			regionStatusView.setText("静态识别");
			staticButton.setTextColor(getResources().getColor(R.color.main_tab_choosed));
			dynamicButton.setTextColor(getResources().getColor(R.color.black));
		} else {
			regionStatusView.setText("动态识别");
			staticButton.setTextColor(getResources().getColor(R.color.black));
			dynamicButton.setTextColor(getResources().getColor(R.color.main_tab_choosed));
		}
	}

	/**
	 * 发起清理缓存
	 */
	private void clearCache() {
		// Runs ClearCacheRunnable off the main thread; a new thread starts on every tap while
		// cacheSize is still positive.
		new Thread(new ClearCacheRunnable(this)).start();
	}

	/**
	 * 更新界面，提示用户清理完毕
	 */
	public static class CacheClearHandler extends Handler {
		/**
		 * A weak reference, so a pending message does not keep a closed activity alive.
		 */
		private WeakReference<SettingActivity> activityRef;

		public CacheClearHandler(SettingActivity activity) {
			activityRef = new WeakReference<SettingActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// If the activity is already gone, the message is ignored. Any message, whatever its
			// content, triggers the update.
			SettingActivity activity = activityRef.get();
			if (activity != null) {
				// With cacheSize at zero, later taps on the clear-cache row show the no-cache
				// toast.
				activity.cacheSize = 0;
				activity.cacheSizeView.setVisibility(View.INVISIBLE);
				ToastUtils.showTextToast(activity, "清理完毕!");
			}
		}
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


	/**
	 * 显示退出登录的对话框
	 */
	private void showLogoutDialog() {

		// The item listener receives this activity; the action for each entry of exit_item is
		// decided there.
		MenuDialog.showMenuDialog(this, getString(R.string.exit_login_title), getResources().getStringArray(R.array.exit_item), null, new SettingItemSelectListener(this));
	}

	/**
	 * 退出登录
	 */
	private void logout() {
		// Clears the in-memory login flags first, then the persisted LoginStatus and the three
		// stored ids, so memory and SharedPrefs both report logged out.
		AppState.loggedIn = false;
		ColorTryConstants.userLoggedIn = false;
		// 重置登录状态
		SharedPrefs.putBoolean(this, "LoginStatus",false);
		// ID置空
		SharedPrefs.setUserId(this, "");
		// 唯一值置空
		SharedPrefs.setSoaId(this, "");
		//匿名id置空
		SharedPrefs.setCasualMemberId(this, "");

		// 用户信息置空
		KVDao.doSetValue("COLORUSERINFOENTITY", null, "KVDAOID");

		// WebView 清除
		CookieSyncManager.createInstance(this);
		// CookieSyncManager.createInstance must run before getInstance on this API. The final sync
		// then pushes the cookie removals to storage.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();

		// 响应清理
		BadgeManager.getInstance().clear(this);
		SessionManager.getInstance().clear(this);

		// EventBus subscribers learn of the logout before LoginActivity opens and this screen
		// finishes.
		de.greenrobot.event.EventBus.getDefault().post(new LogoutEvent());

		Intent toLogin = new Intent(this, LoginActivity.class);
		startActivity(toLogin);
		finish();
	}

	/**
	 * 退出请求回调
	 */
	private static class LogoutResponseListener implements ResponseCallback {
		/**
		 * Weak, so a slow response does not keep the settings screen alive.
		 */
		WeakReference<SettingActivity> activityRef;

		public LogoutResponseListener(SettingActivity activity) {
			activityRef = new WeakReference<SettingActivity>(activity);
		}

		@Override
		public void onResponse(ApiRequest request, Object data, NetError error) {
			// The response data is treated as a Boolean success flag.
			handleLogoutResponse(request, (Boolean) data, error);
		}

		public void handleLogoutResponse(ApiRequest request, Boolean result, NetError error) {

			SettingActivity activity = activityRef.get();
			if (activity != null) {
				// On success, a non-null GoldEntry from the request's data is shown as a gold
				// toast. logout runs whatever the result, as long as the activity still exists.
				if (result) {
					GoldEntry gold = (GoldEntry) request.getData();
					if (gold != null) {
						ToastUtils.showGoldToast(activity, gold);
					}
				}

				activity.logout();
			}

		}
	}

	/**
	 * 向服务器发起退出注册申请
	 */
	final void registerDevice() {

		// Build.SERIAL and the push registration id identify the device to the token update
		// request.
		String deviceId = Build.SERIAL;
		SharedPrefs.getUserId(this);

		String regId = PushAgent.getInstance(this).getRegistrationId();

		PushTokenUpdateRequest tokenUpdate = new PushTokenUpdateRequest(deviceId, regId, true, 2);
		RequestManager.getInstance(this).sendRequest(tokenUpdate, new LogoutResponseListener(this));

	}

	private void switchSetting(int type, boolean open) {
		// Sends the target value for the given switch type. The callback receives the request, the
		// type and that value.
		PrivacySettingRequest privacySettingRequest = new PrivacySettingRequest(type, open);
		RequestManager.getInstance(this).sendRequest(privacySettingRequest, new SwitchSettingCallback(this, privacySettingRequest, type, open));
	}
}
