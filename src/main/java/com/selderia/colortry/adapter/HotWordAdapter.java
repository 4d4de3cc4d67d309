/*
 * Lists hot search words in a RecyclerView, showing each HotWord's word in the same item layout
 * used by associate suggestions. Each bind attaches a HotWordClickListener that reports the row
 * position to itemClickListener. setData replaces the list without notifying observers.
 */
package com.selderia.colortry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.HotWord;

import java.util.List;

/**
 * 类描述：热门搜索适配器
 */
public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.HotWordViewHolder> {

    /**
     * Package-private so HotWordClickListener can read it; null means clicks are ignored.
     */
    OnItemClickListener itemClickListener;
    private List<HotWord> words;

    public HotWordAdapter(List<HotWord> words) {
        this.words = words;
    }

    /**
     * Does not call a notify method, so the RecyclerView shows the new words only after the caller
     * refreshes it.
     */
    public void setData(List<HotWord> words) {
        this.words = words;
    }

    @Override
    public HotWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the associate row layout, so the holder below finds the same associate_name and
        // ll_layout ids.
        View rootView = View.inflate(parent.getContext(), R.layout.item_associate, null);
        HotWordViewHolder holder = new HotWordViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotWordViewHolder holder, int position) {
        holder.bind(position);
        // Each bind adds a new handler holding this position.
        holder.layout.setOnClickListener(new HotWordClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return words.size();
    }

    class HotWordViewHolder extends RecyclerView.ViewHolder {

        private TextView wordView;
        private LinearLayout layout;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.associate_name);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }

        public void bind(int position) {
            String word = words.get(position).word;
            wordView.setText(word);
        }


    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
