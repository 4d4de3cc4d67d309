/*
 * Renders daily recommendation cards into a given card view. It looks up the views by id, then
 * fills in the image, a running "n/total" counter, the name and the optional colour, price and
 * introduction texts. Each list entry wraps the card bean that is shown. bindView returns early
 * and leaves the view as it was when the list, the entry or the wrapped card is missing.
 */
package com.selderia.colortry.adapter.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.DayGrassBean;
import com.selderia.colortry.beans.dinosaur.DayGrassListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GrassCardRenderer extends CardRenderer {

    private Context context;
    private List<DayGrassListBean> cards;

    public GrassCardRenderer(List<DayGrassListBean> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    public void setCards(List<DayGrassListBean> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_item;
    }

    @Override
    public void bindView(int position, View view) {
        if (cards == null || cards.size() == 0) {
            return;
        }
        ImageView grassImage = (ImageView) view.findViewById(R.id.iv_grass);
        TextView allNum = (TextView) view.findViewById(R.id.all_num);
        TextView grassName = (TextView) view.findViewById(R.id.grass_name);
        TextView colorNameTitle = (TextView) view.findViewById(R.id.color_name_title);
        TextView colorName = (TextView) view.findViewById(R.id.color_name);
        TextView grassPrice = (TextView) view.findViewById(R.id.grass_price);
        TextView grassIntr = (TextView) view.findViewById(R.id.grass_intr);
        DayGrassListBean ele = cards.get(position);
        if (ele == null) {
            return;
        }
        DayGrassBean card = ele.card;
        if (card == null) {
            return;
        }

        // RGB_565 stores 2 bytes per pixel instead of 4, which halves the decoded bitmap's memory
        // at the cost of transparency.
        Picasso.with(context).load(card.image.image).config(Bitmap.Config.RGB_565).into(grassImage);
        // Evaluated left to right: for position 0 of 5 cards, 0 + 1 is added first and then joined
        // into "1/5".
        allNum.setText(position + 1 + "/" + cards.size());
        grassName.setText(card.name);
        // A null or empty colour name hides only the title label.
        if (!TextUtils.isEmpty(card.colorName)) {
            colorNameTitle.setVisibility(View.VISIBLE);
            colorName.setText(card.colorName);
        } else {
            colorNameTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(card.price)) {
            // Each string resource takes the value in its placeholder; an empty price or
            // introduction leaves its view untouched.
            grassPrice.setText(context.getString(R.string.grass_price, card.price));
        }
        if (!TextUtils.isEmpty(card.intr)) {
            grassIntr.setText(context.getString(R.string.grass_intr, card.intr));
        }


    }

    @Override
    public int getSpanCount() {
        return 3;
    }
}
