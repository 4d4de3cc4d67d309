/*
 * Shows the screen reached after an image is saved, with three shortcuts to CustomColorActivity,
 * ColorContrastActivity and CardActivity. The bitmap arrives through the static pendingBitmap
 * field and is moved into the bitmap field in onCreate; if there is none, the activity finishes at
 * once. Each shortcut logs an analytics event, starts its screen and then clears ActivityStack,
 * onto which onCreate pushed this activity.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.search.ColorContrastActivity;
import com.selderia.colortry.util.ActivityStack;
import com.selderia.colortry.util.AnalyticsHelper;

/**
 * 保存图片后的界面
 * 
 */
public class SavePicResultActivity extends Activity {

	@InjectView(R.id.icon_save_pic)
	ImageView mIconSavePic;
	@InjectView(R.id.adviser_iv_one)
	ImageView adviser_iv_one; // 多图拼接
	@InjectView(R.id.adviser_iv_two)
	ImageView adviser_iv_two; // 比对模式
	@InjectView(R.id.adviser_iv_three)
	ImageView adviser_iv_three; // 推荐产品模式
	@InjectView(R.id.savepic_fatherlayout)
	RelativeLayout savepicFatherlayout;


	private Context activityContext;

	private ImageView rightButton;

	static Bitmap pendingBitmap; //需要保存的图片 需要释放

	Bitmap bitmap;

	private View.OnClickListener leftClickListener = new SavePicResultCloseListener(this);

	private View.OnClickListener rightClickListener = new SavePicResultActionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_savepic_result);

		// 获取当前的context
		activityContext = this;
		// Must follow setContentView, since the injector looks up the annotated views in the
		// inflated layout.
		Views.inject(this);
		
		ActivityStack.getInstance().pushActivity(this);

		//左边关闭按钮
		findViewById(R.id.navibar_title_left_btn).setOnClickListener(leftClickListener);
		rightButton = (ImageView)findViewById(R.id.navibar_title_right_btn);
		rightButton.setOnClickListener(rightClickListener);

		// The static slot is cleared once copied so it no longer holds the image between launches.
		bitmap = pendingBitmap;
		pendingBitmap = null;

		// Calling finish inside onCreate skips onResume, so in this case the layout listener is
		// never added.
		if(bitmap == null) finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new SavePicLayoutListener built with the activity is added on every resume.
		savepicFatherlayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new SavePicLayoutListener(this));
	}

	@OnClick({ R.id.adviser_iv_one, R.id.adviser_iv_two, R.id.adviser_iv_three })
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// 多图拼接界面
		case R.id.adviser_iv_one:
			AnalyticsHelper.getInstance().trackEvent(activityContext,
					"Event_Home_Puzzle_ID", null);
			startActivity(new Intent(activityContext, CustomColorActivity.class));
			// Runs after startActivity, so the new screen is already requested when the stacked
			// activities are cleared.
			ActivityStack.getInstance().clearActivities();
			break;
		// 比对模式界面
		case R.id.adviser_iv_two:
			AnalyticsHelper.getInstance().trackEvent(activityContext,
					"Event_Home_Contrast_ID", null);
			intent.setClass(activityContext, ColorContrastActivity.class);
			startActivity(intent);
			ActivityStack.getInstance().clearActivities();
			break;
		// 推荐模式界面
		case R.id.adviser_iv_three:
			AnalyticsHelper.getInstance().trackEvent(activityContext,
					"Event_Home_Pick_Brands_ID", null);
			intent.setClass(activityContext, CardActivity.class);
			startActivity(intent);
			ActivityStack.getInstance().clearActivities();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only the static slot is recycled here; onCreate cleared it, so it is non-null only if it
		// was set again after that.
		if(pendingBitmap != null) {
			pendingBitmap.recycle();
		}
		System.gc();
	}

}
