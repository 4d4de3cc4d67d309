/*
 * Feeds an alphabetically grouped brand list to a ListView. Each row shows the model's name,
 * coloured by whether the model is marked isMine, and a letter header. The header appears only on
 * the first row of its group, found by scanning the list for the first model with the same sort
 * letter. Each bound row gets a fresh BrandClickListener, which reads this adapter's
 * package-visible fields when tapped.
 */
package com.selderia.colortry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.makeupBag.SortModel;

import java.util.HashMap;
import java.util.List;

public class BrandListAdapter extends BaseAdapter {

    private List<SortModel> models;

    boolean seriesMode;

    int typeCode;

    boolean showAll;

    boolean choiceFlag;

    List<CosmeticsMapEntity> colorEntities;

    Context context;

    /**
     * Shared with BrandClickListener, which writes the current sample id into it on every tap.
     */
    HashMap<String, String> params = new HashMap<>();

    private LayoutInflater inflater;

    String sampleId;

    public BrandListAdapter(Context context, List<SortModel> models, boolean seriesMode, int typeCode, boolean showAll, boolean choiceFlag, List<CosmeticsMapEntity> colorEntities) {
        this.context = context;
        this.models = models;
        this.seriesMode = seriesMode;
        this.typeCode = typeCode;
        this.showAll = showAll;
        this.choiceFlag = choiceFlag;
        this.colorEntities = colorEntities;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and the series mode together; the series mode decides which screen the
     * next tap opens.
     */
    public void updateModels(List<SortModel> models, boolean seriesMode) {
        this.models = models;
        this.seriesMode = seriesMode;
        this.notifyDataSetChanged();
    }

    /**
     * Only the id is stored; BrandClickListener copies it into params on each tap.
     */
    public void setSampleId(String sampleId, boolean parseFlag) {
        this.sampleId = sampleId;
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        SortModel model = models.get(i);

        final BrandViewHolder viewHolder;

        // Inflates the row and caches its child views once per row view; a recycled view reuses
        // the holder stored in its tag.
        if (view == null) {

            viewHolder = new BrandViewHolder();

            view = inflater.inflate(R.layout.item_choice_brand, null);

            viewHolder.tagView = (TextView) view.findViewById(R.id.tv_lv_item_tag);

            viewHolder.divider = view.findViewById(R.id.line_view);

            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_lv_item_name);

            viewHolder.layout = (LinearLayout) view.findViewById(R.id.choice_brand_layout);

            view.setTag(viewHolder);

        } else {

            viewHolder = (BrandViewHolder) view.getTag();

        }

        // isMine is a Boolean, so it is null-checked before unboxing; null is treated like false.
        if (model.isMine != null && model.isMine)
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.main_tab_choosed));
        else
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_714D4E));


        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        int section = sectionLetterAt(i);

        int position = positionForLetter(section);

        // Example: rows 3 to 5 sort under "B". For row 4 the lookup returns 3, so the header is
        // hidden, while row 3 shows "B".
        if (i == position) {

            viewHolder.tagView.setVisibility(View.VISIBLE);

            viewHolder.tagView.setText(model.getSortLetters());

        } else {

            viewHolder.tagView.setVisibility(View.GONE);

        }

        viewHolder.nameView.setText(model.getName());

        // A new listener on each bind ties the tap to the model now at this position, so a
        // recycled view opens its current brand.
        viewHolder.layout.setOnClickListener(new BrandClickListener(this, model));

        return view;

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int sectionLetterAt(int i) {
        // Returns the character code of the first sort letter; for example, "B" gives 66.
        return models.get(i).getSortLetters().charAt(0);


    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置，没有则返回-1
     */
    public int positionForLetter(int section) {

        // This is a linear scan from the top, so each getView call costs time in proportion to the
        // list size. Each stored letter is upper-cased before the comparison.
        for (int i = 0; i < getCount(); i++) {

            String sortStr = models.get(i).getSortLetters();

            char firstChar = sortStr.toUpperCase().charAt(0);

            if (firstChar == section) {

                return i;
            }
        }

        return -1;
    }

    /**
     * 获取名称首字母，不是A-Z时返回#
     */
    private String firstLetterOf(String name) {

        // The name needs at least one non-blank character, or substring throws. Example: " apple"
        // gives "A" and "3CE" gives "#"; only ASCII A to Z count as letters.
        String firstLetter = name.trim().substring(0, 1).toUpperCase();

        if (firstLetter.matches("[A-Z]"))
            return firstLetter;
        else
            return "#";
    }

    class BrandViewHolder {

        TextView tagView;

        View divider;

        TextView nameView;

        LinearLayout layout;

    }
}
