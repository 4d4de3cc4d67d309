/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent, starting at
 * a chosen index. onCreate inflates the layout and reports app start to the push agent. It then
 * runs initViews, which reads the "scanPosition" and "nativeShow" extras and hands the URL list to
 * a UrlPagerAdapter, and bindListeners, which registers this activity for page changes. The close
 * button finishes the activity, resume and pause are forwarded to the analytics helper, and
 * destroy dismisses a dialog that is still showing.
 */
package com.selderia.colortry.nativeJs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.selderia.colortry.R;
import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.view.LoadingDialog;
import com.umeng.message.PushAgent;

import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class NativeGalleryActivity extends FragmentActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private int currentPosition;
    private LoadingDialog loadingIndicator;
    private List<String> imageUrls;
    private GalleryViewPager galleryPager;
    TipsDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_gallery);
        PushAgent.getInstance(this).onAppStart();
        initViews();
        bindListeners();
    }

    private void initViews() {
        galleryPager = (GalleryViewPager) findViewById(R.id.native_gallery_viewpager);
        findViewById(R.id.img_finish).setOnClickListener(this);
        // Defaults to the first page when the intent carries no "scanPosition" extra.
        currentPosition = getIntent().getIntExtra("scanPosition", 0);
        loadingIndicator = new LoadingDialog(this,
                R.mipmap.loadingw);
        // Null when the intent has no "nativeShow" extra; the list is passed to the adapter as is.
        imageUrls = getIntent().getStringArrayListExtra("nativeShow");
        UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, imageUrls);
        galleryPager.setAdapter(pagerAdapter);
        galleryPager.setCurrentItem(currentPosition);
        // Invoked by hand because the page-change listener is only registered afterwards in
        // bindListeners, so the initial setCurrentItem is not reported through it.
        onPageSelected(currentPosition);
    }

    private void bindListeners() {
        galleryPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A loading indicator still showing when the activity returns to the front is stopped and
        // dismissed before analytics resume is recorded.
        if (loadingIndicator != null && loadingIndicator.isShowing()) {
            loadingIndicator.stopAndDismiss();
        }
        AnalyticsHelper.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed only if it exists and is still on screen, so the window is not left attached
        // to a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        System.gc();
        super.onDestroy();
    }
}
