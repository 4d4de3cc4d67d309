/*
 * Handles a tap on one brand row by building an Intent from the row's model and the owning
 * BrandListAdapter's package-visible fields. The adapter's series mode decides whether the
 * cosmetic-adding screen or the series list is started. Every value is read from the adapter at
 * tap time, so a change made through updateModels applies to the next tap.
 */
package com.selderia.colortry.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selderia.colortry.activity.dinosaur.AddCosmeticsNewActivity;
import com.selderia.colortry.activity.dinosaur.ChoiceBrandNewActivity;
import com.selderia.colortry.activity.dinosaur.SeriesListActivity;
import com.selderia.colortry.beans.makeupBag.SortModel;
import com.selderia.colortry.util.ColorTryConstants;

import java.io.Serializable;

class BrandClickListener implements View.OnClickListener {

    final BrandListAdapter adapter;

    final SortModel model;

    BrandClickListener(BrandListAdapter brandListAdapter, SortModel sortModel) {
        adapter = brandListAdapter;
        model = sortModel;
    }

    @Override
    public void onClick(View view) {

        adapter.params.put("sampleId", adapter.sampleId);

        if (model != null) {

            Intent intent = new Intent();
            // Splitting "Brand - Other" on " - " gives ["Brand", "Other"]. A name such as " -
            // Other" gives ["", "Other"], so the second part is used as the brand name.
            String brandName[] = model.getName().split(" - ");

            if (!TextUtils.isEmpty(brandName[0])) {

                intent.putExtra(ColorTryConstants.brandNameKey, brandName[0]);

            } else if (brandName.length > 1) {

                intent.putExtra(ColorTryConstants.brandNameKey, brandName[1]);

            }

            intent.putExtra("isChoiceBrandClose", true);
            intent.setClass(adapter.context, AddCosmeticsNewActivity.class);
            intent.putExtra("brandId", model.brandId);

            if (!adapter.seriesMode) {
                intent.setClass(adapter.context, AddCosmeticsNewActivity.class);
                intent.putExtra(ColorTryConstants.isFromHotRougeKey, adapter.seriesMode);
            } else {
                intent.setClass(adapter.context, SeriesListActivity.class);
            }

            intent.putExtra(ColorTryConstants.cometypeKey, adapter.typeCode);
            intent.putExtra(ColorTryConstants.isStaticKey, adapter.showAll);
            intent.putExtra(ColorTryConstants.needReturnKey, adapter.choiceFlag);
            intent.putExtra("brandName", model.brandName);
            intent.putExtra("brandEname", model.brandEname);
            // The cast needs the list's runtime class to implement Serializable, as ArrayList
            // does; otherwise this line throws ClassCastException.
            intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) adapter.colorEntities);

            // The adapter's context must be a ChoiceBrandNewActivity or the cast throws; the
            // result comes back to that activity with request code 0.
            if (adapter.choiceFlag)
                ((ChoiceBrandNewActivity) adapter.context).startActivityForResult(intent, 0);
            else
                ((ChoiceBrandNewActivity) adapter.context).startActivityForResult(intent, 0);

        }

    }
}
