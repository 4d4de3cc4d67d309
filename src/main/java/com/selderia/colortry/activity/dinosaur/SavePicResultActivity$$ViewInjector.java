/*
 * Binds the five annotated views of SavePicResultActivity from the source and gives each of the
 * three adviser images its own click listener built with the activity. reset nulls all five fields
 * so the activity no longer points to those views.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Views;

import com.selderia.colortry.R;

public class SavePicResultActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final SavePicResultActivity target, Object source) {
    View view;
    // Each lookup overwrites view, so each listener is attached right after its own lookup.
    view = finder.findById(source, R.id.icon_save_pic);
    target.mIconSavePic = (ImageView) view;
    view = finder.findById(source, R.id.adviser_iv_one);
    target.adviser_iv_one = (ImageView) view;
    view.setOnClickListener(new SavePicResultClickForwarder(target));
    view = finder.findById(source, R.id.adviser_iv_two);
    target.adviser_iv_two = (ImageView) view;
    view.setOnClickListener(new SavePicResultClickProxy(target));
    view = finder.findById(source, R.id.adviser_iv_three);
    target.adviser_iv_three = (ImageView) view;
    view.setOnClickListener(new SavePicResultClickRouter(target));
    view = finder.findById(source, R.id.savepic_fatherlayout);
    target.savepicFatherlayout = (RelativeLayout) view;
  }

  public static void reset(SavePicResultActivity target) {
    target.mIconSavePic = null;
    target.adviser_iv_one = null;
    target.adviser_iv_two = null;
    target.adviser_iv_three = null;
    target.savepicFatherlayout = null;
  }
}
