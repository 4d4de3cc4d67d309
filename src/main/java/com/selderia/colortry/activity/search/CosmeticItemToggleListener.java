/*
 * Toggles one shade in the detail grid and keeps the selected-shades strip in step. A newly
 * checked entry is appended to selectedCosmetics, and an unchecked one is removed by matching Id.
 * Then it refreshes the count label, the empty-state swap and the try buttons, and sets the
 * select-all icon from isAllCosmeticsChecked, which runs after both lists have changed.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.adapter.CosmeticColorAdapter;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;

class CosmeticItemToggleListener implements CosmeticColorAdapter.OnColorClickListener {
    final SearchMainActivity activity;

    CosmeticItemToggleListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // 反转item的点击状态
        activity.cosmeticDetailList.get(position).isClicked = !activity.cosmeticDetailList.get(position).isClicked;
        activity.cosmeticDetailAdapter.setData(activity.cosmeticDetailList);
        activity.cosmeticDetailAdapter.notifyDataSetChanged();
        // 取消选中
        if (!activity.cosmeticDetailList.get(position).isClicked) {
            String removedKey = activity.cosmeticDetailList.get(position).Id;
            // The scan runs from the end and stops at the first Id match, so if the same Id was
            // added twice only the later copy is removed.
            for (int i = activity.selectedCosmetics.size() - 1; i >= 0; i--) {
                if (removedKey.equals(activity.selectedCosmetics.get(i).Id)) {
                    activity.selectedCosmetics.remove(i);
                    break;
                }
            }
        } else {
            activity.selectedCosmetics.add(activity.cosmeticDetailList.get(position));
        }
        // 刷新已选色号列表
        activity.selectedCosmeticAdapter.setColors(activity.selectedCosmetics);
        // The label is the count followed by a unit character; for example, three selected gives
        // "3个".
        activity.mSelectCosmeticCount.setText(activity.selectedCosmetics.size() + "个");
        // With zero selected, the placeholder layout takes the place of the strip.
        if (activity.selectedCosmetics.size() == 0) {
            activity.mLayoutNonSelectCosmeticDefault.setVisibility(View.VISIBLE);
            activity.mRecyclerViewSelectCosmetic.setVisibility(View.GONE);
        } else {
            activity.mLayoutNonSelectCosmeticDefault.setVisibility(View.GONE);
            activity.mRecyclerViewSelectCosmetic.setVisibility(View.VISIBLE);
        }
        // 更新进行试色操作的按钮状态
        activity.refreshTryButtons();
        // 检查是否需要 全选/全不选
        if (activity.isAllCosmeticsChecked()) {
            activity.mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_choosed_status);
        } else {
            activity.mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_unchoosed_status);
        }
    }
}
