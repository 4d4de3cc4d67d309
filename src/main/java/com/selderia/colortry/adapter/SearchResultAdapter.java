/*
 * Shows fallback search results as RecyclerView rows of series name and image, from
 * MakeupCosmeticsSeriesEntity items. Each bind sets the name, starts an ImageLoader request when
 * an image URL exists, and attaches a SearchResultClickListener carrying the row position. setData
 * swaps the list without notifying observers.
 */
package com.selderia.colortry.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.v250Beans.MakeupCosmeticsSeriesEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 类描述：展示保底结果
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    /**
     * Package-private so SearchResultClickListener can reach it; it is null until
     * setOnItemClickListener runs.
     */
    OnItemClickListener itemClickListener;
    private List<MakeupCosmeticsSeriesEntity> items;


    public SearchResultAdapter(List<MakeupCosmeticsSeriesEntity> items) {
        this.items = items;
    }

    /**
     * Only replaces the reference; a refresh must be triggered by the caller before new rows
     * appear.
     */
    public void setData(List<MakeupCosmeticsSeriesEntity> items) {
        this.items = items;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params from the item root are not applied against
        // the RecyclerView.
        View rootView = View.inflate(parent.getContext(), R.layout.item_search_result, null);
        SearchResultViewHolder holder = new SearchResultViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        holder.bind(position);
        // The captured position is what the click later reports.
        holder.layout.setOnClickListener(new SearchResultClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private LinearLayout layout;
        private ImageView imageView;


        public SearchResultViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_result_name);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            imageView = (ImageView) itemView.findViewById(R.id.item_result_img);
        }

        public void bind(int position) {

            MakeupCosmeticsSeriesEntity entity = items.get(position);

            // A null entity leaves the name and image untouched.
            if (entity != null) {
                nameView.setText(entity.name);

                // The load starts only when both the image object and its URL are present;
                // otherwise the ImageView keeps whatever it showed before.
                if (entity.image!=null && !TextUtils.isEmpty(entity.image.image)) {
                    ImageLoader.getInstance().displayImage(entity.image.image, imageView);
                }

            }

        }


    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
