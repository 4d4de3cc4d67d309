/*
 * Click handler for one TextView in a LineBreakLayout. It reads the item position stored as an
 * Integer tag on that TextView and passes it to the layout's item click listener, if one is set.
 */
package com.selderia.colortry.view;

import android.view.View;
import android.widget.TextView;

class LineBreakClickListener implements View.OnClickListener {
    final LineBreakLayout layout;
    final TextView textView;

    LineBreakClickListener(LineBreakLayout layout, TextView textView) {
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        if (layout.mOnItemClickListener != null) {
            int position = (int) textView.getTag();
            layout.mOnItemClickListener.onItemClick(position);
        }
    }
}
