/*
 * Base for card renderers that supply a layout, a count and per-position binding, with a default
 * span count of three.
 */
package com.selderia.colortry.adapter.card;

import android.view.View;

public abstract class CardRenderer<T> {

    public CardRenderer() {
    }

    public int getSpanCount() {
        return 3;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(int i, View view);

    public abstract int getCount();
}
