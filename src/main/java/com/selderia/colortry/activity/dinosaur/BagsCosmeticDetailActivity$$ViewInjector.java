/*
 * Binds three views of BagsCosmeticDetailActivity, looked up by id through a Views.Finder on the
 * given source, and reset sets the same three fields back to null.
 */
package com.selderia.colortry.activity.dinosaur;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Views;

import com.selderia.colortry.R;

public class BagsCosmeticDetailActivity$$ViewInjector {
	public static void inject(Views.Finder paramFinder, BagsCosmeticDetailActivity paramT,
			Object paramObject) {
		paramT.seriesDetailLayout = ((RelativeLayout) paramFinder.findById(
				paramObject, R.id.series_detail_layout));
		paramT.cosmeticOrderImg = ((ImageView) paramFinder.findById(paramObject,
				R.id.cosmetic_order_img));
		// bottomBlackBlur is kept as a plain View, so no cast is applied and any view type is
		// accepted.
		paramT.bottomBlackBlur = paramFinder.findById(paramObject,
				R.id.bottom_black_blur);
	}

	public static void reset(BagsCosmeticDetailActivity paramT) {
		paramT.seriesDetailLayout = null;
		paramT.cosmeticOrderImg = null;
		paramT.bottomBlackBlur = null;
	}
}
