/*
 * Drives the personal-center screen. onCreateView inflates the layout, binds views, loads the
 * stored user entry and shows the cache size. Each onStart checks the "LoginStatus" preference: if
 * logged in, it fetches fresh user data and refreshUserState redraws the screen once the callback
 * succeeds; otherwise it redraws right away for the logged-out state. Clicks go through onClick,
 * which blocks most actions while offline and sends logged-out users to LoginActivity. The
 * preference, the KVDao user entry and the userInfo field form the shared state that logout,
 * nickname editing and avatar results all update before redrawing.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.AppState;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.UpdataAvatarActivity;
import com.selderia.colortry.activity.dinosaur.AboutUsActivity;
import com.selderia.colortry.activity.dinosaur.CosmeticOrderActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.badge.BadgeManager;
import com.selderia.colortry.base.BaseFragment;
import com.selderia.colortry.beans.GoldEntry;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.entry.UpdateDiscoverEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.PushTokenUpdateRequest;
import com.selderia.colortry.network.request.UpdateInfoRequest;
import com.selderia.colortry.network.request.UserInfoRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.CommonUtil;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.MenuDialog;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class IndividualFragment extends BaseFragment {
    /** 编辑昵称输入键盘回车的监听器*/
    private final TextView.OnEditorActionListener editorActionListener = new NicknameEditorActionListener(this);
	/** 图片加载器 */
	private ImageLoader imageLoader;
	/** 头像显示配置 */
	private DisplayImageOptions displayOptions;
	/** 根布局 */
	private View rootView;
	/** 当前用户信息 */
	private UserInfoEntry userInfo;
	/** 头像 */
	@InjectView(R.id.img_individual_head)
	CircleImageView mIndividualHead;
	/** 昵称 */
	@InjectView(R.id.text_individual_name)
	TextView mIndividualNickname;
	/** 底部布局容器layout */
	@InjectView(R.id.individual_foot_layout)
	LinearLayout individual_foot_layout;
	/** 修改昵称时的输入框 */
	@InjectView(R.id.edit_nickname)
	EditText editNickname;
     /** 显示登录按钮*/
	@InjectView(R.id.text_individual_login)
	Button text_individual_login;
   /** 清理缓存*/
	@InjectView(R.id.rl_clear_cache)
	RelativeLayout rl_clear_cache;
    /** 昵称的布局容器linearlayout*/
	@InjectView(R.id.individual_name_layout)
	LinearLayout individual_name_layout;
	/** 中奖纪录*/
	@InjectView(R.id.textview_winningrecord)
	TextView textview_winningrecord;
	/** 我的奖品的布局容器linearlayout*/
	@InjectView(R.id.ll_my_prize)
	LinearLayout llMyPrize;
	/** 登录后显示的布局*/
	@InjectView(R.id.layout_one)
	LinearLayout layout_one;
	/** 退出登录layout*/
	@InjectView(R.id.logout_layout)
	LinearLayout logout_layout;
	/** 退出登录按钮*/
	@InjectView(R.id.individual_logout)
	TextView individual_logout;
	/** 页面加载失败的布局*/
	@InjectView(R.id.layout_load_error)
	RelativeLayout loadErrorLayout;
	/** 用户资料请求返回的数据*/
	private UserInfoNew userInfoNew;
	/** 拨打客服的布局*/
	@InjectView(R.id.layout_call_phone)
	RelativeLayout layout_call_phone;
	/** 缓存清理完成后的Handler*/
	CacheClearHandler cacheHandler;
	/** 上下文 */
	Context context;
	/** 缓存大小 */
	@InjectView(R.id.cache_size)
	TextView cacheSize;
	/** 我的奖品 */
	@InjectView(R.id.my_prize)
	TextView myPrize;
	/**
	 * Cache size in bytes, measured once in initViews and set to 0 by CacheClearHandler. A value
	 * of 0 makes the clear-cache tap show a toast instead of starting another clear.
	 */
	private long cacheBytes;
	
	/**
	 * Must equal the case 1 in IndividualFragment$$PermissionProxy, which maps this code to
	 * callPhone on grant and onCallPermissionDenied on denial.
	 */
	private static final int REQUEST_CODE = 1;

	@Override
	public void onStart() {
		super.onStart();
		// context is reassigned on every start so callbacks created later use the current
		// activity.
		context = getActivity();
		//进入个人中心界面时判断是否登录了
		if(SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)){	
			// Only sends the request; the views are redrawn in UserInfoCallback, and only on a
			// successful response.
			loadUserInfo();
		} else{
			refreshUserState();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Views.inject must follow the inflate and precede initViews, because initViews uses
		// editNickname, cacheSize and myPrize, which are null until injected.
		rootView = inflater.inflate(R.layout.fragment_individual, null);
		Views.inject(this, rootView);
		initViews();
		return rootView;
	}

	private void initViews() {
		context = getActivity();
		// The handler is created here, before any clear-cache tap can start the background thread
		// that it reports for.
		cacheHandler = new CacheClearHandler(context);
		//初始化用户信息的实体类
		userInfo = (UserInfoEntry) KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
		imageLoader= ImageLoader.getInstance();
		// An empty avatar URI or a failed load both fall back to the default head image, and
		// loaded images are cached in memory and on disk.
		displayOptions=new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_default_user_head).showImageForEmptyUri(R.mipmap.img_default_user_head).cacheInMemory(true).cacheOnDisc(true).build();
		
		editNickname.setOnEditorActionListener(editorActionListener);
		/** 获取当前的缓存信息 */
		cacheBytes = FileUtils.getCacheSize(context);
		// With zero bytes the label keeps whatever text the layout gives it.
		if(cacheBytes > 0){
			cacheSize.setText(""+Formatter.formatFileSize(context,cacheBytes));
		}
		//我的奖品
		BadgeManager.getInstance().getPrizeBadge().bindBadgeView(getActivity(), myPrize, 2, 0, 0);
	}
	/** 刷新当前界面 */
	private void refreshUserState() {
		// 是否登陆
		if (!SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)) {
			// Logged-out branch: resets the head image, hides the name row, the logged-in area and
			// the logout row, and shows only the login button.
			mIndividualHead.setImageResource(R.mipmap.img_default_user_head);
			individual_name_layout.setVisibility(View.GONE);
			layout_one.setVisibility(View.GONE);
			logout_layout.setVisibility(View.GONE);
			text_individual_login.setVisibility(View.VISIBLE);
		} else {
			//该用户登录成功
			layout_one.setVisibility(View.VISIBLE);
			logout_layout.setVisibility(View.VISIBLE);
			individual_name_layout.setVisibility(View.VISIBLE);
			text_individual_login.setVisibility(View.GONE);
			// Re-reads the stored entry, so the screen shows what was last persisted rather than
			// any unsaved in-memory change.
			userInfo =(UserInfoEntry) KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
			// 更新头像
			if (userInfo != null) {
				if (TextUtils.isEmpty (userInfo.avatar))
					mIndividualHead.setImageResource(R.mipmap.img_default_user_head);
				 else 
					imageLoader.displayImage  (userInfo.avatar, mIndividualHead,displayOptions);
				// 更新昵称
				String nickname = CommonUtil.abbreviate(userInfo.nickname);
				// If the abbreviated nickname is empty, the mobile number is shown in its place.
				mIndividualNickname.setText(TextUtils.isEmpty(nickname) ? userInfo.mobile: nickname);
			}
		}
	}

	/**
	 * The injector attaches a listener to each of these ids, so every tap on them ends up in this
	 * method.
	 */
	@OnClick({
		R.id.individual_foot_layout,
		R.id.img_individual_head,
		R.id.layout_call_phone,
		R.id.individual_logout,
		R.id.textview_myorder,
		R.id.individual_name_layout,
		R.id.text_individual_login,
		R.id.rl_clear_cache,
		R.id.rl_about_us,
		R.id.ll_my_prize,
		R.id.textview_winningrecord,
		R.id.error_page_reload

	})
	public void onClick(View v) {
		final Intent intent = new Intent();
		//保存用户的ID;
		String userId=userInfo!=null?userInfo.Id:"";
        Map<String, String>map=new HashMap<>();
        map.put("userId", userId);
		// While offline, only clear cache, about us and reload do anything; every other tap just
		// shows the load-error toast.
		if(!NetworkUtil.isNetworkAvailable(getActivity()) && v.getId() != R.id.rl_clear_cache
				&& v.getId() != R.id.rl_about_us && v.getId() != R.id.error_page_reload){
	    	 ToastUtils.showTextToast(getActivity(), getString(R.string.text_load_error_title));
		}else{
			switch(v.getId()){
			case R.id.rl_clear_cache:
				/** 有可清理的缓存时才清理*/
				if(cacheBytes > 0){
					clearCache();
				}else{
					ToastUtils.showTextToast(getActivity(), "没有可清理的缓存了!");
				}
			   break;
		    case R.id.rl_about_us:
			   startActivity(new Intent(getActivity(), AboutUsActivity.class));
		       break;
			// Tapping the footer closes the keyboard and the edit box without saving the nickname;
			// only the keyboard's enter action leads to a save.
			case R.id.individual_foot_layout:
				//隐藏软键盘
				InputMethodManager imm= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editNickname.getWindowToken(), 0);
				individual_name_layout.setVisibility(View.VISIBLE);
				editNickname.setVisibility(View.GONE);
				break;
			case R.id.img_individual_head:
				//跳转到修改头像的界面;
				if(!SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)){
					intent.setClass(getActivity(),LoginActivity.class);
					intent.putExtra("isNeedReturn", true);
					startActivity(intent);
					break;
				}
				Intent updataAvatar=new Intent(getActivity(),UpdataAvatarActivity.class);
				updataAvatar.putExtra("to_edit_type", 1);
				if(userInfo!=null&&userInfo.avatar!=null){
					updataAvatar.putExtra("imgUrl", userInfo.avatar);

				}
				// Request code 0 is what onActivityResult checks before reloading the stored user
				// and redrawing.
				startActivityForResult(updataAvatar, 0);

				break;
			case R.id.individual_name_layout:
				//编辑昵称
				if(!SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)){
					intent.setClass(getActivity(),LoginActivity.class);
					intent.putExtra("isNeedReturn", true);
					startActivity(intent);
					break;
				}
				individual_name_layout.setVisibility(View.GONE);
				editNickname.setVisibility(View.VISIBLE);
				// Prefills the edit box with the displayed text, which is the abbreviated nickname
				// or, when that is empty, the mobile number.
				editNickname.setText(mIndividualNickname.getText().toString().trim());
				editNickname.setFocusable(true);  
				editNickname.setFocusableInTouchMode(true);
				/** 获取焦点,打开软键盘*/
				editNickname.requestFocus();
				//光标移动到文本的末尾
				editNickname.setSelection(editNickname.getText().length());
				InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
	            // 2 is the value of InputMethodManager.SHOW_FORCED.
	            input.showSoftInput(editNickname,  2);  
				break;
			case R.id.text_individual_login:
				//跳转到登录界面
				intent.setClass(getActivity(),LoginActivity.class);
				intent.putExtra("isNeedReturn", true);
				startActivity(intent);
				break;
			case R.id.textview_myorder:
				if(!SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)){
					intent.setClass(getActivity(),LoginActivity.class);
					intent.putExtra("isNeedReturn", true);
					startActivity(intent);
					break;
				}
				startActivity(new Intent(getActivity(), CosmeticOrderActivity.class));
				break;	
			case R.id.textview_winningrecord:
				if(!SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)){
					intent.setClass(getActivity(),LoginActivity.class);
					intent.putExtra("isNeedReturn", true);
					startActivity(intent);
					break;
				}
				//中奖记录
				String myInfoPhoneid = SharedPrefs.getUserId(getActivity());
				Intent getPrize = new Intent();
				getPrize.putExtra("nativeUrl", "https://app.example/makeup/dinosaur/card/flip/myListView?userId="+myInfoPhoneid);
				getPrize.setClass(getActivity(), NativeActivity.class);
				startActivity(getPrize);
			    break;
			case R.id.ll_my_prize:
				//我的奖品
				if(!SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)) {
					intent.setClass(getActivity(),LoginActivity.class);
					intent.putExtra("isNeedReturn", true);
					startActivity(intent);
					break;
				}
				String userId_ = SharedPrefs.getUserId(getActivity());
				Intent my_prize = new Intent();
				my_prize.putExtra("nativeUrl", "https://app.example/makeup/dinosaur/card/flip/prizeListView?userId="+userId_);
				// Only the prize page is opened with the full-screen flag.
				my_prize.putExtra(ColorTryConstants.isFullScreenKey, true);
				my_prize.setClass(getActivity(), NativeActivity.class);
				startActivity(my_prize);
				break;
			case R.id.layout_call_phone:
				//打电话
				/** 调用系统拨打电话*/
				if (Build.VERSION.SDK_INT < 23) {
					callPhone();
				}else{
					MPermissions.requestPermissions(IndividualFragment.this, REQUEST_CODE, Manifest.permission.CALL_PHONE);
				}
				break;
			case R.id.individual_logout:
				//登出
				showLogoutDialog();
				break;
            // Reload is exempt from the offline check above so that it can show the error layout
            // itself when the network is still down.
            case R.id.error_page_reload:
            	//判断网络是否可用
    			if(NetworkUtil.isNetworkAvailable(getActivity())) {
    				//隐藏页面加载失败布局
    				loadErrorLayout.setVisibility(View.GONE);
    				individual_foot_layout.setVisibility(View.VISIBLE);
    				if(SharedPrefs.getBoolean(getActivity(), "LoginStatus", false)){
    					loadUserInfo();
    				}else{
    					refreshUserState();
    				}
    			}else{
    				//显示页面加载失败布局
    				loadErrorLayout.setVisibility(View.VISIBLE);
    				individual_foot_layout.setVisibility(View.GONE);
    				ToastUtils.showTextToast(getActivity(), getString(R.string.text_load_error_title));
    			}
            	break;
			}
		}
	}

	/** 隐藏编辑昵称 */
	private void hideNicknameEdit() {
		// Only acts while the edit box is visible, so calling it when no edit is open leaves the
		// name row as it is.
		if (editNickname.getVisibility() == View.VISIBLE) {
			individual_name_layout.setVisibility(View.VISIBLE);
			editNickname.setVisibility(View.GONE);
		}
	}
	/** 清理缓存 */
	private void clearCache() {
	   /** 开启线程清理缓存 */
	   new Thread(new ClearCacheRunnable(this)).start();
	}
	/**
	 * 登出应用
	 */
	private void showLogoutDialog() {
		String[] items = getResources().getStringArray(R.array.exit_item);
		// Closes any open nickname edit before the dialog is shown.
		hideNicknameEdit();
		MenuDialog. showMenuDialog(context, getString(R.string.exit_login_title), items, null, new IndividualOptionListener(this));
	}
	/**
	 * Handles the push-token request sent by registerDevice. It holds the context weakly, so a
	 * callback arriving after the activity is collected does nothing at all.
	 */
	private  class LogoutCallback implements ResponseCallback{
		WeakReference<Context> contextRef;

		/**
		 * 退出登录请求的回调
		 */
		public LogoutCallback(Context context) {
			super();
			this.contextRef = new WeakReference<Context>(context);
		}

		public void onLogoutResponse(ApiRequest request, Boolean success, NetError error) {
			Context context = contextRef.get();
			if(context==null) {
				return;
			}
			// The gold toast appears only on success with data, but logout below runs whether or
			// not the request succeeded.
			if (success) {
				GoldEntry data = (GoldEntry) request.getData();
				if (data != null) {
					ToastUtils.showGoldToast(context, data);
				}
			}
			logout();
		}
		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			onLogoutResponse(request,(Boolean)response,error);
			
		}

	}

	/**
	 * 退出登录,清除状态
	 */
	private void logout() {
		// The "LoginStatus" preference must be cleared before refreshUserState at the end, so that
		// it takes the logged-out branch.
		AppState.sessionFlag = false;
		ColorTryConstants.userLoggedIn = false;
		SharedPrefs.putBoolean(context, "LoginStatus", false);
		SharedPrefs.setUserId(context, "");
		SharedPrefs.setSoaId(context, "");
		SharedPrefs.setCasualMemberId(context, "");
		KVDao.doSetValue("COLORUSERINFOENTITY", null, "KVDAOID");
		// CookieSyncManager.getInstance throws unless createInstance has been called first, so the
		// order here matters before the sync call.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
		de.greenrobot.event.EventBus.getDefault().post(new UpdateDiscoverEntry());
		BadgeManager.getInstance().onContextReady(context);
		refreshUserState();
	}

	/**
	 * Sends the device serial and the push registration id as a PushTokenUpdateRequest. Its
	 * LogoutCallback is what clears the local login state once a response arrives.
	 */
	final void registerDevice() {
		String deviceId = Build.SERIAL;
		SharedPrefs.getUserId(context);
		String deviceTok = PushAgent.getInstance(context).getRegistrationId();
		PushTokenUpdateRequest request = new PushTokenUpdateRequest(deviceId, deviceTok, true, 2);
		RequestManager.getInstance(context).sendRequest(request, new LogoutCallback(context));
	}

	/** 更新个人资料 */
	final void updateNickname() {
        // Does nothing when no user entry is loaded. userInfo.nickname is changed before the
        // server answers; the stored copy is rewritten only in NicknameCallback on success, so
        // after a failure the in-memory value differs from the stored one.
        if(userInfo!=null){
        	//获取昵称
        	String nickname=editNickname.getText().toString().trim();
        	//获取用户性别
        	int sex=userInfo.gender;
        	//获取用户生日
        	long birthday=userInfo.birthday;
        	//修改用户信息
        	userInfo.nickname=editNickname.getText().toString().trim();
        	// Gender, birthday and intro are sent unchanged from userInfo, with the birthday as a
        	// decimal string of the long and the gender as a decimal string of the int.
        	UpdateInfoRequest request = new UpdateInfoRequest(nickname,String.valueOf(birthday),String.valueOf(sex),userInfo.intro,null);
    		RequestManager.getInstance(context).sendRequest(request, new NicknameCallback(context));
        }
	}


	/**
	 * 根据路由打开对应的原生界面
	 * @param openUrl 原生界面路径
	 */
	private void openNativeUrl(String openUrl) {
		if (TextUtils.isEmpty(openUrl)) {
			return;
		}
		String soaId = SharedPrefs.getSoaId(getActivity());
		String visitorId = TextUtils.isEmpty(soaId) ? SharedPrefs.getCasualMemberId(getActivity()) : soaId;
		Intent intent = new Intent(getActivity(), NativeActivity.class);
		intent.putExtra("nativeUrl", openUrl+visitorId);
		startActivity(intent);

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the avatar screen, started with request code 0, returning RESULT_OK triggers a
		// reload from the store and a redraw.
		if(requestCode==0&&resultCode==Activity.RESULT_OK){
			userInfo =(UserInfoEntry) KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
		    refreshUserState();
		}
	}
	/**
	 * 用户资料网络请求回调
	 *
	 */
	private class UserInfoCallback  implements ResponseCallback{
		WeakReference<Context> contextRef;

		public UserInfoCallback(Context context) {
			super();
			this.contextRef = new WeakReference<Context>(context);
		}

		/**
		 * On failure nothing changes. On success with null data, an error toast is shown, yet the
		 * previous userInfo is still saved, LoginStatus is set to true and the view is redrawn.
		 */
		public void onUserInfoResponse(ApiRequest request, Boolean success, NetError error) {
			Context context = contextRef.get();
			if(context==null) {
				return;
			}
			if (success) {
				// 请求成功
				individual_foot_layout.setVisibility(View.VISIBLE);
				userInfoNew = (UserInfoNew) request.getData();
				if (userInfoNew != null) {
					userInfo=userInfoNew.user;
				} else {
					// 显示失败的toast
					ToastUtils.showVolleyErrorToast(context,error);
				}
				ColorTryConstants.userInfo=userInfo;
				// Persisting here is what refreshUserState reads back through KVDao just after.
				KVDao.doSetValue("COLORUSERINFOENTITY",userInfo,"KVDAOID");
				SharedPrefs.putBoolean(context, "LoginStatus", true);
				refreshUserState();
			}

		}

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			onUserInfoResponse(request,(Boolean)response,error);
		}

	}



	/** 用户资料更新网络请求回调 */
	private class NicknameCallback implements ResponseCallback{
		WeakReference<Context> contextRef;

		public NicknameCallback(Context context) {
			super();
			this.contextRef = new WeakReference<Context>(context);
		}

		public void onNicknameResponse(ApiRequest request, Boolean success, NetError error) {
			Context context = contextRef.get();
			if(context==null) {
				return;
			}
			// On success the name row returns, the already-updated userInfo is persisted, and the
			// label shows the new abbreviated text, or the mobile number if that is empty.
			if (success) {
				ToastUtils.showTextToast(context,"修改成功");
				individual_name_layout.setVisibility(View.VISIBLE);
				editNickname.setVisibility(View.GONE);
				KVDao.doSetValue("COLORUSERINFOENTITY", userInfo,"KVDAOID");
				String nickname = CommonUtil.abbreviate(editNickname.getText().toString().trim());
				mIndividualNickname.setText(TextUtils.isEmpty(nickname) ? userInfo.mobile
						: nickname);
				//隐藏软键盘
				InputMethodManager imm= (InputMethodManager)IndividualFragment.this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editNickname.getWindowToken(), 0);
			} else {
				// 修改失败
				ToastUtils.showVolleyErrorToast(context, error);
			}
		}

		@Override
		public void onResponse(ApiRequest request, Object response, NetError error) {
			onNicknameResponse( request,(Boolean)response,error);
			
		}
	}

	private void loadUserInfo() {
		// The user id comes from preferences, not from the stored userInfo.
		String userid=SharedPrefs.getUserId(getActivity());
		UserInfoRequest request = new UserInfoRequest(userid);
		RequestManager.getInstance(getActivity()).sendRequest(request, new UserInfoCallback(getActivity()));

	}
	 /**
	  * An inner class, so handleMessage writes the fragment's cacheBytes and cacheSize directly.
	  * The content of the message is ignored.
	  */
	 public class CacheClearHandler extends Handler {
			
			private WeakReference<Context> contextRef;
		
		    public CacheClearHandler(Context context) {
		    	contextRef = new WeakReference<Context>(context);
			}
			/** 缓存清理完成 */
		    @Override
		    public void handleMessage(Message msg) {
		    	cacheBytes = 0;
		    	// INVISIBLE rather than GONE keeps the label's space in the row.
		    	cacheSize.setVisibility(View.INVISIBLE);
		    	ToastUtils.showTextToast(context, "清理完毕!");
		    }
	}
	
	/** 调用系统默认的拨打电话方法*/
	@PermissionGrant(REQUEST_CODE)
    public void callPhone() {
    	// ACTION_CALL places the call without a dialer confirmation, which is why the CALL_PHONE
    	// permission is requested first on API 23 and later.
    	startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000")));
    }
	/**
	 *  拨打电话权限被拒绝
	 */
	@PermissionDenied(REQUEST_CODE)
    public void onCallPermissionDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取通话权限");
    }
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// MPermissions dispatches to the generated proxy, which calls callPhone or
		// onCallPermissionDenied for REQUEST_CODE before the default handling runs.
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
