/*
 * Presents makeup method entries as RecyclerView cards, each with an image loaded through the
 * shared Universal Image Loader and a name. A selected entry also shows a check icon and draws its
 * name in a highlight colour. Selection lives in each entry's isSelect flag, so callers change the
 * flags and pass the list to setEntries to redraw. Each holder sends its clicks straight to the
 * DrawingClickListener with the row's layout position.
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
import com.selderia.colortry.beans.makeupBag.MethodListEntry;
import com.selderia.colortry.view.PieChartView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DrawingAdapter extends RecyclerView.Adapter {

    private List<MethodListEntry> entries;
    private List<DrawingHolder> holders = new ArrayList<>();
    private int selectedIndex = 0;
    private Context context;
    private View root;
    private DrawingHolder holder;
    /**
     * Copied into each holder when it is created, so setListener has to run before the
     * RecyclerView creates holders; a holder that holds null throws NullPointerException on click.
     */
    private DrawingClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DrawingHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public DrawingAdapter(Context context, List<MethodListEntry> entries) {
        this.context = context;
        this.entries = entries;

        notifyDataSetChanged();
    }

    public void setEntries(List<MethodListEntry> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }

    public DrawingHolder createHolder(ViewGroup parent, int viewType) {
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_create_show_drawing, parent, false);
        root.setTag(holder);
        return new DrawingHolder(root, listener);
    }

    public void bindHolder(DrawingHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(false);
        // The static holder finds no views in its constructor, so each bind looks them up from
        // itemView.
        viewHolder.image = (ImageView) viewHolder.itemView.findViewById(R.id.iv_item_pre_create_drawing);
        viewHolder.choiceIcon = (ImageView) viewHolder.itemView.findViewById(R.id.icon_choiced);
        viewHolder.nameView = (TextView) viewHolder.itemView.findViewById(R.id.tv_item_pre_create_drawing);

        // A null or empty list makes getItemCount return zero, so this guard only matters when
        // bindHolder is called directly.
        if (entries != null && entries.size() > 0) {

            MethodListEntry entry = entries.get(position);

            // Only the nested image's URL is passed to the loader; an entry with no image object
            // skips loading.
            if (entry.image != null) {
                ImageLoader.getInstance().displayImage(entry.image.image, viewHolder.image);
            }

            viewHolder.nameView.setText(entry.name);

            viewHolder.choiceIcon.setVisibility(entry.isSelect ? View.VISIBLE : View.INVISIBLE);
            // Selected entries use the highlight colour resource and the others use the normal
            // text colour; both are resolved on every bind.
            viewHolder.nameView.setTextColor(entry.isSelect ? context.getResources().getColor(R.color.color_ff6622) : context.getResources().getColor(R.color.color_2b));
        }

    }

    @Override
    public int getItemCount() {
        return entries != null && entries.size() > 0 ? entries.size() : 0;
    }

    /**
     * Static, so it cannot reach the adapter's fields; it holds its own listener reference
     * instead.
     */
    public static class DrawingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        DrawingClickListener listener;

        PieChartView pieChart;
        ImageView image;
        ImageView choiceIcon;
        TextView nameView;

        public DrawingHolder(View view, DrawingClickListener listener) {
            super(view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getLayoutPosition());
        }
    }

    public interface DrawingClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(DrawingClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {

        this.selectedIndex = selectedIndex;

        notifyDataSetChanged();
    }

}
