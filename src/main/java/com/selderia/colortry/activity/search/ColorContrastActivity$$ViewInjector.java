/*
 * Binds both contrast buttons of the contrast screen to click listeners built around the target
 * activity. Reset is empty because no view fields are held.
 */
package com.selderia.colortry.activity.search;

import butterknife.Views;

import com.selderia.colortry.R;

public class ColorContrastActivity$$ViewInjector
{
  public static void inject(Views.Finder finder, ColorContrastActivity target, Object source)
  {
    finder.findById(source, R.id.lip_contrast).setOnClickListener(new ColorContrastClickListener(target));
    finder.findById(source, R.id.arm_contrast).setOnClickListener(new ColorContrastSecondaryClickListener(target));
  }

  public static void reset(ColorContrastActivity target)
  {
  }
}
