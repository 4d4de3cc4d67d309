/*
 * Builds and shows a list dialog anchored to the bottom, made of an optional disabled title row,
 * the menu items and a cancel row. MenuAdapter gives each row a type constant, and the type picks
 * the row layout. MenuItemClickListener uses the type to decide whether a click reports a menu
 * index to OnMenuItemSelectedListener before the dialog is dismissed.
 */
package com.selderia.colortry.util;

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
import com.selderia.utils.common2.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 列表对话框
 * 
 */
public final class MenuDialog
{
    /**
     * Type values double as layout offsets: getView subtracts TYPE_TITLE to index LAYOUTS, so the
     * constants 1000 to 1006 must keep the same order as that array. TYPE_HEADER shares 1000 with
     * TYPE_TITLE.
     */
    public static final int TYPE_HEADER = 1000; // 分组的头
    public static final int TYPE_TITLE = 1000;
    public static final int TYPE_SPECIAL = 1001; // 分组中的项目
    public static final int TYPE_CANCEL = 1002; // 取消按钮
    /**
     * TYPE_SINGLE and TYPE_TBLR share one value, used when the list has exactly one item. This
     * value and every larger type count as selectable items.
     */
    public static final int TYPE_SINGLE = 1003;//t b l r
    public static final int TYPE_TBLR = 1003;
    public static final int TYPE_TOP = 1004;//上
    public static final int TYPE_BOTTOM = 1005;//下    
    public static final int TYPE_MIDDLE = 1006;//中    

    /**
     * 显示列表对话框
     * 
     * @param context 上下文
     * @param title 标题
     * @param items 选项
     * @param listener 点击监听器
     */
    public static Dialog showMenuDialog(Context context, String title, String[] items, String cancelTitle,
    		OnMenuItemSelectedListener listener)
    {
        return showMenuDialog(context, title, items, cancelTitle, listener, null);
    }

    public static Dialog showMenuDialog(Context context, String title, String[] items, String cancelTitle,
    		OnMenuItemSelectedListener listener, DialogInterface.OnCancelListener onCancelListener)
    {
    	String cancelStr = null;
    	
    	// A null or empty cancelTitle falls back to the cancel string resource, so the cancel row
    	// then shows that default text.
    	cancelStr = TextUtils.isEmpty(cancelTitle) ? context.getString(R.string.text_cancel) : cancelTitle;

        Dialog dialog = null;
        if (context != null)
        {
        	
            dialog = new Dialog(context, R.style.MUTheme_DataSheet);

            // 内容
            View pop_layout = LayoutInflater.from(context).inflate(R.layout.mu_dialog_menu_layout, null);
            // An oversized minimum width lets the content fill the full width the dialog window
            // allows.
            pop_layout.setMinimumWidth(10000);
            ListView listView = (ListView) pop_layout.findViewById(R.id.content_list);
            MenuAdapter adapter = new MenuAdapter(context, title, items, cancelStr);
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            // The listener holds this same dialog so that a row click can dismiss it.
            listView.setOnItemClickListener(new MenuItemClickListener(adapter, listener, dialog));
            // 位置设置
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // These attributes are pushed to the window through onWindowAttributesChanged, which
            // anchors the sheet at the bottom edge.
            lp.x = 0;
            lp.y = -1000;
            lp.gravity = Gravity.BOTTOM;
            dialog.onWindowAttributesChanged(lp);

            // 其他设置
            dialog.setCanceledOnTouchOutside(true);
            if(onCancelListener != null) dialog.setOnCancelListener(onCancelListener);
            
            // 显示
            if (!AppUtils.isActivityFinishing(context)) {
	            // Content is set and the dialog shown only while the activity is not finishing;
	            // otherwise the dialog is still returned, unshown.
	            dialog.setContentView(pop_layout);
	            dialog.show();
			}
        }
        return dialog;
    }

    /**
     * Flattens the title, items and cancel label into one row list with a parallel types array, so
     * the row at position p has its type in types[p].
     */
    static class MenuAdapter extends BaseAdapter
    {

        private Context context;

        private List<String> items;	//显示的文字
        
        private int[] types;

        /**
         * Order matches the type constants from TYPE_TITLE to TYPE_MIDDLE: title, special, cancel,
         * single, top, bottom, middle.
         */
        private static final int[] LAYOUTS = {
            R.layout.mu_dialog_menu_list_layout_title,
            R.layout.mu_dialog_menu_list_layout_special,
            R.layout.mu_dialog_menu_list_layout_cancel,
            R.layout.mu_dialog_menu_list_layout_tblr,
            R.layout.mu_top,//top
            R.layout.mu_bottom,
            R.layout .mu_jian        };	

        private boolean hasTitle = false;//是否具有头部

        /**
         * 菜单适配器初始化
         * 
         * @param context
         * @param title
         * @param items
         * @param cancelTitle
         */
        public MenuAdapter(Context context, String title, String[] items, String cancelTitle)
        {
            this.context = context;
            int max = 0;
            
            // Three slots beyond the items leave room for the optional title and cancel rows.
            // Because types can be longer than items, row counts always come from items.
            max = 3;
            
            if ( items != null )
                max += items.length;
            
            this.types = new int[max];
            this.items = new ArrayList<String>(max);
//            	判断是否作为头部
            int i = 0;
            // With a title present, it takes row 0, and getItemId shifts each later row down by
            // one.
            if ( !TextUtils.isEmpty(title) )
            {
                this.types[i++] = TYPE_TITLE;
                this.hasTitle = true;
                this.items.add(title);
            }

            if ( items != null && items.length > 0 )
            {
            	// One item gets the single style. Two or more get TOP, then MIDDLE for each inner
            	// item, then BOTTOM. Example: a title with items a, b, c gives TITLE, TOP, MIDDLE,
            	// BOTTOM, then CANCEL.
            	if ( items.length == 1 ){
            		this.items.add(items[0]);
            		this.types[i++] = TYPE_SINGLE;
            	}else{
            		this.items.add(items[0]);
            		this.types[i++] = TYPE_TOP;	//自定义
            		// Covers inner items 1 through length-2, and i advances in the loop header
            		// because the store has no post-increment. With two items the loop runs zero
            		// times, leaving just TOP and BOTTOM.
            		for ( int j = 1, len = items.length-1; j < len; j++,i++ )
            		{
            			this.items.add(items[j]);
            			this.types[i] = TYPE_MIDDLE;
            		}
            		this.items.add(items[items.length-1]);
            		this.types[i++] = TYPE_BOTTOM;// 自定义
            	}
            }
            // The cancel row, when present, is always the last row.
            if ( !TextUtils.isEmpty(cancelTitle) )
            {
            	
                this.items.add(cancelTitle);
                this.types[i++] = TYPE_CANCEL;
            }
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Example: with a title, row 2 (the second item) returns 1. The cancel row also gets a
            // number, but MenuItemClickListener ignores it by type.
            return hasTitle ? position - 1 : position;
        }

        public int getItemType(int position)
        {
            // An out-of-range position reports type 0, which is below TYPE_SINGLE and so never
            // selects an item.
            return position >= 0 && position < items.size() ? types[position] : 0;
        }

        @Override
        public boolean isEnabled(int position)
        {
            // The title row is disabled, so it never reaches the click listener.
            if ( position == 0 && hasTitle )
            {
                return false;
            }
            return super.isEnabled(position);
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent)
        {
            String item = items.get(pos);

            View view = null;

            // Example: TYPE_MIDDLE 1006 minus 1000 gives index 6, the mu_jian layout.
            int layoutIndex = types[pos] - TYPE_TITLE;
            if ( layoutIndex >= 0 && layoutIndex < LAYOUTS.length )
            {
            	
                // Each call inflates a fresh row from the type's layout and puts the row text into
                // its popup_text view.
                view = View.inflate(context, LAYOUTS[layoutIndex], null);
                ToastUtils.logVerbose("postion++++:",""+pos);
                ToastUtils.logVerbose("tionpos++==:",this.toString());
                TextView v = (TextView) view.findViewById(R.id.popup_text);
                v.setText(item);
                
            }

            return view;
        }
    }

    /**
     * 列表项点击回调接口
     * 
     * @see MenuDialog#showMenuDialog(Context, String, String[], String, OnMenuItemSelectedListener)
     */
    public interface OnMenuItemSelectedListener
    {
        /**
         * 列表项点击回调
         * 
         * @param menuIndex
         */
        void onMenuItemSelected(int menuIndex);
    }
}
