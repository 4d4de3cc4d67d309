/*
 * Connects TryToMakeUpActivity's layout to its fields. inject looks up each view by resource id
 * through the given Finder, casts it to the field's type and assigns it. It also attaches click
 * listeners to four views: the back button, add-color, add-to-list and switch-camera. Each of
 * these listeners passes the clicked view to target.onClick. reset sets the same fields back to
 * null.
 */
package com.selderia.colortry.activity.dinosaur;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.dynamicmakeup.MdjCameraView;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class TryToMakeUpActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for the ids. Each cast throws a ClassCastException if
   * the layout declares a different view type for that id.
   */
  public static void inject(Views.Finder finder, final com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity target, Object source) {
    View view;
    // Each lookup reuses the single local view, so every listener below must be attached before
    // view is reassigned.
    view = finder.findById(source, R.id.tryto_makeup_layout);
    target.trytoMakeupLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.iv_pre_create_back);
    target.mBack = (ImageView) view;
    // This anonymous listener forwards the clicked view to the activity's shared onClick, which
    // tells the back button apart by its view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findById(source, R.id.choice_color_footlayout);
    target.choiceColorFootlayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.recyclerview_activity_try_to_makeup_choice_color);
    target.mChoiceColorRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.layout_choice_drawing);
    target.layoutChoiceDrawing = (RadioGroup) view;
    view = finder.findById(source, R.id.rd_zd_one);
    target.rd_zd_one = (RadioButton) view;
    view = finder.findById(source, R.id.rd_zd_two);
    target.rd_zd_two = (RadioButton) view;
    view = finder.findById(source, R.id.layout_choice_light);
    target.layoutChoiceLight = (RadioGroup) view;
    view = finder.findById(source, R.id.rd_gy_one);
    target.rd_gy_one = (RadioButton) view;
    view = finder.findById(source, R.id.rd_gy_two);
    target.rd_gy_two = (RadioButton) view;
    view = finder.findById(source, R.id.rd_gy_three);
    target.rd_gy_three = (RadioButton) view;
    view = finder.findById(source, R.id.under_util_layout);
    target.under_util_layout = (RelativeLayout) view;
    view = finder.findById(source, R.id.color_img);
    target.colorView = (CircleImageView) view;
    view = finder.findById(source, R.id.color_num_tv);
    target.colorNumTV = (TextView) view;
    view = finder.findById(source, R.id.color_name_tv);
    target.colorNameTV = (TextView) view;
    view = finder.findById(source, R.id.try_to_makeup_addcolor);
    target.tryToMakeupAddcolor = (ImageView) view;
    // The add-color button uses the same forwarding pattern and is told apart inside
    // target.onClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // The seek bar is only bound here; no change listener is attached to it in this method.
    view = finder.findById(source, R.id.vertical_seekBar);
    target.verticalSeekBar = (SeekBar) view;
    view = finder.findById(source, R.id.customcolor_layout);
    target.customcolorlayout = (LinearLayout) view;
    view = finder.findById(source, R.id.brand_name_title);
    target.brandNameTitle = (TextView) view;
    view = finder.findById(source, R.id.static_avatar);
    target.staticAvatarIV = (ImageView) view;
    view = finder.findById(source, R.id.layout_static_avatar);
    target.layoutStaticAvatar = (LinearLayout) view;
    // This field is filled from draw_fatherlayout, so the field name and the id do not match.
    // Renaming either one must keep this pairing.
    view = finder.findById(source, R.id.draw_fatherlayout);
    target.radioGroup = (RadioGroup) view;
    view = finder.findById(source, R.id.try_rb_one);
    target.tryRbOne = (RadioButton) view;
    view = finder.findById(source, R.id.try_rb_two);
    target.tryRbTwo = (RadioButton) view;
    view = finder.findById(source, R.id.try_rb_three);
    target.tryRbThree = (RadioButton) view;
    view = finder.findById(source, R.id.add_to_grasslist);
    target.addToGrasslist = (ImageView) view;
    // Clicks on the add-to-list button are forwarded to target.onClick like the other three
    // clickable views.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findById(source, R.id.fragment_container);
    target.fragmentContainer = (FrameLayout) view;
    view = finder.findById(source, R.id.try_download);
    target.tryDownload = (ImageView) view;
    view = finder.findById(source, R.id.show_colorname_layout);
    target.show_colorname_layout = (RelativeLayout) view;
    view = finder.findById(source, R.id.change_camera);
    target.changeCamera = (ImageView) view;
    // The switch-camera button is the last of the four views given a forwarding click listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // The id try_line is bound to the field addLayout, another pair where the field name differs
    // from the id.
    view = finder.findById(source, R.id.try_line);
    target.addLayout = (LinearLayout) view;
    // The camera view is cast to MdjCameraView, so the layout element behind mdj_camera must be
    // that class or one of its subclasses.
    view = finder.findById(source, R.id.mdj_camera);
    target.cameraView = (MdjCameraView) view;
    // blurLayout is kept as a plain View, so no cast to a narrower type is made.
    view = finder.findById(source, R.id.blur_layout);
    target.blurLayout = (View) view;
  }

  /**
   * Clears each of the 33 fields set by inject, so the activity holds no references to the views
   * afterwards. Any field added to inject needs a matching line here.
   */
  public static void reset(com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity target) {
    target.trytoMakeupLayout = null;
    target.mBack = null;
    target.choiceColorFootlayout = null;
    target.mChoiceColorRecyclerView = null;
    target.layoutChoiceDrawing = null;
    target.rd_zd_one = null;
    target.rd_zd_two = null;
    target.layoutChoiceLight = null;
    target.rd_gy_one = null;
    target.rd_gy_two = null;
    target.rd_gy_three = null;
    target.under_util_layout = null;
    target.colorView = null;
    target.colorNumTV = null;
    target.colorNameTV = null;
    target.tryToMakeupAddcolor = null;
    target.verticalSeekBar = null;
    target.customcolorlayout = null;
    target.brandNameTitle = null;
    target.staticAvatarIV = null;
    target.layoutStaticAvatar = null;
    target.radioGroup = null;
    target.tryRbOne = null;
    target.tryRbTwo = null;
    target.tryRbThree = null;
    target.addToGrasslist = null;
    target.fragmentContainer = null;
    target.tryDownload = null;
    target.show_colorname_layout = null;
    target.changeCamera = null;
    target.addLayout = null;
    target.cameraView = null;
    target.blurLayout = null;
  }
}
