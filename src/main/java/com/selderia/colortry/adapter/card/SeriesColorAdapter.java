/*
 * Shows a series' colours as pie-chart swatches in a RecyclerView. A check icon marks entries
 * whose isSelect is true, and a second flag icon marks entries whose isChoosed is true. Both marks
 * come from flags on each CosmeticsOfSeries, so the caller changes those flags and passes the list
 * back through setSeriesList. Each holder forwards its clicks, with the row's layout position, to
 * the SeriesClickListener it was created with.
 */
package com.selderia.colortry.adapter.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;
import com.selderia.colortry.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class SeriesColorAdapter extends RecyclerView.Adapter {

    private List<CosmeticsOfSeries> seriesList;
    private List<SeriesColorHolder> holders = new ArrayList<>();
    private int selectedIndex = 0;
    private Context context;
    private View root;
    private SeriesColorHolder holder;
    /**
     * Handed to each holder at creation, so setListener must be called before holders exist; a
     * holder holding null throws NullPointerException when tapped.
     */
    private SeriesClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SeriesColorHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public SeriesColorAdapter(Context context, List<CosmeticsOfSeries> seriesList) {
        this.context = context;
        this.seriesList = seriesList;

        notifyDataSetChanged();
    }

    public void setSeriesList(List<CosmeticsOfSeries> seriesList) {
        this.seriesList = seriesList;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {

        this.selectedIndex = selectedIndex;

        notifyDataSetChanged();
    }

    public SeriesColorHolder createHolder(ViewGroup parent, int viewType) {
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trytomakeup_morecolor, parent, false);
        holder = new SeriesColorHolder(root, listener);
        holders.add(holder);
        return holder;
    }

    public void bindHolder(SeriesColorHolder viewHolder, int position) {
        // Bound holders are kept out of the RecyclerView's recycle pool, so each one stays tied to
        // the row it was bound to.
        viewHolder.setIsRecyclable(false);

        viewHolder.pieChart.setColors(seriesList.get(position).colors);
        viewHolder.selectIcon.setVisibility(seriesList.get(position).isSelect ? View.VISIBLE : View.INVISIBLE);
        // isChoosed is a Boolean, so null and false both hide the flag. GONE also frees its layout
        // space, unlike the INVISIBLE used for the check icon.
        if (seriesList.get(position).isChoosed != null && seriesList.get(position).isChoosed) {
            viewHolder.mineFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mineFlag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return seriesList != null && seriesList.size() > 0 ? seriesList.size() : 0;
    }

    public class SeriesColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        SeriesClickListener listener;
        PieChartView pieChart;
        ImageView selectIcon;
        ImageView mineFlag;

        public SeriesColorHolder(View view, SeriesClickListener listener) {
            super(view);
            this.listener = listener;
            view.setOnClickListener(this);

            pieChart = (PieChartView) view.findViewById(R.id.color_img);
            selectIcon = (ImageView) view.findViewById(R.id.iv_select);
            mineFlag = (ImageView) view.findViewById(R.id.icon_ismine_flag);
            // Initialized once per holder at 50 by 50, using the enclosing adapter's context.
            pieChart.init(context, 50, 50);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getLayoutPosition());
        }
    }

    public interface SeriesClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(SeriesClickListener listener) {
        this.listener = listener;
    }
}
