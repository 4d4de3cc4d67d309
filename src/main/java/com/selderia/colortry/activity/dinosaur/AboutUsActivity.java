/*
 * Shows the app's about screen. onCreate loads the layout, notifies the push agent that the app
 * started, and then calls initViews. initViews sets the shared title text, shows the back image
 * with this activity as its click listener, and writes a version line. A back click finishes the
 * activity.
 */
package com.selderia.colortry.activity.dinosaur;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.BaseActivity;
import com.selderia.colortry.util.ScreenUtil;
import com.umeng.message.PushAgent;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
	private TextView versionText;
	private TextView titleText;
	private ImageView backImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		PushAgent.getInstance(this).onAppStart();
        PushAgent.getInstance(this).onAppStart();
		initViews();
	}

	/**
	 * 初始化控件
	 */
	protected void initViews() {
		versionText = (TextView) findViewById(R.id.version_name);
		titleText = (TextView) findViewById(R.id.common_title);
		titleText.setText(R.string.text_about_us);
		backImg = (ImageView) findViewById(R.id.back_img_cancel);
		backImg.setVisibility(View.VISIBLE);
		backImg.setOnClickListener(this);
		// The line is the app name, then " V", then the version name that ScreenUtil returns; for
		// example, an app name "Foo" and a version "2.1" give "Foo V2.1".
		versionText.setText(getResources().getString(R.string.app_name) + " V" + ScreenUtil.getVersionName(this));
	}

	/**
	 * 监听点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// In the shown code, the back image is the one view given this listener, so every other id
		// falls through to the default branch.
		case R.id.back_img_cancel:
			this.finish();
			break;
		default:
			break;
		}
	}
}
