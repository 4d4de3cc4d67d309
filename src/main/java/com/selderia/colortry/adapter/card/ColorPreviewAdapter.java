/*
 * Shows a row of colour swatches as pie charts, each with a check icon that follows the entity's
 * isChecked flag unless checks are hidden. Each holder handles its own clicks and reports its
 * layout position and that entity's current isChecked to the ColorPreviewListener. The adapter
 * never toggles the flag, so the caller updates the entities and passes the list back through
 * setColors or setColorsWithCheckState. The holder reads the adapter's context, colours and grass
 * flag because it is an inner class.
 */
package com.selderia.colortry.adapter.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class ColorPreviewAdapter extends RecyclerView.Adapter {

    private List<CosmeticsMapEntity> colors;
    private List<ColorPreviewHolder> holders = new ArrayList<>();
    private int selectedPosition = 0;
    private Context context;
    private View root;
    private ColorPreviewHolder holder;
    private ColorPreviewListener listener;
    private boolean hideChecks;
    //MARK:是否显示找草功能...
    private boolean showGrassSelect;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ColorPreviewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public ColorPreviewAdapter(Context context, List<CosmeticsMapEntity> colors) {
        this.context = context;
        this.colors = colors;

        notifyDataSetChanged();
    }

    /**
     * This constructor is the only place showGrassSelect is set; holders read it in their
     * constructor, so it applies to every holder this adapter creates.
     */
    public ColorPreviewAdapter(Context context, List<CosmeticsMapEntity> colors,boolean showGrassSelect) {
        this.context = context;
        this.colors = colors;
        this.showGrassSelect = showGrassSelect;

        notifyDataSetChanged();
    }


    /**
     * Example: when hideChecks is true, every check icon is hidden whatever isChecked says; when
     * it is false, only checked entities show the icon.
     */
    public void setColorsWithCheckState(List<CosmeticsMapEntity> colors, boolean hideChecks) {
        this.hideChecks = hideChecks;
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setColors(List<CosmeticsMapEntity> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public ColorPreviewHolder createHolder(ViewGroup parent, int viewType) {
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trytomakeup_morecolor, parent, false);
        // The holder keeps the listener set at this moment, so setListener must run before the
        // RecyclerView creates holders; otherwise those holders report no clicks.
        holder = new ColorPreviewHolder(root, listener);
        holders.add(holder);
        return holder;
    }

    public void bindHolder(ColorPreviewHolder viewHolder, int position) {

        // Marks each bound holder as non-recyclable, so RecyclerView does not return it to the
        // shared pool for reuse.
        viewHolder.setIsRecyclable(false);

        viewHolder.pieChart.setColors(colors.get(position).colors);
        viewHolder.selectIcon.setVisibility((hideChecks ? View.INVISIBLE : (colors.get(position).isChecked ? View.VISIBLE : View.INVISIBLE)));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so bindHolder is never reached with a
        // null list.
        return colors != null && colors.size() > 0 ? colors.size() : 0;
    }

    public void setListener(ColorPreviewListener listener) {
        this.listener = listener;
    }

    public interface ColorPreviewListener {
        public void onItemClick(View view, int position, boolean isChecked);
    }

    public class ColorPreviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PieChartView pieChart;
        ColorPreviewListener listener;
        ImageView selectIcon;

        public ColorPreviewHolder(View view, ColorPreviewListener listener) {
            super(view);
            this.listener = listener;
            view.setOnClickListener(this);
            pieChart = (PieChartView) view.findViewById(R.id.color_img);
            selectIcon = (ImageView) view.findViewById(R.id.iv_select);
            if (showGrassSelect){
                selectIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_grass_select));
            }
            pieChart.init(context, 56, 56);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getLayoutPosition is used both to report the row and to look up isChecked, so
                // the flag matches the row as it is currently laid out.
                listener.onItemClick(view, getLayoutPosition(), colors.get(getLayoutPosition()).isChecked);
            }
        }
    }

}
