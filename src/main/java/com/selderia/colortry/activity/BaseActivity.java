/*
 * Base activity that registers itself with the application's EventBus from onCreate to onDestroy.
 * It reports resume and pause to Umeng analytics, then calls the onPageResume and onPagePause
 * hooks so subclasses can act after the analytics call. It also offers a loading dialog that is
 * created once on first use and reused afterwards.
 */
package com.selderia.colortry.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selderia.colortry.App;
import com.selderia.colortry.R;
import com.selderia.colortry.event.AppEvent;
import com.selderia.colortry.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * 进度条
     */
    protected LoadingDialog loadingDialog;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity and keeps delivering events to it.
        getEventBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        onPageResume();
    }

    protected void onPageResume() {};
    protected void onPagePause() {};

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        onPagePause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getEventBus().unregister(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * The dialog is built lazily and cannot be cancelled by Back or an outside touch, so only
     * hideLoading closes it. The isShowing check makes repeated calls harmless.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,R.mipmap.loadingw);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public App getAppInstance() {
        return (App)getApplication();
    }

    public de.greenrobot.event.EventBus getEventBus() {
        return getAppInstance().getEventBus();
    }

    /**
     * Gives every subclass an onEvent-style method, so the register call in onCreate finds a
     * subscriber method. Subclasses override it to handle AppEvent on the main thread.
     */
    public void onEventMainThread(AppEvent event) {

    }
}
