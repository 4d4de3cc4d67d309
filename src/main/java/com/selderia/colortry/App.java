/*
 * Sets up process-wide state when the application starts: onCreate stores the singleton, fills the
 * static version, channel, OS and model fields, installs the crash handler, initialises
 * VolleyManager and the universal image loader, and routes clicks on custom push notifications to
 * PushRouter. Other code that reads getInstance or the static fields gets null until onCreate has
 * run. getLoader hands out one shared VolleyLoader, and onLaunch brings the app forward from
 * outside an activity of its own.
 */
package com.selderia.colortry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selderia.colortry.anim.VolleyLoader;
import com.selderia.colortry.util.ImageLoaderUtils;
import com.selderia.colortry.util.PushRouter;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.utils.common2.CrashHandler;
import com.selderia.utils.image.VolleyManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

/**
 * 应用入口：保存版本、渠道、系统等公共信息，并完成启动时的初始化
 */
public class App extends Application {

	/**
	 * Set in onCreate, so it stays null until the platform has created the application.
	 */
	private static App instance;

	/** 应用版本号 */
	public static String versionName;
	/** 渠道（UMENG_CHANNEL） */
	public static String channel;
	/** 系统版本 */
	public static String osVersion;
	/** 手机型号 */
	public static String phoneModel;

	/** 教程动画的图片加载器 */
	private VolleyLoader loader;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// The static info fields are filled first, so anything set up below can already read them.
		versionName = ScreenUtil.getVersionName(this);
		channel = ScreenUtil.getChannel(this);
		osVersion = Build.VERSION.RELEASE;
		phoneModel = Build.MODEL;

		CrashHandler.install(this);
		VolleyManager.init(this);

		// 图片加载
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(ImageLoaderUtils.cacheOptions)
				.build();
		// The universal image loader has to be initialised before any displayImage call, so it is
		// done at startup, with the cache options as the default for every request.
		ImageLoader.getInstance().init(config);

		// 点击推送通知：按push_type打开相应界面
		PushAgent.getInstance(this).setNotificationClickHandler(new UmengNotificationClickHandler() {
			@Override
			public void dealWithCustomAction(Context context, UMessage msg) {
				// The notification's extra key-value map is passed on to PushRouter together with
				// the context the click arrives in.
				PushRouter.dispatch(context, msg.extra, false, null);
			}
		});
	}

	public EventBus getEventBus() {
		return EventBus.getDefault();
	}

	/**
	 * 取得教程（id）对应的图片加载器，切换教程时重建
	 */
	public VolleyLoader getLoader(String id) {
		// One loader is created lazily and then reused, and each call re-targets it with setUrl. A
		// caller still holding an earlier result therefore sees it switch to the new id.
		if (loader == null) {
			loader = new VolleyLoader();
		}
		loader.setUrl(this, id);
		return loader;
	}

	/**
	 * 从外部（推送等）进入：应用已在运行则回到原任务，否则从启动页开始
	 */
	public static void onLaunch(Activity activity) {
		Context context = activity.getApplicationContext();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage returns null when the package has no launcher activity, and
		// then nothing is started.
		if (intent != null) {
			// NEW_TASK is required because the start comes from the application context, not from
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			context.startActivity(intent);
		}
	}
}
