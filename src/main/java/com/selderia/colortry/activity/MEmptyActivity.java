/*
 * Shows a layout, passes the activity to App.onLaunch and finishes at once. On destroy it swaps in
 * the activity_null layout before calling super.onDestroy.
 */
package com.selderia.colortry.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selderia.colortry.App;
import com.selderia.colortry.R;

public class MEmptyActivity extends Activity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mempty);
        App.onLaunch(this);
        finish();
	}

	@Override
	protected void onDestroy() {
        setContentView(R.layout.activity_null);
		super.onDestroy();
	}
}
