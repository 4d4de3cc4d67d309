/*
 * Binds the grid cell's picture view for ButterKnife: inject finds the mpicture view in the row
 * and stores it on the holder, and reset clears it.
 */
package com.selderia.colortry.imagePicker;

import android.widget.ImageView;

import butterknife.Views;

import com.selderia.colortry.R;

public class MPhotoAssetsActivity$GridAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final MPhotoAssetsActivity.GridAdapter.ViewHolder target, Object source) {
    target.picView = (ImageView) finder.findById(source, R.id.mpicture);
  }

  public static void reset(MPhotoAssetsActivity.GridAdapter.ViewHolder target) {
    target.picView = null;
  }
}
