/*
 * Home screen fragment. onCreateView inflates the layout, binds views, records a page-view event,
 * reads the stored user to show the avatar, and registers on the EventBus; onDestroy unregisters.
 * Clicks on the entry views open search, profile, camera try-on, DIY, contrast, brand cards or hot
 * rouge screens, sending analytics for some. On API 23 and up the camera entry asks for permission
 * through MPermissions, and onRequestPermissionsResult hands the answer back so the
 * @PermissionGrant or @PermissionDenied method for that code runs. Three EventBus handlers re-read
 * the user or reset the avatar when login state changes.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.activity.dinosaur.ContrastActivity;
import com.selderia.colortry.activity.dinosaur.CustomColorActivity;
import com.selderia.colortry.activity.dinosaur.HotRougeActivity;
import com.selderia.colortry.activity.dinosaur.IndividualActivity;
import com.selderia.colortry.activity.dinosaur.MultiColorAlbumsActivity;
import com.selderia.colortry.activity.dinosaur.PhotoAssetsActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.activity.search.ColorContrastActivity;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.mainFragment.MainBannerEntity;
import com.selderia.colortry.beans.v260Beans.HomePageBean;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.UserInfoUpdateEvent;
import com.selderia.colortry.event.extra.UserLogoutEvent;
import com.selderia.colortry.event.extra.UserRefreshEvent;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.CameraDialogs;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFragment extends Fragment implements View.OnClickListener {

	@Override
	@OnClick({2131755522, 2131755942, 2131755525, 2131755359, 2131755360, 2131755361, 2131755521, 2131755523,
	        2131755524})
	public void onClick(View v) {
		Intent intent = new Intent();
		// userId falls back to an empty string when no stored user was loaded, so the map always
		// carries a userId entry.
		String userId = userInfo != null ? userInfo.Id : "";
		HashMap<String, String> map = new HashMap<String, String>();

		// Only the camera try-on case sends this map; the other tracked cases pass null.
		map.put("userId", userId);
		switch (v.getId()) {
			case R.id.index_search : // 搜索
				intent.putExtra("isFromIndex", true);
				intent.setClass(getActivity(), SearchMainActivity.class);
				startActivity(intent);

				break;
			case R.id.img_main_head : // 头像

				startActivity(new Intent(getActivity(), IndividualActivity.class));

				break;
			case R.id.main_kouhong_trycolor : // 口红试色

				AnalyticsHelper.getInstance().trackEvent(getActivity(), "Event_Home_Color_ID", null);
				map.put("位置", "口红试色");
				AnalyticsHelper.getInstance().trackEvent(getActivity(), "Event_Color_Camera_ID", map);

				// On API 23 and up the click only requests CAMERA and returns; the launch then
				// happens in openTryToMakeUp on grant, or a toast shows in
				// onCameraPermissionDenied.
				if (android.os.Build.VERSION.SDK_INT >= 23) {
					MPermissions.requestPermissions(this, REQUEST_CAMERA, "android.permission.CAMERA");
					return;
				}
				// Below API 23 permissions are granted at install, so the code instead checks that
				// the camera can be opened before launching.
				if (!CameraDialogs.isCameraAvailable()) {
					ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相机权限");
					return;
				}
				// Same extras as openTryToMakeUp: isStatic false and come type 0.
				intent.setClass(getActivity(), TryToMakeUpActivity.class);
				intent.putExtra(ColorTryConstants.isStaticKey, false);
				intent.putExtra(ColorTryConstants.cometypeKey, 0);
				getActivity().startActivity(intent);

				break;
			case R.id.adviser_iv_one : // DIY
				AnalyticsHelper.getInstance().trackEvent(getActivity(), "Event_Home_Puzzle_ID", null);
				startActivity(new Intent(getActivity(), CustomColorActivity.class));

				break;
			case R.id.adviser_iv_two : // 色号对比
				AnalyticsHelper.getInstance().trackEvent(getActivity(), "Event_Home_Contrast_ID", null);
				intent.setClass(getActivity(), ColorContrastActivity.class);
				startActivity(intent);
				break;
			case R.id.adviser_iv_three : // 品牌专属

				AnalyticsHelper.getInstance().trackEvent(getActivity(), "Event_Home_Pick_Brands_ID", null);
				intent.setClass(getActivity(), CardActivity.class);
				startActivity(intent);

				break;
			case R.id.hot_rouge :
				intent.setClass(getActivity(), HotRougeActivity.class);
				startActivity(intent);

				break;
			case R.id.color_contrast : // 色号对比
				intent.setClass(getActivity(), ColorContrastActivity.class);
				startActivity(intent);
				break;
			default :
				break;
		}

	}

	/**
	 * These codes must match the cases in MainFragment$$PermissionProxy, which maps each code to a
	 * grant and a denied method.
	 */
	private static final int REQUEST_PHOTO_ASSETS = 1;
	private static final int REQUEST_CAMERA = 2;
	private static final int REQUEST_MULTI_ALBUMS = 3;
	private static final int REQUEST_CONTRAST = 4;

	// 进入相册
	@PermissionGrant(REQUEST_PHOTO_ASSETS)
	public void openPhotoAssets() {
		// Launched with isStatic true and come type 0.
		getActivity().startActivity(new Intent(getActivity(), PhotoAssetsActivity.class)
		        .putExtra(ColorTryConstants.isStaticKey, true).putExtra(ColorTryConstants.cometypeKey, 0));
	}

	@PermissionDenied(REQUEST_PHOTO_ASSETS)
	public void onPhotoPermissionDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相册权限");
	}

	@PermissionGrant(REQUEST_MULTI_ALBUMS)
	public void openMultiColorAlbums() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), MultiColorAlbumsActivity.class);
		// Come type 1 marks this launch for the albums screen.
		intent.putExtra(ColorTryConstants.cometypeKey, 1);
		startActivity(intent);
	}

	@PermissionDenied(REQUEST_MULTI_ALBUMS)
	public void onAlbumsPermissionDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相册权限");
	}

	// 对照试色
	@PermissionGrant(REQUEST_CONTRAST)
	public void openContrast() {
		// Launched with isStatic true, come type 2 and isType 0.
		startActivity(new Intent(getActivity(), ContrastActivity.class).putExtra(ColorTryConstants.isStaticKey, true)
		        .putExtra(ColorTryConstants.cometypeKey, 2).putExtra(ColorTryConstants.isTypeKey, 0));
	}

	@PermissionDenied(REQUEST_CONTRAST)
	public void onContrastPermissionDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相册权限");
	}

	@PermissionGrant(REQUEST_CAMERA)
	public void openTryToMakeUp() {
		Intent intent = new Intent(getActivity(), TryToMakeUpActivity.class);
		intent.putExtra(ColorTryConstants.isStaticKey, false);
		intent.putExtra(ColorTryConstants.cometypeKey, 0);
		getActivity().startActivity(intent);
	}

	@PermissionDenied(REQUEST_CAMERA)
	public void onCameraPermissionDenied() {
		ToastUtils.showTextToast(context, "请在系统设置中允许恐龙试色获取读取相机权限");
	}

	/**
	 * Filled by MainFragment$$ViewInjector during Views.inject in onCreateView and nulled by its
	 * reset.
	 */
	@InjectView(R.id.img_main_head)
	CircleImageView mIndividualHead;

	/**
	 * banner urls
	 */
	private List<MainBannerEntity> banners = new ArrayList<>();
	/**
	 * data loading error
	 */
	@InjectView(R.id.layout_load_error)
	RelativeLayout loadErrorLayout;

	@InjectView(R.id.adviser_iv_one)
	ImageView adviser_iv_one;
	@InjectView(R.id.adviser_iv_two)
	ImageView adviser_iv_two;
	private View rootView;
	@InjectView(R.id.error_page_reload)
	Button error_page_reload;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private UserInfoEntry userInfo;
	private HomePageBean homePage;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private String systemVersion;
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the root's XML layout params are not resolved against a
		// container.
		rootView = inflater.inflate(R.layout.fragment_adviser, null);
		// Binding must come before initUserHead, which writes into mIndividualHead.
		Views.inject(this, rootView);

		// Cached here for the toasts and SharedPrefs calls; it stays null until onCreateView runs.
		context = getActivity();
		// 首页统计
		AnalyticsHelper.getInstance().trackEvent(context, "Event_Home_Pageview_ID", null);
		systemVersion = ScreenUtil.getSystemVersion();

		initUserHead();

		// Registration pairs with the unregister in onDestroy; the onEventMainThread methods
		// receive events only while registered.
		EventBus.getDefault().register(this);
		return rootView;
	}

	/**
	 * 设置头像相关
	 */
	private void initUserHead() {
		// Placeholder shown while loading and for an empty URI, cached in memory and on disk, with
		// no scaling.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_place_holder)
				.showImageForEmptyUri(R.drawable.bg_place_holder).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE).build();

		imageLoader = ImageLoader.getInstance();

		// 读取本地用户信息并显示用户头像
		userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");

		// With no stored user the head view keeps its layout image; an empty avatar shows the
		// default head here, unlike the no-login head the event handlers use.
		if (userInfo != null) {
			if (TextUtils.isEmpty(userInfo.avatar)) {
				mIndividualHead.setImageResource(R.mipmap.img_default_user_head);
			} else {
				imageLoader.displayImage(userInfo.avatar, mIndividualHead);
			}
		}

	}

	/**
	 * Stores the first top banner's and first bottom banner's image URLs under preference keys,
	 * writing each only when it differs from the stored value. homePage must be non-null before
	 * this is called.
	 */
	private void saveBannerUrls() {

		if (homePage.topBannerList != null && homePage.topBannerList.size() > 0) {
			banners = homePage.topBannerList;
			// 保存头部的广告信息

			if (banners != null && banners.size() > 0 && banners.get(0).image != null) {
				if (!banners.get(0).image.image.equals(SharedPrefs.getString(context, "main_headimage_url", ""))) {
					SharedPrefs.putString(context, "main_headimage_url", banners.get(0).image.image);
				}

				if (!TextUtils.isEmpty(banners.get(0).image.image)) {
				}
			}
		}
		if (homePage.bottomBannerList != null && homePage.bottomBannerList.size() > 0
				&& homePage.bottomBannerList.get(0).image != null) {

			// 底部广告图
			String footAdUrl = homePage.bottomBannerList.get(0).image.image;
				// The stored value defaults to an empty string, so a first non-empty URL is always
				// written and an unchanged one is skipped.
				if (!footAdUrl.equals(SharedPrefs.getString(context, "main_footimage_url", ""))) {
					SharedPrefs.putString(context, "main_footimage_url", footAdUrl);
				}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// MPermissions dispatches through MainFragment$$PermissionProxy to the annotated method
		// for requestCode before the base class is told.
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	}

	/**
	 * Re-reads the stored user after a refresh; an empty avatar shows the no-login head, and a
	 * missing user leaves the image unchanged.
	 */
	public void onEventMainThread(UserRefreshEvent event) {

		if (event != null) {

			userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
			if (userInfo != null) {
				if (TextUtils.isEmpty(userInfo.avatar)) {
					mIndividualHead.setImageResource(R.mipmap.img_nologin_user_head);
				} else {
					imageLoader.displayImage(userInfo.avatar, mIndividualHead);
				}
			}
		}
	}

	/**
	 * Logout only swaps the head image; userInfo is not reloaded here.
	 */
	public void onEventMainThread(UserLogoutEvent event) {

		if (event != null) {
			mIndividualHead.setImageResource(R.mipmap.img_nologin_user_head);
		}
	}

	/**
	 * Same reload as the refresh handler, run when user info is updated.
	 */
	public void onEventMainThread(UserInfoUpdateEvent event) {

		if (event != null) {

			userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
			if (userInfo != null) {
				if (TextUtils.isEmpty(userInfo.avatar)) {
					mIndividualHead.setImageResource(R.mipmap.img_nologin_user_head);
				} else {
					imageLoader.displayImage(userInfo.avatar, mIndividualHead);
				}
			}
		}
	}

	private Context context;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters so the bus stops delivering events to this fragment after it is destroyed.
		EventBus.getDefault().unregister(this);
	}
}
