/*
 * Shows the contrast screen with a titled navigation bar. Each of two buttons opens the search
 * screen with a come-type extra: 1 for the lip button and 2 for the arm button.
 */
package com.selderia.colortry.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.helper.ContextHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.NavBarHelper;

/**
 * 对比试色页面
 */
public class ColorContrastActivity extends Activity {
	/**
	 * The navigation bar gets this as its left-side listener, and it wraps this activity.
	 */
	private View.OnClickListener titleListener = new ColorContrastFinishListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_contrast);
		// This must run after setContentView, because the injector looks up both buttons in the
		// inflated layout.
		Views.inject(this);
		/**
		 * 设置ACTIONBAR
		 */
		NavBarHelper.setupNavBar(findViewById(R.id.makeup_title_layout), "", "对比试色", "", titleListener, null);
		ContextHelper.register(this);
	}

	@OnClick({ R.id.lip_contrast, R.id.arm_contrast })
	public void onClick(View view) {
		Intent intent = null;
		// Both cases differ only in the come-type value, which the search screen receives
		// unchanged.
		switch (view.getId()) {
		case R.id.lip_contrast:
			intent = new Intent(this, SearchMainActivity.class);
			intent.putExtra(ColorTryConstants.cometypeKey, 1);
			startActivity(intent);
			break;
		case R.id.arm_contrast:
			intent = new Intent(this, SearchMainActivity.class);
			intent.putExtra(ColorTryConstants.cometypeKey, 2);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
