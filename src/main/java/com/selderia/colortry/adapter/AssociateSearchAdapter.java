/*
 * Shows associate-search suggestions in a RecyclerView, one row per AssociateSearch, with its
 * keywords_ik text. When a keyword is set, a row whose text starts with that keyword, ignoring
 * case, gets that prefix tinted. setData swaps the list and keyword together. Each bind attaches a
 * new AssociateClickListener that reads itemClickListener when the row is clicked.
 */
package com.selderia.colortry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.search.AssociateSearch;

import java.util.List;

/**
 * 类描述：联想搜索适配器
 */
public class AssociateSearchAdapter extends RecyclerView.Adapter<AssociateSearchAdapter.AssociateViewHolder> {

    /**
     * Package-private so AssociateClickListener, in the same package, can read it when a row is
     * clicked; null means clicks do nothing.
     */
    OnItemClickListener itemClickListener;
    private Context context;
    private List<AssociateSearch> items;
    /**
     * Stays null until setData is first called, so rows built from the constructor's list alone
     * are never highlighted.
     */
    private String keyword;

    public AssociateSearchAdapter(List<AssociateSearch> items,Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list and keyword but does not notify observers, so rows on screen change only
     * when the caller triggers a refresh.
     */
    public void setData(List<AssociateSearch> items,String keyword) {
        this.items = items;
        this.keyword = keyword;
    }

    @Override
    public AssociateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's root layout params are not applied against
        // the RecyclerView.
        View rootView = View.inflate(parent.getContext(), R.layout.item_associate, null);
        AssociateViewHolder holder = new AssociateViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(AssociateViewHolder holder, int position) {
        holder.bind(position);
        // The position is captured now; a click reports the position the row had when it was last
        // bound.
        holder.layout.setOnClickListener(new AssociateClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class AssociateViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private LinearLayout layout;

        public AssociateViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.associate_name);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }

        public void bind(int position) {
            String name = items.get(position).keywords_ik;

            if (!TextUtils.isEmpty(keyword)){
                //设置局部字体变色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_CEC3C3));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                // Both sides are lowercased so the match ignores case; indexOf returns -1 when the
                // keyword is absent.
                int red = name.toLowerCase().indexOf(keyword.toLowerCase(),0);

                // Only a match at index 0 is tinted. For example, name "Lipstick" with keyword
                // "lip" gives 0, and characters 0 to 3 are colored; "Red lip" gives 4, so it is
                // shown as plain text.
                if (red==0){
                    spannableStringBuilder.setSpan(colorSpan, red, keyword.length() + red, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    nameView.setText(spannableStringBuilder);
                }else {
                    nameView.setText(name);
                }
            }else {
                nameView.setText(name);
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
