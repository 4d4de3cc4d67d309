/*
 * Copies the grid cell's ImageView with id mpicture into the view holder's picView field through
 * the Butter Knife finder, and reset sets that field back to null.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.selderia.colortry.R;

public class PhotoAssetsActivity$GridAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final PhotoAssetsActivity.GridAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.mpicture);
    target.picView = (ImageView) view;
  }

  public static void reset(PhotoAssetsActivity.GridAdapter.ViewHolder target) {
    target.picView = null;
  }
}
