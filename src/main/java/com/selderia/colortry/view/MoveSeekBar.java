/*
 * A ViewGroup whose onLayout is empty, so it never positions any child views added to it.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MoveSeekBar extends ViewGroup {
    public MoveSeekBar(Context context) {
        super(context);
    }

    public MoveSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MoveSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaves every child at its default bounds; nothing here measures or places them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
