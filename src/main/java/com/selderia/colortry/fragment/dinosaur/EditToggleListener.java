/*
 * Flips the fragment's delete mode on each click, swaps the edit and bottom-right button labels to
 * match the new mode, and refreshes the adapter so rows redraw for it.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

class EditToggleListener implements View.OnClickListener {
	final CosmeticOrderFragment fragment;

	EditToggleListener(CosmeticOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.isDeleteMode = !fragment.isDeleteMode;

		if (!fragment.isDeleteMode) {
			fragment.editButton.setText("编辑");
			fragment.bottomRightButton.setText("一键原谅");
		} else {
			fragment.editButton.setText("完成");
			fragment.bottomRightButton.setText("删除");
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
