/*
 * Fills a title bar found inside the given view: a left button, a title text and a right button,
 * using either resource ids or strings. The setupNavBar forms make a button visible when it has a
 * listener and hide it otherwise. The setupNavBarClickable forms only hide buttons that have no
 * listener and never make one visible. The view must contain all three ids.
 */
package com.selderia.colortry.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selderia.colortry.R;

public class NavBarHelper {

	/**
	 * left, title and right are string resource ids; zero or negative clears the text instead of
	 * looking up a resource.
	 */
	public static void setupNavBar(View view, int left, int title, int right,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {

		Button leftBtn = (Button) view.findViewById(R.id.navibar_title_left_btn);
		Button rightBtn = (Button) view.findViewById(R.id.navibar_title_right_btn);
		TextView textTitle = (TextView) view.findViewById(R.id.navibar_title_text);

		// Text is set before visibility, so a hidden button still holds its label.
		if (left <= 0) {
			leftBtn.setText("");
		} else {
			leftBtn.setText(left);
		}
		if (title <= 0) {
			textTitle.setText("");
		} else {
			textTitle.setText(title);
		}
		if (right <= 0) {
			rightBtn.setText("");
		} else {
			rightBtn.setText(right);
		}

		// Visibility is set in both directions, so a reused bar whose button was hidden shows it
		// again when a listener is passed.
		if (leftListener != null) {
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setOnClickListener(leftListener);
		} else {
			leftBtn.setVisibility(View.GONE);
		}

		if (rightListener != null) {
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setOnClickListener(rightListener);
		} else {
			rightBtn.setVisibility(View.GONE);
		}

	}

	/**
	 * Strings go straight to the views with no empty check.
	 */
	public static void setupNavBar(View view, String left, String title, String right,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		Button leftBtn = (Button) view.findViewById(R.id.navibar_title_left_btn);
		Button rightBtn = (Button) view.findViewById(R.id.navibar_title_right_btn);
		TextView textTitle = (TextView) view.findViewById(R.id.navibar_title_text);

		leftBtn.setText(left);
		textTitle.setText(title);
		rightBtn.setText(right);

		if (leftListener != null) {
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setOnClickListener(leftListener);
		} else {
			leftBtn.setVisibility(View.GONE);
		}

		if (rightListener != null) {
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setOnClickListener(rightListener);
		} else {
			rightBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Id handling matches setupNavBar. A button that gets a listener keeps whatever visibility the
	 * layout or an earlier call gave it.
	 */
	public static void setupNavBarClickable(View view, int left, int title, int right,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {

		Button leftBtn = (Button) view.findViewById(R.id.navibar_title_left_btn);
		Button rightBtn = (Button) view.findViewById(R.id.navibar_title_right_btn);
		TextView textTitle = (TextView) view.findViewById(R.id.navibar_title_text);

		if (left <= 0) {
			leftBtn.setText("");
		} else {
			leftBtn.setText(left);
		}
		if (title <= 0) {
			textTitle.setText("");
		} else {
			textTitle.setText(title);
		}
		if (right <= 0) {
			rightBtn.setText("");
		} else {
			rightBtn.setText(right);
		}

		if (leftListener != null) {
			leftBtn.setOnClickListener(leftListener);
		} else {
			leftBtn.setVisibility(View.GONE);
		}

		if (leftListener != null) {
			leftBtn.setOnClickListener(leftListener);
		} else {
			leftBtn.setVisibility(View.GONE);
		}

		// Without a listener the right button is hidden; with one, its visibility is left
		// unchanged.
		if (rightListener != null) {
			rightBtn.setOnClickListener(rightListener);
		} else {
			rightBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * String form of setupNavBarClickable, with the same visibility rule.
	 */
	public static void setupNavBarClickable(View view, String left, String title, String right,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		Button leftBtn = (Button) view.findViewById(R.id.navibar_title_left_btn);
		Button rightBtn = (Button) view.findViewById(R.id.navibar_title_right_btn);
		TextView textTitle = (TextView) view.findViewById(R.id.navibar_title_text);

		leftBtn.setText(left);
		textTitle.setText(title);
		rightBtn.setText(right);

		if (leftListener != null) {
			leftBtn.setOnClickListener(leftListener);
		} else {
			leftBtn.setVisibility(View.GONE);
		}

		if (leftListener != null) {
			leftBtn.setOnClickListener(leftListener);
		} else {
			leftBtn.setVisibility(View.GONE);
		}

		if (rightListener != null) {
			rightBtn.setOnClickListener(rightListener);
		} else {
			rightBtn.setVisibility(View.GONE);
		}
	}

}
