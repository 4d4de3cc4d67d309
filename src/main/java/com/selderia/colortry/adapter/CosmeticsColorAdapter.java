/*
 * Shows chosen cosmetic colours in a RecyclerView, each as a pie chart of its colour values with a
 * name and a delete icon. A tap on the delete icon goes through CosmeticsColorClickListener, which
 * forwards the position bound at that time to the registered ColorItemClickListener. The adapter
 * never removes items itself; that receiver can pass a new list to setColors.
 */
package com.selderia.colortry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.view.PieChartView;

import java.util.List;

public class CosmeticsColorAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so CosmeticsColorClickListener can read it at click time; when it is null,
     * taps do nothing.
     */
    ColorItemClickListener itemClickListener;
    private List<CosmeticsMapEntity> colors;
    private Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ColorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public void setItemClickListener(ColorItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CosmeticsColorAdapter(List<CosmeticsMapEntity> colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    public void setColors(List<CosmeticsMapEntity> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public ColorViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cosmetic_new_common_color, parent, false));
    }

    public void bindHolder(ColorViewHolder viewHolder, int position) {

        CosmeticsMapEntity entity = colors.get(position);

        // A null entry skips the chart and the name but still gets a working delete icon. The
        // chart is set only when there is at least one colour value.
        if (entity != null) {
            if (entity.colors != null && entity.colors.length > 0) {
                viewHolder.pieChart.setColors(entity.colors);
            }

            if (!TextUtils.isEmpty(entity.colorName))
                viewHolder.nameView.setText(entity.colorName);
        }

        viewHolder.deleteFlag.setVisibility(View.VISIBLE);
        // The position captured here is the one reported on tap; setColors rebinds every row, so
        // the positions match the new list.
        viewHolder.deleteFlag.setOnClickListener(new CosmeticsColorClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        PieChartView pieChart;
        LinearLayout layout;

        TextView nameView;
        ImageView mineFlag;
        ImageView deleteFlag;

        public ColorViewHolder(View view) {
            super(view);

            pieChart = (PieChartView) view.findViewById(R.id.color_img);
            // Uses the enclosing adapter's context; the chart is initialized once per holder at 50
            // by 50, not on every bind.
            pieChart.init(context, 50, 50);
            nameView = (TextView) view.findViewById(R.id.cosmetic_color_name);
            nameView.setVisibility(View.VISIBLE);

            mineFlag = (ImageView) view.findViewById(R.id.icon_ismine_flag);
            layout = (LinearLayout) view.findViewById(R.id.layout_new_cosmetic_color);

            deleteFlag = (ImageView) view.findViewById(R.id.icon_delete_flag);
        }
    }

    /**
     * Receives the adapter position of the delete icon that was tapped.
     */
    public interface ColorItemClickListener {
        void onItemClick(int position);
    }
}
