/*
 * Handles item taps in MultiImageView. When a listener is set and the view is editable, a tap on
 * an entry equal to "item_add" requests a new image through onAddRequested. Taps on other entries
 * do nothing here.
 */
package com.selderia.colortry.view;

import android.view.View;
import android.widget.AdapterView;

class MultiImageItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageView multiImageView;

    MultiImageItemClickListener(MultiImageView multiImageView) {
        this.multiImageView = multiImageView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (multiImageView.listener != null && multiImageView.editable) {
            if ("item_add".equals(multiImageView.items.get(position))) {
                multiImageView.listener.onAddRequested();
            }
        }
    }
}
