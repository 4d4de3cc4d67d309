/*
 * Runs two login paths: phone number plus SMS code, and WeChat. The phone field's watcher enables
 * the code button once the text is 11 characters long. A successful code request starts a
 * countdown on that button and shows a prompt dialog, and the SMS login button then posts number
 * and code. Either path ends by storing the returned user in prefs, a key-value store and static
 * constants, posting LoginSuccessEvent and sending a push-token update, whose success closes the
 * screen when the caller asked for a return. Network callbacks and watchers hold the activity only
 * weakly and do nothing once it has been collected.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.AppState;
import com.selderia.colortry.R;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.WXUserInfo;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.extra.LoginSuccessEvent;
import com.selderia.colortry.message.MessageTipManager;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.CaptchaRequest;
import com.selderia.colortry.network.request.PushTokenUpdateRequest;
import com.selderia.colortry.network.request.SmsCodeLoginRequest;
import com.selderia.colortry.network.request.WechatLoginRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.AuthCallback;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ShareManager;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.EmptyLoadingDialog;
import com.selderia.utils.common2.AppUtils;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class LoginActivity extends Activity implements View.OnClickListener {

	/**
	 * Clicking this row starts WeChat authorization, with the loading dialog shown first.
	 */
	private LinearLayout thirdPartyLoginLayout;
	/**
	 * Set from the "isNeedReturn" extra. When true, a successful push-token update after login
	 * finishes this activity.
	 */
	private boolean needReturn;

	private EditText phoneEdit;
	private EditText veriCodeEdit;

	private TextView veriCodeButton;
	private Button smsLoginButton;
	private ImageView phoneDelButton;

	private Button okButton;

	private ImageView closeButton;
	private View dialogView;
	/**
	 * Inflated once in initViews from dialogView. It is shown after a code is sent and dismissed
	 * by its OK button.
	 */
	private Dialog vericodeDialog;
	/**
	 * Shown before a login attempt and dismissed by each success or failure branch that runs while
	 * the activity is still alive.
	 */
	private EmptyLoadingDialog loadingDialog;

	/**
	 * Text color for the code button while it is disabled or counting down; yellowColor is used
	 * once it is enabled again.
	 */
	private int grayColor;
	private int yellowColor;
	/**
	 * From the "flag" extra. When true the close button is hidden by updateCloseButtonVisibility.
	 */
	private boolean fromOtherActivity = false;

	/**
	 * Passed to the phone watcher when it is created in initViews.
	 */
	private int watcherType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		PushAgent.getInstance(this).onAppStart();
		initViews();
		bindListeners();
		// Must follow initViews, which reads the "flag" extra and first makes the close button
		// visible; this call then decides the final visibility.
		updateCloseButtonVisibility();
	}

	private void initViews() {
		phoneDelButton = (ImageView) findViewById(R.id.login_phone_phonedel);
		closeButton = (ImageView) this.findViewById(R.id.colse_btn_finish);
		closeButton.setVisibility(View.VISIBLE);
		thirdPartyLoginLayout = (LinearLayout) findViewById(R.id.btn_third_party_login);
		fromOtherActivity = getIntent().getBooleanExtra("flag", false);
		needReturn = getIntent().getBooleanExtra("isNeedReturn", false);	
		phoneEdit = (EditText) findViewById(R.id.text_phone_number);
		veriCodeEdit = (EditText) findViewById(R.id.edit_veri_code);
		veriCodeButton = (TextView) findViewById(R.id.btn_get_veri_code);
		veriCodeButton.setOnClickListener( new LoginClickListener(this));
		smsLoginButton = (Button) findViewById(R.id.btn_sms_login);

		// Inflated with no parent because it becomes the content of a separately created dialog
		// rather than part of this layout.
		dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_vericode_prompt, null);
		vericodeDialog = DialogUtils.createDialog(this, dialogView, Gravity.CENTER, Gravity.BOTTOM, 0);
		okButton = (Button) dialogView.findViewById(R.id.btn_OK);
		
		grayColor = (getResources().getColor(R.color.white));
		yellowColor = (getResources().getColor(R.color.white));
		needReturn = getIntent().getBooleanExtra("isNeedReturn", false);

		// Each watcher receives the activity and keeps only a weak reference to it.
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this, watcherType));
		veriCodeEdit.addTextChangedListener(new CodeTextWatcher(this, 2));
		loadingDialog = new EmptyLoadingDialog(this, R.mipmap.loadingw);

	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		thirdPartyLoginLayout.setOnClickListener(this);
		smsLoginButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		phoneDelButton.setOnClickListener(this);
	}

	private void updateCloseButtonVisibility() {
		closeButton.setVisibility(fromOtherActivity ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// The close, delete, SMS login, WeChat and dialog OK views are bound to this method in
		// bindListeners; the code button gets its own separate listener in initViews.
		switch (v.getId()) {
		case R.id.colse_btn_finish:
			finish();
			break;
		case R.id.login_phone_phonedel:
			phoneEdit.setText("");
			break;
		case R.id.btn_get_veri_code:
			// checkPhoneNumber returns true when the number is rejected, after it has already
			// shown a toast, so the request goes out only on false.
			if (!checkPhoneNumber(false)) {
				sendVeriCode();
			}
			break;
		case R.id.btn_sms_login:
			AnalyticsHelper.getInstance().trackEvent(this, "Event_Login_Pageview_Mobile_ID", null);
			// Only the phone format is checked here; loginBySms then checks that both fields are
			// non-empty.
			if (!checkPhoneNumber(false)) {
				loginBySms();
			}

			break;
		case R.id.btn_third_party_login:
			AnalyticsHelper.getInstance().trackEvent(this, "Event_Login_Pageview_WeChat_ID", null);
			// Shown before authorization starts; startWeChatAuth or the auth callback dismisses it
			// when no login request follows.
			loadingDialog.show();
			startWeChatAuth();
			break;
		case R.id.btn_OK:
			vericodeDialog.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Commits a logged-in session from the SMS login response. The user id and soaId are stored
	 * only when non-null. The whole entry goes to the static constants and the key-value store,
	 * the login flag is set, and tips are told of the login. Then LoginSuccessEvent is posted and
	 * the push token is sent. A null entry instead toasts a failure and closes the screen. The
	 * loading dialog is dismissed in both cases.
	 */
	private void onLoginSuccess(UserInfoEntry userInfo) {
		if (userInfo != null) {
			if(userInfo.Id!=null) {
				SharedPrefs.setUserId(this, userInfo.Id);
			}
			if(userInfo.soaId!=null) {
				ColorTryConstants.soaId = userInfo.soaId;
				SharedPrefs.setSoaId(this, userInfo.soaId);
			}
			ColorTryConstants.userInfo = userInfo;
			KVDao.doSetValue("COLORUSERINFOENTITY", userInfo, "KVDAOID");
			SharedPrefs.putBoolean(LoginActivity.this, "LoginStatus", true);
			MessageTipManager.getInstance().onLogin(LoginActivity.this);
			EventBus.getDefault().post(new LoginSuccessEvent());
			// The screen is closed later, from the push-token response, and only when needReturn
			// is set.
			registerPush();
		} else {
			ToastUtils.showTextToast(this, "登录失败，请重试");
			finish();
		}
		if (loadingDialog.isShowing()) {
			loadingDialog.stopAndDismiss();
		}
	}

	private void startWeChatAuth() {
		AppState.wechatAuthPending = false;
		// Without a network the attempt ends here: the dialog opened by the click is dismissed and
		// a toast is shown.
		if (!AppUtils.isNetworkAvailable(this)) {
			if (loadingDialog.isShowing()) {
				loadingDialog.stopAndDismiss();
			}
			AppUtils.showToast(this, R.string.errcode_network_unavailable);
			return;
		}
		ShareManager.getInstance().authorize(this, new WeChatAuthListener());
	}

	/**
	 * Receives the authorization result. On success, data's string form is parsed as JSON into a
	 * WXUserInfo and passed to the server login. Failure or null data only toasts and dismisses
	 * the dialog.
	 */
	private class WeChatAuthListener implements AuthCallback {
		@Override
		public void onResult(boolean isSuccess, NetError error, Object data) {
			if (isSuccess && data != null) {
				ToastUtils.showTextToast(LoginActivity.this, "授权成功");
				String gsonBean = data.toString();
				WXUserInfo wxUserInfo = JsonUtil.fromJson(gsonBean, WXUserInfo.class);
				wxLogin(wxUserInfo);
			} else {
				ToastUtils.showTextToast(LoginActivity.this, "授权失败");
				if (loadingDialog.isShowing()) {
					loadingDialog.stopAndDismiss();
				}
			}
		}
	}

	private void wxLogin(WXUserInfo wxUserInfo) {
		WechatLoginRequest request = new WechatLoginRequest(wxUserInfo);
		RequestManager.getInstance(this).sendRequest(request, new WeChatLoginResponseHandler(this));
	}

	/**
	 * Static, with a weak reference, so a pending request does not keep a finished activity alive.
	 * A response arriving after the activity is collected is ignored.
	 */
	private static class WeChatLoginResponseHandler implements ResponseCallback {

		public WeChatLoginResponseHandler(LoginActivity activity) {
			activityRef = new WeakReference<LoginActivity>(activity);
		}

		WeakReference<LoginActivity> activityRef;

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			handleResponse(request, (Boolean) response, error);
		}

		/**
		 * Follows the same steps as onLoginSuccess for the WeChat login, but writes the id and
		 * soaId without null checks and also refreshes message tips. A false response, or a true
		 * one with no user data, shows the error toast. The dialog is dismissed in every branch
		 * where the activity still exists.
		 */
		public void handleResponse(ApiRequest request, Boolean response, NetError error) {
			LoginActivity activity = activityRef.get();
			if (activity != null) {
				if (response) {
					UserInfoEntry userInfo = (UserInfoEntry) request.getData();
					if (userInfo != null) {
						SharedPrefs.setUserId(activity, userInfo.Id);
						ColorTryConstants.userInfo = userInfo;
						KVDao.doSetValue("COLORUSERINFOENTITY", userInfo, "KVDAOID");
						SharedPrefs.setSoaId(activity, userInfo.soaId);
						ColorTryConstants.soaId = userInfo.soaId;
						SharedPrefs.putBoolean(activity, "LoginStatus", true);
						MessageTipManager.getInstance().onLogin(activity);
						MessageTipManager.getInstance().refresh(activity);
						EventBus.getDefault().post(new LoginSuccessEvent());
						activity.registerPush();
					} else {
						ToastUtils.showVolleyErrorToast(activity, error);
					}
				} else {
					ToastUtils.showVolleyErrorToast(activity, error);
				}
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.stopAndDismiss();
				}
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

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from updating the code button after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void registerPush() {
		// Build.SERIAL serves as the device token and the push agent's registration id as the
		// phone token.
		String deviceToken = Build.SERIAL;
		String phoneToken = PushAgent.getInstance(this).getRegistrationId();
		PushTokenUpdateRequest request = new PushTokenUpdateRequest(deviceToken, phoneToken, true, 0);
		RequestManager.getInstance(this).sendRequest(request, new PushRegisterResponseHandler(this));
	}

	private static class PushRegisterResponseHandler implements ResponseCallback {
		public PushRegisterResponseHandler(LoginActivity activity) {
			activityRef = new WeakReference<LoginActivity>(activity);
		}

		WeakReference<LoginActivity> activityRef;

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			handleResponse(request, (Boolean) response, error);
		}

		/**
		 * Only a true response acts. A failed update leaves the activity open and shows nothing.
		 */
		public void handleResponse(ApiRequest request, Boolean response, NetError error) {
			LoginActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			if (response) {
				activity.finishIfNeeded();
			}
		}
	}

	private void finishIfNeeded() {
		if ((this.needReturn)) {
			finish();
		}
	}

	/**
	 * Sends the field text as typed, without trimming.
	 */
	final void sendVeriCode() {
		CaptchaRequest codeRequest = new CaptchaRequest(this.phoneEdit.getText().toString(), 2);
		RequestManager.getInstance(this).sendRequest(codeRequest, new SendCodeResponseHandler(this));
	}

	private static class SendCodeResponseHandler implements ResponseCallback {
		public SendCodeResponseHandler(LoginActivity activity) {
			activityRef = new WeakReference<LoginActivity>(activity);
		}

		WeakReference<LoginActivity> activityRef;

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			handleResponse(request, (Boolean) response, error);
		}

		/**
		 * On success the request's data is read as the countdown length in seconds. On failure the
		 * error's message is toasted.
		 */
		public void handleResponse(ApiRequest request, Boolean response, NetError error) {
			LoginActivity activity = activityRef.get();
			if (activity != null) {
				if (response) {
					activity.startCountdown((Integer) request.getData());
				} else {
					ToastUtils.showToast(activity, error.getMessage());
				}
			}
		}
	}

	private int countdownSeconds;
	private CountdownTimerTask countDownTimer;

	/**
	 * Drives the resend countdown on veriCodeButton. While ticking it locks the button with gray
	 * text and the deep-yellow background. When done it restores the send label, yellow color,
	 * yellow background and clickability.
	 */
	private class CountdownTimerTask extends CountDownTimer {

		public CountdownTimerTask(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			veriCodeButton.setText("发送验证码");

			veriCodeButton.setClickable(true);
			veriCodeButton.setTextColor(yellowColor);
			veriCodeButton.setBackgroundResource(R.drawable.bg_shape_yellow);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left by integer division: 42700 ms remaining displays 42.
			veriCodeButton.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
			veriCodeButton.setClickable(false);
			veriCodeButton.setTextColor(grayColor);
			veriCodeButton.setBackgroundResource(R.drawable.bg_shape_deepyellow);
		}
	}

	/**
	 * Converts seconds to a millisecond timer ticking once a second, for example 60 becomes 60000
	 * ms, then shows the prompt dialog.
	 */
	private void startCountdown(int seconds) {
		this.countdownSeconds = seconds;
		this.countDownTimer = new CountdownTimerTask(this.countdownSeconds * 1000L, 1000);
		this.countDownTimer.start();
		vericodeDialog.show();
	}

	/**
	 * Returns true when the number is rejected, after showing a toast. Empty or whitespace-only
	 * text fails. Otherwise the untrimmed text must be exactly 11 characters starting with "1".
	 * For example, a space followed by ten digits passes the empty test but fails the prefix test.
	 */
	boolean checkPhoneNumber(boolean shouldAlert) {
		if (TextUtils.isEmpty((phoneEdit).getText().toString().trim())) {
			ToastUtils.showTextToast(this, "手机号不能为空");
			return true;
		} else if (String.valueOf(phoneEdit.getText()).length() == 11 && String.valueOf(phoneEdit.getText()).startsWith("1")) {
			return false;
		} else {
			ToastUtils.showTextToast(this, "手机号错误");
			return true;
		}
	}

	/**
	 * Checks only for emptiness, since the click handler has already checked the phone format.
	 * Both values are sent untrimmed.
	 */
	private void loginBySms() {
		if (TextUtils.isEmpty((phoneEdit).getText().toString().trim())) {
			ToastUtils.showTextToast(this, "手机号不能为空");
			return;
		}
		if (TextUtils.isEmpty((veriCodeEdit).getText().toString().trim())) {
			ToastUtils.showTextToast(this, "验证码不能为空");
			return;
		}
		loadingDialog.show();
		SmsCodeLoginRequest request = new SmsCodeLoginRequest((phoneEdit).getText().toString(), (veriCodeEdit).getText().toString());
		RequestManager.getInstance(this).sendRequest(request, new LoginResponseHandler(this));
	}

	/**
	 * Success hands the user entry to onLoginSuccess, which dismisses the dialog. Failure toasts
	 * the error message and dismisses the dialog here.
	 */
	private static class LoginResponseHandler implements ResponseCallback {

		public LoginResponseHandler(LoginActivity activity) {
			activityRef = new WeakReference<LoginActivity>(activity);
		}

		WeakReference<LoginActivity> activityRef;

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			handleResponse(request, (Boolean) response, error);
		}

		public void handleResponse(ApiRequest request, Boolean response, NetError error) {
			LoginActivity activity = activityRef.get();
			if (activity != null) {
				if (response) {
					activity.onLoginSuccess((UserInfoEntry) request.getData());
				} else {
					ToastUtils.showToast(activity, error.getMessage());
					if (activity.loadingDialog.isShowing()) {
						activity.loadingDialog.stopAndDismiss();
					}
				}
			}
		}
	}

	/**
	 * Keeps the code and login buttons in step with the phone length after every edit.
	 */
	private static class PhoneTextWatcher implements TextWatcher {

		WeakReference<LoginActivity> activityRef;
		int watcherType;

		public PhoneTextWatcher(LoginActivity activity, int watcherType) {
			activityRef = new WeakReference<LoginActivity>(activity);
			this.watcherType = watcherType;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			LoginActivity activity = activityRef.get();
			if (activity != null) {
				int color;
				// Any length other than 11 disables the code button and shows the inactive
				// backgrounds on both buttons.
				if (String.valueOf(activity.phoneEdit.getText()).length() != 11) {

					activity.veriCodeButton.setBackgroundResource(R.drawable.bg_shape_deepyellow);
					activity.smsLoginButton.setBackgroundResource(R.drawable.bg_shape_deepyellow);
					color = activity.grayColor;
					activity.veriCodeButton.setClickable(false);
				} else {

					color = activity.yellowColor;
					activity.veriCodeButton.setBackgroundResource(R.drawable.bg_shape_yellow);
					activity.smsLoginButton.setBackgroundResource(R.drawable.bg_shape_deepred);
					activity.veriCodeButton.setClickable(true);
					activity.veriCodeButton.setText("发送验证码");
					// A countdown still running is cancelled. Since cancel does not call onFinish,
					// the label reset above is what restores the button text.
					if (activity.countDownTimer != null) {
						activity.countDownTimer.cancel();
					}
				}
				activity.veriCodeButton.setTextColor(color);
				// INVISIBLE keeps the delete icon's space in the layout while the field is empty.
				activity.phoneDelButton.setVisibility((String.valueOf(activity.phoneEdit.getText()).length() > 0) ? View.VISIBLE : View.INVISIBLE);
			}
		}

	}

	private static class CodeTextWatcher implements TextWatcher {

		WeakReference<LoginActivity> activityRef;
		int watcherType;

		public CodeTextWatcher(LoginActivity activity, int watcherType) {
			activityRef = new WeakReference<LoginActivity>(activity);
			this.watcherType = watcherType;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			LoginActivity activity = activityRef.get();
			if (activity != null) {

			}
		}

	}

}
