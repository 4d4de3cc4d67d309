package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.view.View;

import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.util.ColorTryConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Event handler for {@code OnClick} on cosmetic items.
 */
class CosmeticDetailClickListener implements View.OnClickListener {

    /**
     * Instance of enclosing class.
     */
    final CosmeticOrderActivity.CosmeticOrderAdapter owner;

    /**
     * The item to handle.
     */
    final CosmeticsMapEntity entity;

    /**
     * Constructor.
     *
     * @param owner Instance of enclosing class.
     * @param entity The item to handle.
     */
    CosmeticDetailClickListener(
            CosmeticOrderActivity.CosmeticOrderAdapter owner, CosmeticsMapEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {

        // The detail screen reads a list under choiceListKey, so the single entity is wrapped in a
        // one-element list.
        List<CosmeticsMapEntity> cosmeticsMapEntities = new ArrayList<>();
        cosmeticsMapEntities.add(this.entity);

        Intent intent = new Intent();
        // seriesId is sent as its own extra as well as inside the entity.
        intent.putExtra("seriesId", this.entity.seriesId);
        intent.setClass(owner.context, BagsCosmeticDetailActivity.class);
        intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) cosmeticsMapEntities);
        owner.activity.startActivity(intent);
    }
}
