/*
 * Opens the detail screen for one cosmetic when its row is clicked: the entity's seriesId and a
 * one-element list holding that entity go into an Intent, which the adapter's owning fragment
 * starts against BagsCosmeticDetailActivity.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.content.Intent;
import android.view.View;

import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.util.ColorTryConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class CosmeticItemClickListener implements View.OnClickListener {
	final CosmeticOrderFragment.CosmeticAdapter cosmeticAdapter;
	final CosmeticsMapEntity entity;

	CosmeticItemClickListener(CosmeticOrderFragment.CosmeticAdapter cosmeticAdapter,
			CosmeticsMapEntity entity) {
		this.cosmeticAdapter = cosmeticAdapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		List<CosmeticsMapEntity> cosmetics = new ArrayList<CosmeticsMapEntity>();
		cosmetics.add(entity);
		Intent intent = new Intent();
		intent.putExtra("seriesId", entity.seriesId);
		intent.setClass(cosmeticAdapter.context, BagsCosmeticDetailActivity.class);
		// The cast works because ArrayList implements Serializable; the entity travels inside it,
		// so its class must be serializable when the Intent is written out.
		intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) cosmetics);
		cosmeticAdapter.orderFragment.startActivity(intent);
	}
}
