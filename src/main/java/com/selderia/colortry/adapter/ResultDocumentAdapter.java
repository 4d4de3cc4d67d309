/*
 * Lists search results in a RecyclerView. Each row shows the document's keyword text and, when one
 * is present, its series image loaded through the shared Universal Image Loader instance. Taps on
 * a row's layout go through ResultDocumentClickListener to the registered ItemClickListener with
 * the row's position.
 */
package com.selderia.colortry.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.search.ResultDocument;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ResultDocumentAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible for ResultDocumentClickListener; while it is null, taps are ignored.
     */
    ItemClickListener itemClickListener;
    private List<ResultDocument> results;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SearchResultHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ResultDocumentAdapter(List<ResultDocument> results) {
        this.results = results;
    }

    public void setResults(List<ResultDocument> results) {
        // Only the list reference is swapped and no change notification is sent here, so the
        // visible rows change only once the adapter is notified elsewhere.
        this.results = results;
    }

    public SearchResultHolder createHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    public void bindHolder(SearchResultHolder holder, int position) {
        ResultDocument document = results.get(position);

        // A null document leaves the row's earlier text and image in place but still sets up the
        // click.
        if (document != null) {
            holder.nameView.setText(document.keywords_ik);
            // A null or empty image URL skips loading; the shared ImageLoader must already be
            // configured before this call runs.
            if (!TextUtils.isEmpty(document.series_image))
                ImageLoader.getInstance().displayImage(document.series_image, holder.imageView);
        }

        holder.layout.setOnClickListener(new ResultDocumentClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    class SearchResultHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout layout;
        private ImageView imageView;

        public SearchResultHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.item_result_name);
            layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            imageView = (ImageView) view.findViewById(R.id.item_result_img);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ItemClickListener {
        public void onItemClick(int position);
    }
}
