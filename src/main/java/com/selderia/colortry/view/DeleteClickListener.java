/*
 * Bound to one adapter position. On click it removes that index from the owning MultiImageView's
 * list, refreshes the adapter, and then tells the listener which index was removed.
 */
package com.selderia.colortry.view;

import android.view.View;

/**
 * MultiImageView 中删除一张图片
 */
class DeleteClickListener implements View.OnClickListener {
	final MultiImageView.ImageAdapter adapter;
	final int position;

	DeleteClickListener(MultiImageView.ImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		MultiImageView multiImageView = adapter.owner;
		// A position at or past the size, such as 2 once the list holds two items, does nothing.
		if (position < multiImageView.items.size()) {
			multiImageView.items.remove(position);
			adapter.notifyDataSetChanged();
			if (multiImageView.listener != null) {
				multiImageView.listener.onImageRemoved(position);
			}
		}
	}
}
