/*
 * Runs the personal center screen. It shows either the cached user's avatar and nickname or a
 * logged-out layout, measures and clears the cache, edits the nickname, and opens login, orders,
 * prize pages, about-us and a phone call. Login state lives in the "LoginStatus" preference and
 * the user record in KVDao under "COLORUSERINFOENTITY". The successful user-info callback, an OK
 * avatar result and logout all end in updateUserView, so that method is the single place where the
 * screen is redrawn from stored state. Clicks are gated twice: being offline blocks most actions,
 * and logged-out users are sent to LoginActivity with isNeedReturn.
 */
package com.selderia.colortry.activity.dinosaur;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.AppState;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.UpdataAvatarActivity;
import com.selderia.colortry.badge.BadgeManager;
import com.selderia.colortry.beans.GoldEntry;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.account.ProfileEvent;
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

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class IndividualActivity extends Activity {
    /**
     * Must equal the value used by the permission annotations and by case 1 in the permission
     * proxy, otherwise grant and denial results reach no handler.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 1;
    // 共享变量
    Context context;
    
    
    /**
     * 用户的个人中心（新）
     */
    private UserInfoNew userInfoNew;
    
    /**
     * 用户的基础信息
     */
    private UserInfoEntry userInfo;
    /**
     * Image loader
     */
    private ImageLoader imageLoader;
    /**
     * Display Options
     */
    private DisplayImageOptions displayOptions;
    /**
     * Measured once in initView and set to 0 by CacheHandler after a clear. The clear-cache click
     * only starts a clear while it is above 0.
     */
    private long cacheBytes;
    /**
     * Created in initView on the main thread, so with the no-argument Handler constructor its
     * messages are handled on the main thread.
     */
    CacheHandler cacheHandler;

    // 个人信息
    @InjectView(R.id.img_individual_head)
    CircleImageView mIndividualHead;
    @InjectView(R.id.text_individual_name)
    TextView mIndividualNickname;
    @InjectView(R.id.edit_nickname)
    EditText editNickname;

    @InjectView(R.id.text_individual_login)
    TextView text_individual_login;

    @InjectView(R.id.individual_foot_layout)
    LinearLayout individual_foot_layout;

    @InjectView(R.id.layout_load_error)
    RelativeLayout loadErrorLayout;

    @InjectView(R.id.individual_logout)
    TextView individual_logout;
    
    @InjectView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;


    @InjectView(R.id.individual_name_layout)
    LinearLayout individual_name_layout;


	// 我的中奖记录
    @InjectView(R.id.textview_winningrecord)
    TextView textview_winningrecord;

	@InjectView(R.id.ll_my_prize)
	LinearLayout llMyPrize;

    // 已登录时显示
    @InjectView(R.id.layout_one)
    LinearLayout layout_one;

    // 已登录状态
    @InjectView(R.id.logout_layout)
    LinearLayout logout_layout;


    @InjectView(R.id.layout_call_phone)
    RelativeLayout layout_call_phone;

	// 显示缓存的大小
    @InjectView(R.id.cache_size)
    TextView cacheSize;

	@InjectView(R.id.my_prize)
	TextView myPrize;

    // 页面基本视图
    @InjectView(R.id.textview_myorder)
    TextView myOrder;
    @InjectView(R.id.back_img_cancel)
    ImageView backImg;
    @InjectView(R.id.common_title)
    TextView common_title;

    /**
     * Runs each time the screen becomes visible, including on return from LoginActivity. A
     * logged-in user is refreshed from the server, and the callback then redraws. Otherwise the
     * logged-out layout is drawn directly.
     */
    @Override
    public void onStart() {
        super.onStart();

        context = this;

        if(SharedPrefs.getBoolean(context, "LoginStatus", false)){
            fetchUserInfo();
        } else {
            updateUserView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_individual);

        // Injection has to follow setContentView and come before initView, because initView
        // dereferences the injected fields right away.
        Views.inject(this);

        context = this;
        initView();

    }

    /**
     * 初始化控件属性
     */
    private void initView() {
        backImg.setVisibility(View.VISIBLE);
        common_title.setVisibility(View.VISIBLE);
        common_title.setText("个人中心");

        cacheHandler = new CacheHandler(context);
        // Loads the user record cached by earlier sessions. The same key and id are written by
        // logout and by the nickname and user-info callbacks.
        userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
        imageLoader = ImageLoader.getInstance();

        // A failed load or an empty avatar URL both fall back to the default head image. Loaded
        // images are kept in the memory and disk caches.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.img_default_user_head)
                .showImageForEmptyUri(R.mipmap.img_default_user_head)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        editNickname.setOnEditorActionListener(nicknameEditorListener);


       // 初次计算缓存文件的大小
        cacheBytes = FileUtils.getCacheSize(context);
        // When the cache is empty the label keeps its layout text. Example: 0 bytes leaves it
        // untouched, while 1536 bytes shows the platform's formatted size, about 1.5 KB.
        if(cacheBytes > 0) {
            cacheSize.setText("" + Formatter.formatFileSize(context, cacheBytes));
        }


		//奖品未读状态
		BadgeManager.getInstance()
				.getPrizeBadge()
				.bindBadgeView(this, myPrize, 2, 0, 0);
    }

    /**
     * 更新用户个人中心头像
     */

    private void updateUserView() {
        // Redraws from the LoginStatus preference, not from in-memory state. The logged-in branch
        // reloads userInfo from KVDao, so changes that were never stored do not appear, and a null
        // record leaves the avatar and name as they were.
        if(!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
            mIndividualHead.setImageResource(R.mipmap.img_default_user_head);
            individual_name_layout.setVisibility(View.GONE);
            layout_one.setVisibility(View.GONE);
            logout_layout.setVisibility(View.GONE);
            text_individual_login.setVisibility(View.VISIBLE);
        } else {
            layout_one.setVisibility(View.VISIBLE);
            logout_layout.setVisibility(View.VISIBLE);
            individual_name_layout.setVisibility(View.VISIBLE);
            text_individual_login.setVisibility(View.GONE);

            userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
            if (userInfo != null) {
                if (TextUtils.isEmpty(userInfo.avatar)) {   // 如果没有头像
                    mIndividualHead.setImageResource(R.mipmap.img_default_user_head);
                } else {
                    imageLoader.displayImage(userInfo.avatar, mIndividualHead,
                            displayOptions);
                }
                //用户名显示
                String displayName = CommonUtil.abbreviate(userInfo.nickname);
                // Shows the abbreviated nickname, or the mobile number when abbreviate yields an
                // empty or null string, for example for a user who never set a nickname.
                mIndividualNickname.setText(TextUtils.isEmpty(displayName) ?
                        userInfo.mobile : displayName);
            }
        }
    }


    /**
     * 页面中所有点击事件
     */
    @OnClick({R.id.back_img_cancel,R.id.rl_clear_cache,R.id.rl_about_us, R.id.individual_foot_layout,
            R.id.img_individual_head,R.id.individual_name_layout,R.id.text_individual_login,
              R.id.textview_myorder,
            R.id.textview_winningrecord,R.id.ll_my_prize,R.id.layout_call_phone,R.id.individual_logout,R.id.error_page_reload})

    public void onClick(View view) {
        // The same intent object is reused by several branches. The branches for winning records
        // and prizes replace it with a fresh one.
        Intent intent = new Intent();
        String uid = userInfo != null ? userInfo.Id : "";
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", uid);
        int viewId = view.getId();
        // When offline, every action except back, clear cache, about-us and reload shows the
        // load-error toast and stops. Example: tapping my orders offline shows a toast and no
        // navigation.
        if(!NetworkUtil.isNetworkAvailable(context) && viewId != R.id.back_img_cancel
                && viewId != R.id.rl_clear_cache && viewId != R.id.rl_about_us
                && viewId != R.id.error_page_reload){
            ToastUtils.showTextToast(context, getString(R.string.text_load_error_title));
            return ;
        }

        switch (view.getId()) {
        case R.id.back_img_cancel:
            finish();
            break;
        case R.id.rl_clear_cache:
            // After a clear finishes, CacheHandler sets cacheBytes to 0, so a second tap shows the
            // nothing-to-clear toast instead of starting another thread.
            if(cacheBytes > 0){
                clearCache();
            } else {
                ToastUtils.showTextToast(context, "没有可清理的缓存了!");
            }
            break;

        case R.id.rl_about_us:
            Intent about = new Intent(context, AboutUsActivity.class);
            startActivity(about);
            break;

        // Tapping the footer cancels an open nickname edit: it hides the keyboard and swaps the
        // EditText back for the name label without sending anything.
        case R.id.individual_foot_layout:
            InputMethodManager imm = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editNickname.getWindowToken(), 0);
            individual_name_layout.setVisibility(View.VISIBLE);
            editNickname.setVisibility(View.GONE);
            break;
        // When logged in, this opens the avatar editor with request code 0 and the current avatar
        // URL if there is one; onActivityResult handles the result under that same code.
        case R.id.img_individual_head:  // 点击头像
            if(!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
                intent.setClass(context, LoginActivity.class);
                intent.putExtra("isNeedReturn", true);
                startActivity(intent);
                break;
            } else {
                Intent intentUpdataImg = new Intent(context,
                        UpdataAvatarActivity.class);
                intentUpdataImg.putExtra("to_edit_type", 1);
                if (userInfo != null && userInfo.avatar != null) {
                    intentUpdataImg.putExtra("imgUrl", userInfo.avatar);
                }
                startActivityForResult(intentUpdataImg, 0);
            }
            break;
        case R.id.individual_name_layout:
            if(!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
                intent.setClass(context, LoginActivity.class);
                intent.putExtra("isNeedReturn", true);
                startActivity(intent);
                break;
            }

            // Swaps the name label for the EditText, prefilled with the name as currently shown,
            // with the cursor at the end and the keyboard raised. The edit ends through the editor
            // listener, the footer, onPause or the logout dialog.
            individual_name_layout.setVisibility(View.GONE);
            editNickname.setVisibility(View.VISIBLE);
            editNickname.setText(mIndividualNickname.getText().toString().trim());
            editNickname.setFocusable(true);
            editNickname.setFocusableInTouchMode(true);
            editNickname.requestFocus();
            editNickname.setSelection(editNickname.getText().length());
            InputMethodManager imms = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imms.showSoftInput(editNickname,2);
            break;
        case R.id.text_individual_login:
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("isNeedReturn", true);
            startActivity(intent);
            break;
        case R.id.textview_myorder:
            if(!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
                intent.setClass(context, LoginActivity.class);
                intent.putExtra("isNeedReturn", true);
                startActivity(intent);
                break;
            }
            intent.setClass(context, CosmeticOrderActivity.class);
            startActivity(intent);
            break;

        
        // 我的中奖记录
        case R.id.textview_winningrecord:
            if (!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
				intent.setClass(context, LoginActivity.class);
				intent.putExtra("isNeedReturn", true);
				startActivity(intent);
				break;
			}
			// The page URL is built from the user id stored in preferences, not from userInfo.Id,
			// and the page opens full screen in NativeActivity.
			String userId = SharedPrefs.getUserId(context);
            intent = new Intent();
            intent.putExtra("nativeUrl",
                    "https://app.example/makeup/dinosaur/card/flip/myListView?userId=" + userId);
            intent.putExtra(ColorTryConstants.isFullScreenKey,true);
            intent.setClass(context, NativeActivity.class);
            startActivity(intent);
            break;
        // 我的奖品
		case R.id.ll_my_prize:
			if (!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
				intent.setClass(context, LoginActivity.class);
				intent.putExtra("isNeedReturn", true);
				startActivity(intent);
				break;
			}
			String mUserId = SharedPrefs.getUserId(context);
			intent = new Intent();
			intent.putExtra("nativeUrl",
					"https://app.example/makeup/dinosaur/card/flip/prizeListView?userId=" + mUserId);
			intent.putExtra(ColorTryConstants.isFullScreenKey,true);
			intent.setClass(context, NativeActivity.class);
			startActivity(intent);
			break;
        case R.id.layout_call_phone:
            // Below API 23 the permission is granted at install, so the call starts directly. From
            // API 23 on, MPermissions asks the user, and the answer comes back through
            // onRequestPermissionsResult to callPhone or onCallPermissionDenied.
            if (Build.VERSION.SDK_INT < 23) {
                callPhone();
            } else {
                MPermissions.requestPermissions(IndividualActivity.this, CALL_PHONE_REQUEST_CODE, Manifest.permission.CALL_PHONE);
            }

            break;
        case R.id.individual_logout:
            showLogoutDialog();
            break;

        case R.id.error_page_reload:// 重新加载
            // Reload repeats the onStart decision once the network is back. While still offline it
            // keeps the error layout visible and the footer hidden.
            if(NetworkUtil.isNetworkAvailable(context)){
                loadErrorLayout.setVisibility(View.GONE);
                individual_foot_layout.setVisibility(View.VISIBLE);

                if(SharedPrefs.getBoolean(context, "LoginStatus", false)){
                    fetchUserInfo();
                } else {
                    updateUserView();
                }
            } else {
                //网络连接不可用
                loadErrorLayout.setVisibility(View.VISIBLE);
                individual_foot_layout.setVisibility(View.GONE);
                ToastUtils.showTextToast(context, getString(R.string.text_load_error_title));
            }
            break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a half-finished nickname edit so that the screen shows the name label again when
        // it resumes. Unsent text is discarded.
        hideNicknameEdit();
    }

    /**
     * 隐藏昵称编辑框
     */
    private void hideNicknameEdit() {
        // Only acts while the edit box is showing, so calling it when no edit is open changes
        // nothing.
        if (editNickname.getVisibility() == View.VISIBLE) {
            individual_name_layout.setVisibility(View.VISIBLE);
            editNickname.setVisibility(View.GONE);
        }
    }



    /**
     * 在后台线程中清除缓存
     */
    private void clearCache() {
        // Clearing runs off the main thread. UI updates that follow it are made in
        // CacheHandler.handleMessage, which runs on the main thread.
        new Thread(new IndividualClearCacheTask(this)).start();
    }



    public class CacheHandler extends Handler {
        private WeakReference<Context> mContext;

        public CacheHandler(Context context) {
            this.mContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its content, is treated as clear-done: it zeroes cacheBytes,
            // hides the size label and shows a toast.
            cacheBytes = 0;
            cacheSize.setVisibility(View.INVISIBLE);
            ToastUtils.showTextToast(context, "清理完毕!");
        }

    }


    /**
     * private method: show dialog to logout
     */
    private void showLogoutDialog() {
        // Closes an open nickname edit before the dialog appears. The IndividualDialogCallback
        // receives this activity to act on the menu choice.
        hideNicknameEdit();

        MenuDialog.showMenuDialog(context,
                getString(R.string.exit_login_title), getResources()
                        .getStringArray(R.array.exit_item),
                null, new IndividualDialogCallback(this));

    }

    /**
     * handle logout
     */
    final void logout() {

        // The steps run in this order: in-memory flags, then preferences, then the stored user
        // record, then WebView cookies, then notifications. updateUserView comes last, so it reads
        // LoginStatus as false and draws the logged-out layout.
        AppState.loginFlag = false;
        ColorTryConstants.userLoggedIn = false;

        SharedPrefs.putBoolean(context, "LoginStatus", false);
        SharedPrefs.setUserId(context, "");
        SharedPrefs.setSoaId(context, "");
        SharedPrefs.setCasualMemberId(context, "");

        KVDao.doSetValue("COLORUSERINFOENTITY", null, "KVDAOID"); // 登出，用户信息置空

        // WebView synchronize user Cookie(logout)
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        
        // 发送用户资料变更事件
        EventBus.getDefault().post(new ProfileEvent());
        // 通知BadgeManager
        BadgeManager.getInstance().onContextReady(context);
        
        updateUserView();
        
    }

    /**
     * Upload device info to server
     */
    final void uploadDeviceInfo() {
        // Sends the device serial and the push registration id in a PushTokenUpdateRequest.
        // GoldCallback shows a reward toast when the response carries one.
        String السيريال = Build.SERIAL;
        SharedPrefs.getUserId(context);
        String التوكن = PushAgent.getInstance(context).getRegistrationId();
        PushTokenUpdateRequest request = new PushTokenUpdateRequest(
                السيريال, التوكن,true,
                2);
        RequestManager.getInstance(context).sendRequest(request,
                new GoldCallback(context));

    }

    /**
     * Update nickname on server
     */
    final void updateNickname() {
        // Does nothing without a loaded user. The new nickname is written into the in-memory
        // userInfo before the request is sent. The stored copy is only written by NicknameCallback
        // on success, and the request also resends the current birthday, gender and intro as
        // strings.
        if (null != userInfo) {
            String name = editNickname.getText().toString().trim();
            int gender = userInfo.gender;
            long birthday = userInfo.birthday;
            userInfo.nickname = editNickname.getText().toString().trim();

            UpdateInfoRequest request = new UpdateInfoRequest(name,
                    String.valueOf(birthday), String.valueOf(gender),
                    userInfo.intro, null);
            RequestManager.getInstance(context).sendRequest(request,
                    new NicknameCallback(context));

        }

    }

    /**
     * 处理昵称编辑响应
     */
    private final TextView.OnEditorActionListener nicknameEditorListener = new IndividualNicknameEditorListener(this);


    /**
     * 上传deviceInfo响应回调类
     */
    private class GoldCallback implements ResponseCallback {

        /**
         * Held weakly so that a pending request does not keep a finished activity alive. The
         * handler returns early once the reference is cleared.
         */
        WeakReference<Context> contextRef;

        public GoldCallback(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onResponse(ApiRequest request,
                               Object data, NetError error) {
            // data is the success flag; any reward payload is read from request.getData().
            handleGoldResponse(request, (Boolean) data, error);
        }

        public void handleGoldResponse(ApiRequest request,
                                       Boolean success, NetError error) {
            Context context = contextRef.get();
            // Only a successful response with a live context can show the gold toast; a null
            // GoldEntry shows nothing.
            if (context == null || !success) return;

            GoldEntry goldEntry = (GoldEntry) request.getData();
            if (null != goldEntry) {
                ToastUtils.showGoldToast(context, goldEntry);
            }
        }
    }

    /**
     * 处理昵称修改回调
     */
    private class NicknameCallback implements ResponseCallback {

        WeakReference<Context> contextRef;

        public NicknameCallback(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onResponse(ApiRequest request,
                               Object data, NetError error) {
            handleNicknameResponse(request, (Boolean) data, error);
        }

        public void handleNicknameResponse(ApiRequest request,
                                           Boolean success, NetError error) {
            Context context = contextRef.get();
            // The response is dropped once the activity's context has been collected.
            if (context == null)
            return;

            // On success this closes the edit, stores userInfo (which already holds the new
            // nickname), redraws the name with the mobile-number fallback and hides the keyboard.
            // On failure only an error toast is shown, and the edit box stays open.
            if (success) {

                ToastUtils.showTextToast(context, "修改成功");
                individual_name_layout.setVisibility(View.VISIBLE);
                editNickname.setVisibility(View.GONE);
                KVDao.doSetValue("COLORUSERINFOENTITY", userInfo, "KVDAOID");

                String displayName = CommonUtil.abbreviate(editNickname.getText().toString().trim());
                mIndividualNickname.setText(TextUtils.isEmpty(displayName) ? userInfo.mobile : displayName);

                InputMethodManager imm1 = (InputMethodManager) IndividualActivity.this.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(editNickname.getWindowToken(), 0);


            } else {
                ToastUtils.showVolleyErrorToast(context, error);

            }

        }
    }
    /**
     * 个人信息响应回调
     */
    private class UserInfoCallback implements ResponseCallback {

        WeakReference<Context> contextRef;

        public UserInfoCallback(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onResponse(ApiRequest request,
                               Object data, NetError error) {
            handleUserInfoResponse(request, (Boolean) data, error);
        }

        public void handleUserInfoResponse(ApiRequest request,
                                           Boolean success, NetError error) {
            Context context = contextRef.get();
            // Failed responses are ignored, so the screen keeps the cached user drawn earlier.
            if (context == null || !success) return;

            individual_foot_layout.setVisibility(View.VISIBLE);
            userInfoNew = (UserInfoNew) request.getData();
            // When the response has no user data, an error toast is shown but the previous
            // userInfo is still stored below and LoginStatus is still set to true.
            if (null != userInfoNew){
                userInfo = userInfoNew.user;
            } else {
                ToastUtils.showVolleyErrorToast(context, error);
            }

            // Also published through the shared ColorTryConstants.userInfo, so other screens read
            // the same record.
            ColorTryConstants.userInfo = userInfo;

            // 保存用户信息
            KVDao.doSetValue("COLORUSERINFOENTITY", userInfo, "KVDAOID");
            SharedPrefs.putBoolean(context, "LoginStatus", true);
            updateUserView();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the avatar editor started from the head click. Only RESULT_OK reloads the
        // stored record and redraws; cancelling leaves the screen unchanged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
                updateUserView();
            }
        }
    }

    /**
     * Fetch user info from server
     */
    private void fetchUserInfo() {
        // Uses the user id from preferences. UserInfoCallback stores the result and redraws the
        // screen.
        String userId = SharedPrefs.getUserId(context);
        UserInfoRequest request = new UserInfoRequest(userId);
        RequestManager.getInstance(context).sendRequest(request,
                new UserInfoCallback(context));

    }

    /**
     * Reached either directly below API 23 or through the permission proxy after a grant.
     * ACTION_CALL dials right away, which needs the CALL_PHONE permission.
     */
    @PermissionGrant(CALL_PHONE_REQUEST_CODE)
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + "400-000-0000"));
        startActivity(intent);
    }

    /**
     * Called by the permission proxy when the user refuses. It only shows a toast asking the user
     * to enable the permission in system settings.
     */
    @PermissionDenied(CALL_PHONE_REQUEST_CODE)
    public void onCallPermissionDenied() {
        ToastUtils.showTextToast(context,"请在系统设置中允许恐龙试色获取通话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches by request code to the annotated grant or denied method before
        // the platform handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
