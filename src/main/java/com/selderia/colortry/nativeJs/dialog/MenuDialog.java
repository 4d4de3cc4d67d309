/*
 * Builds and shows a bottom sheet menu in a Dialog. MenuAdapter lays out an optional title row,
 * the caller's item rows and a cancel row, each with its own layout. MenuItemClickListener turns a
 * tap into a callback and dismisses the dialog. Row types are ints starting at 1000, and their
 * order drives both the layout lookup and which rows count as items.
 */
package com.selderia.colortry.nativeJs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.utils.common2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class MenuDialog {

    /**
     * TYPE_BASE and TYPE_TITLE share the value 1000, the offset subtracted from a row type to
     * index LAYOUT_RES_IDS.
     */
    public static final int TYPE_BASE = 1000;

    public static final int TYPE_TITLE = 1000; 

    public static final int TYPE_SPECIAL = TYPE_TITLE + 1; 

    public static final int TYPE_CANCEL = TYPE_TITLE + 2;

    /**
     * TYPE_ITEM equals TYPE_SINGLE_ITEM (1003). MenuItemClickListener treats every type from 1003
     * up as a selectable item, so new item types must stay at or above it.
     */
    public static final int TYPE_ITEM = TYPE_TITLE + 3;

    public static final int TYPE_SINGLE_ITEM = TYPE_TITLE + 3;

    public static final int TYPE_FIRST_ITEM = TYPE_TITLE + 4;

    public static final int TYPE_LAST_ITEM = TYPE_TITLE + 5;

    public static final int TYPE_MIDDLE_ITEM = TYPE_TITLE + 6;

    /**
     * Receives the zero-based index into the caller's items array, or TYPE_CANCEL when the cancel
     * row is tapped.
     */
    public interface MenuSelectListener {

        public void onItemSelected(int position);
    }
    /**
     * Same as showWithCancelListener, with no cancel listener.
     */
    public static Dialog show(Context context, String title, String[] items, String cancel, MenuSelectListener listener) {
        return showWithCancelListener(context, title, items, cancel, listener, null);
    }

    /**
     * Returns the dialog, or null when context is null. When the activity is finishing, the dialog
     * is built but never given content or shown. An empty cancel label falls back to the
     * text_cancel string, and the cancel row uses that text.
     */
    public static Dialog showWithCancelListener(Context context, String title, 
            String[] items, String cancel, 
            MenuSelectListener listener, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = null;
        String cancelItem = TextUtils.isEmpty(cancel) ? context.getString(R.string.text_cancel) : cancel;
        if (context != null) {
            dialog = new Dialog(context, R.style.MUTheme_DataSheet);
            View view = LayoutInflater.from(context).inflate(R.layout.mu_dialog_menu_layout, null);
            // A minimum width larger than any screen makes the content stretch as wide as the
            // window allows.
            view.setMinimumWidth(10000);
            ListView contentList = (ListView) view.findViewById(R.id.content_list);
            final MenuAdapter adapter = new MenuAdapter(context, title, items, cancelItem);
            contentList.setDividerHeight(0);
            contentList.setAdapter(adapter);
            // The listener gets the dialog so it can dismiss it after any tap.
            contentList.setOnItemClickListener(new MenuItemClickListener(adapter, listener, dialog));
            // Anchor the sheet to the bottom of the screen
            WindowManager.LayoutParams lw = dialog.getWindow().getAttributes(); 
            lw.x = 0;
            lw.y = -1000;
            lw.gravity = Gravity.BOTTOM;
            // Applies the changed attributes to the dialog's window.
            dialog.onWindowAttributesChanged(lw); 
            // Touching outside the sheet cancels it, which reaches cancelListener when one is
            // given.
            dialog.setCanceledOnTouchOutside(true);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            if (!AppUtils.isActivityFinishing(context)) {
                dialog.setContentView(view);
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Keeps row text and row types in parallel: the row at position i shows items[i] with the
     * layout for itemTypes[i].
     */
    static class MenuAdapter extends BaseAdapter {
        private boolean hasTitle = false;
        private Context context;
        private List<String> items ;
        private int[] itemTypes;
        // Indexed by item type minus TYPE_TITLE
        private final static int[] LAYOUT_RES_IDS = new int[] {
                R.layout.mu_dialog_menu_list_layout_title,
                R.layout.mu_dialog_menu_list_layout_special,
                R.layout.mu_dialog_menu_list_layout_cancel,
                R.layout.mu_dialog_menu_list_layout_tblr,
                R.layout.mu_top,
                R.layout.mu_bottom,
                R.layout.mu_jian,
        };
        /**
         * Example: title "T", items {"A","B","C"} and cancel "X" give rows T, A, B, C, X with
         * types 1000, 1004, 1006, 1005, 1002. A lone item gets 1003. The type array has room for
         * the title, the cancel row and one more slot, and unused slots stay 0.
         */
        public MenuAdapter(Context context, String title, String[] items, String cancelItem) {
            this.context = context;
            int midLength =  3;
            if(items!=null){
                midLength = items.length+3;
            }
            itemTypes = new int[midLength];

            this.items = new ArrayList<String>(midLength);
            int i = 0;
            if (!TextUtils.isEmpty(title) ) {
                itemTypes[0] = TYPE_TITLE;
                this.hasTitle = true;
                this.items.add(title);
                i++;
            }
            // Null or empty items add no item rows, which leaves only the title and cancel rows.
            if(items!=null&&items.length>0){
                if(items.length==1){
                    this.items.add(items[0]);
                    itemTypes[i++] = TYPE_SINGLE_ITEM;
                }else{
                    this.items.add(items[0]);
                    itemTypes[i++] = TYPE_FIRST_ITEM;

                    int last = items.length - 1;
                    int index = 1;
                    while (index < last) {
                        this.items.add(items[index]);
                        itemTypes[i++] = TYPE_MIDDLE_ITEM;
                        index++;
                    }
                    this.items.add(items[last]);
                    itemTypes[i++] = TYPE_LAST_ITEM;
                }
            }
            if (!TextUtils.isEmpty(cancelItem)) {
                this.items.add(cancelItem);
                itemTypes[i++] = TYPE_CANCEL;
            }
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        /**
         * Subtracts one when a title row exists, so an item's id is its index in the caller's
         * items array. In the example above, A at position 1 has id 0.
         */
        @Override
        public long getItemId(int position) {
            return this.hasTitle ? position - 1 : position;
        }
        /**
         * A position outside the rows gives type 0, which matches no row type.
         */
        public int getItemType(int position) {
            return position >= 0 && position < items.size() ? itemTypes[position] : 0;
        }
        /**
         * The title row cannot be clicked.
         */
        @Override
        public boolean isEnabled(int position) {
            return position == 0 && this.hasTitle ? false : super.isEnabled(position);
        }

        /**
         * Inflates a new view on every call without reusing convertView. It picks the layout by
         * row type minus 1000 and sets the popup_text. A type with no matching layout returns
         * null.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            final String text = this.items.get(position);
            int index = itemTypes[position] - TYPE_TITLE;
            if (index >= 0 && index < LAYOUT_RES_IDS.length) {
                view = View.inflate(context, LAYOUT_RES_IDS[index], null);
                ToastUtils.logVerbose("postion++++:", position + "");
                ToastUtils.logVerbose("tionpos++==:", this.toString());
                ((TextView) view.findViewById(R.id.popup_text)).setText(text);
            }
            return view;
        }

    }

}
