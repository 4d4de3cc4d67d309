/*
 * Handles taps on menu rows. Item rows report their menu index to the caller's listener, and every
 * tap that reaches this handler, the cancel row included, then dismisses the dialog.
 */
package com.selderia.colortry.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击监听器
 * 
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final MenuDialog.MenuAdapter adapter;
    final MenuDialog.OnMenuItemSelectedListener listener;
    final Dialog dialog;

    MenuItemClickListener(MenuDialog.MenuAdapter adapter, MenuDialog.OnMenuItemSelectedListener listener, Dialog dialog)
    {
        this.adapter = adapter;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Types from TYPE_SINGLE upward are item rows; title, special and cancel rows skip the
        // callback.
        if ( adapter.getItemType(position) >= MenuDialog.TYPE_SINGLE )
        {
            int menuIndex = (int) adapter.getItemId(position);
            listener.onMenuItemSelected(menuIndex);
        }

        dialog.dismiss();
    }
}
