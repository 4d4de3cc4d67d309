/*
 * Splash screen that chooses the next screen and refreshes the stored user profile. onCreate
 * starts the push agent and statistics tracking, then starts a thread that runs
 * SplashDelayRunnable. That runnable reads a per-device first-launch flag and schedules a message
 * on SplashHandler 2000 ms later. The handler opens MainActivity for a device seen before or
 * GuideActivity on first launch, then finishes the splash. Alongside this, when the saved login
 * status is true, loadUserInfo requests the user's info, and SplashLoginCallback stores it in
 * preferences, ColorTryConstants.userInfo and KVDao.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.UserInfoRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.OpenAdCache;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

/**
 * 程序开屏动画界面管理
 */
public class SplashActivity extends Activity {

    /**
     * Set by SplashDelayRunnable from preferences. It defaults to true when no value is stored for
     * this device.
     */
    private boolean isFirstIn = false;

    private String deviceId; //通过手机id, 判断是否是第一次启动

    private static Context activityContext;

    private SplashDelayRunnable delayTask;

    /**
     * The handler is created during construction on the main thread, so messages sent from the
     * background thread are handled on the main thread.
     */
    SplashHandler handler = new SplashHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        //腾讯统计
        StatConfig.setDebugEnable(true);
        // 基础统计API
        StatService.trackCustomEvent(this, "onCreate", "");

        activityContext = this;

        deviceId = ScreenUtil.getDeviceId((Context) this);

        delayTask = new SplashDelayRunnable(this);

        // The first-launch check runs on a separate thread. The navigation itself still happens on
        // the handler's thread after the delay.
        new Thread(delayTask).start();

        //获取保存的用户是否登录的状态
        boolean isLogin = SharedPrefs.getBoolean(this, "LoginStatus", false);
        // The profile request is sent only when a previous login was saved. The navigation timer
        // runs whether or not it is sent.
        if (isLogin) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        String id = SharedPrefs.getUserId(this);
        UserInfoRequest request = new UserInfoRequest(id);
        RequestManager.getInstance(this).sendRequest(request, new SplashLoginCallback(this));
    }

    private static class SplashLoginCallback implements ResponseCallback {

        WeakReference<SplashActivity> activityRef;

        public SplashLoginCallback(SplashActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void onResponse(ApiRequest request, Object entityResult, NetError error) {
            handleResponse(request, (Boolean) entityResult, error);
        }

        /**
         * Returns early once the activity has been collected. On success, it starts from a blank
         * UserInfoEntry and replaces it with the payload's user when a payload exists. A null
         * payload shows an error toast, but the blank user is still stored. On failure, nothing is
         * written.
         */
        public void handleResponse(ApiRequest request, Boolean entityResult, NetError error) {
            SplashActivity activity = activityRef.get();
            if (activity == null)
                return;

            if (entityResult) {
                UserInfoEntry user = new UserInfoEntry(); // 后台传回的数据
                UserInfoNew entity = (UserInfoNew) request.getData();
                if (entity != null) {
                    user = entity.user;
                } else {
                    ToastUtils.showVolleyErrorToast(activity, error);
                }
                // The Id and soaId are written to preferences only when they are non-null, so
                // earlier stored values are not erased by missing fields.
                if (user.Id != null)
                    SharedPrefs.setUserId(activity, user.Id);

                if (user.soaId != null)
                    SharedPrefs.setSoaId(activity, user.soaId);

                ColorTryConstants.userInfo = user;
                KVDao.doSetValue("COLORUSERINFOENTITY", user, "KVDAOID");
                SharedPrefs.putBoolean(activity, "LoginStatus", true);
            }

        }

    }

    /**
     * The boolean extra is added only when flag equals "flag", and the string is then used as the
     * extra's key with the value true. finish() is called right after starting the next screen, so
     * the splash is not left in the back stack.
     */
    private void startActivityAndFinish(Class clazz, String flag) {
        Intent intent = new Intent(this, clazz);
        if (flag.equals("flag")) {
            intent.putExtra(flag, true);
        }
        startActivity(intent);
        finish();
    }

    /***
     * 界面切换的线程管理
     */
    static class SplashDelayRunnable implements Runnable {

        private WeakReference<SplashActivity> activityRef;

        public SplashDelayRunnable(SplashActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void run() {

            SplashActivity activity = activityRef.get();
            if (activity == null)
                return;

            Message msg = new Message();

            // The key combines the device id with "isFirstIn". A missing value counts as a first
            // launch and leads to message 2.
            activity.isFirstIn = SharedPrefs.getBoolean(activity, activity.deviceId
                    + "isFirstIn", true); // 判断是不是第一次进入应用

            if (!activity.isFirstIn) {
                msg.what = 1;
            } else {
                msg.what = 2;
            }
            // Delaying by 2000 ms keeps the splash on screen for at least two seconds before the
            // handler navigates.
            activity.handler.sendMessageDelayed(msg, 2000L);
        }
    }

    private class SplashHandler extends Handler {

        private WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            SplashActivity activity = activityRef.get();
            if (activity == null)
                return;

            // Code 1 goes to MainActivity. Code 2 first calls OpenAdCache.getInstance and then
            // goes to GuideActivity. Any other code is ignored.
            switch (msg.what) {
                case 1:
                    activity.startActivityAndFinish(MainActivity.class, "");
                    break;
                case 2:
                    OpenAdCache.getInstance(activity);
                    activity.startActivityAndFinish(GuideActivity.class, "");
                    break;
                default:
                    break;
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
        setContentView(R.layout.activity_null);
        // Removes any pending navigation message, so a splash destroyed before the 2000 ms have
        // passed does not start the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is not passed to super.onKeyDown, so the default back handling does not run
        // while the splash is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
