/*
 * Shows the activity_mbase layout and keeps a holder for its toggle button that exists only while
 * the activity is in the foreground. onPause drops the holder, and ensureHolder rebuilds it from
 * onCreate, onRestart and onResume.
 */
package com.selderia.colortry.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ToggleButton;

import com.selderia.colortry.R;

public class MBaseActivity extends Activity {

	private ToggleHolder holder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mbase);
		ensureHolder();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ensureHolder();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ensureHolder();
	}
	/**
	 * Builds the holder only when it is null, so the three lifecycle calls look up the toggle once
	 * per foreground period. The lookup needs setContentView from onCreate to have run first.
	 */
	private void ensureHolder() {
		if (this.holder == null) {
			this.holder = new ToggleHolder();
			holder.toggle = (ToggleButton) findViewById(R.id.toggleButton);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With the holder cleared, the next onResume looks the toggle up again.
		this.holder = null;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private class ToggleHolder {
		ToggleButton toggle;
	}
}
