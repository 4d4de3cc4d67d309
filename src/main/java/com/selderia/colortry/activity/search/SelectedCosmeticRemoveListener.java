/*
 * Removes a shade tapped in the selected strip and mirrors that in the detail grid by unchecking
 * the first entry with the same Id. A removal means not every shade is picked, so it resets
 * allChecked and the select-all icon without checking. It then updates the count label, the
 * empty-state swap and the try buttons.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.adapter.CosmeticsColorAdapter;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;

class SelectedCosmeticRemoveListener implements CosmeticsColorAdapter.ColorItemClickListener {
    final SearchMainActivity activity;

    SelectedCosmeticRemoveListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The Id is captured before the removal, because afterwards the position no longer points
        // to this entry.
        CosmeticsMapEntity removedCosmetic = activity.selectedCosmetics.get(position);
        String removedId = removedCosmetic.Id;
        // 删除item
        activity.selectedCosmetics.remove(position);
        activity.selectedCosmeticAdapter.setColors(activity.selectedCosmetics);
        // 同时更新类目Adapter
        for (CosmeticsMapEntity entity : activity.cosmeticDetailList) {
            if (removedId.equals(entity.Id)) {
                entity.isClicked = false;
                break;
            }
        }
        activity.cosmeticDetailAdapter.setData(activity.cosmeticDetailList);
        activity.allChecked = false;
        activity.mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_unchoosed_status);
        activity.mSelectCosmeticCount.setText(activity.selectedCosmetics.size() + "个");
        if (activity.selectedCosmetics.size() == 0) {
            activity.mLayoutNonSelectCosmeticDefault.setVisibility(View.VISIBLE);
            activity.mRecyclerViewSelectCosmetic.setVisibility(View.GONE);
        } else {
            activity.mLayoutNonSelectCosmeticDefault.setVisibility(View.GONE);
            activity.mRecyclerViewSelectCosmetic.setVisibility(View.VISIBLE);
        }
        // 更新下方按钮状态
        activity.refreshTryButtons();
    }
}
