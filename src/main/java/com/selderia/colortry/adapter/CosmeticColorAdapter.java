/*
 * Supplies rows for a list-style view of cosmetic shade entries, each drawn as a PieChartView of
 * its colors with a name and a flag icon. getView reuses recycled row views through a
 * ColorViewHolder kept in the view's tag. It creates a ColorClickListener for the row's layout on
 * every call, which forwards the row position to clickListener. setData replaces the list and
 * calls notifyDataSetChanged to redraw.
 */
package com.selderia.colortry.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：色号适配器
 */
public class CosmeticColorAdapter extends BaseAdapter {

    /**
     * Package-private so ColorClickListener can reach it; it stays null until
     * setOnColorClickListener is called, and clicks are then ignored.
     */
    OnColorClickListener clickListener;
    private Context context;
    /**
     * The initial empty list is replaced by whatever the constructor receives.
     */
    private List<CosmeticsMapEntity> colors = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        // Returns the same entity as getEntity, typed as Object for the BaseAdapter contract.
        return getEntity(position);
    }

    public CosmeticColorAdapter(List<CosmeticsMapEntity> colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    public void setOnColorClickListener(OnColorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Unlike the constructor, this notifies observers, so the list redraws at once.
     */
    public void setData(List<CosmeticsMapEntity> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    public CosmeticsMapEntity getEntity(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ColorViewHolder holder;

        // A null convertView means nothing was recycled. A new row is inflated and its holder
        // stored in the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new ColorViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_new_common_color, null);
            convertView.setTag(holder);
        } else {
            holder = (ColorViewHolder) convertView.getTag();
        }

        CosmeticsMapEntity entity = colors.get(position);

        // The views are looked up again on every call, even for a recycled row, so the holder
        // fields always point at this row's views.
        holder.colorView = (PieChartView) convertView.findViewById(R.id.color_img);
        // Called with 50 and 50 on every bind, before any colors are set on the chart.
        holder.colorView.init(context, 50, 50);
        holder.nameView = (TextView) convertView.findViewById(R.id.cosmetic_color_name);
        holder.nameView.setVisibility(View.VISIBLE);
        holder.flagView = (ImageView) convertView.findViewById(R.id.icon_ismine_flag);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_new_cosmetic_color);
        holder.dividerView = (TextView) convertView.findViewById(R.id.textview_bottom_divider);
        holder.dividerView.setVisibility(View.VISIBLE);

        // A null entity leaves the recycled row's chart, name and flag as they were, while still
        // wiring the click handler below.
        if (entity!=null) {

            // Colors and name are applied only when present; an empty array or empty name leaves
            // the view's current content in place.
            if (entity.colors != null && entity.colors.length>0) {
                holder.colorView.setColors(entity.colors);
            }

            if (!TextUtils.isEmpty(entity.colorName)) {
                holder.nameView.setText(entity.colorName);
            }

            // The flag is set both ways, so a recycled row never keeps a flag from another entity.
            if (entity.isClicked) {
                holder.flagView.setVisibility(View.VISIBLE);
            } else {
                holder.flagView.setVisibility(View.GONE);
            }
        }
        // A fresh listener with this position is set each time, replacing the one from the row's
        // previous use.
        holder.layout.setOnClickListener(new ColorClickListener(this, position));
        return convertView;
    }


    /**
     * Plain field bag kept in the row's tag; getView fills its fields on every call.
     */
    static class ColorViewHolder {
        PieChartView colorView;
        TextView nameView;
        ImageView flagView;
        LinearLayout layout;
        TextView dividerView;

    }

    public interface OnColorClickListener {
        void onItemClick(int position);
    }

}
