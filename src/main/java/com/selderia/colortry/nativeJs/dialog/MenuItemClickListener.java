/*
 * Handles taps on MenuDialog rows. Item rows report their index in the caller's array, the cancel
 * row reports TYPE_CANCEL, and the dialog is dismissed after any tap.
 */
package com.selderia.colortry.nativeJs.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuDialog.MenuSelectListener listener;
    final MenuDialog.MenuAdapter adapter;
    final Dialog dialog;

    MenuItemClickListener(MenuDialog.MenuAdapter adapter, MenuDialog.MenuSelectListener listener, Dialog dialog) {
        this.adapter = adapter;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Types from TYPE_SINGLE_ITEM up cover single, first, last and middle rows. For these,
        // getItemId turns the row position into the caller's item index.
        int type = this.adapter.getItemType(position);
        if (type >= MenuDialog.TYPE_SINGLE_ITEM) {
            int indexTemp = (int) this.adapter.getItemId(position);
            this.listener.onItemSelected(indexTemp);
        }
        if (type == MenuDialog.TYPE_CANCEL) {
            this.listener.onItemSelected(MenuDialog.TYPE_CANCEL);
        }
        // Dismissal runs even when no callback fired.
        this.dialog.dismiss();
    }
}
