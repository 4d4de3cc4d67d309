/*
 * Wires the jigsaw screen's views into a JigSawActivity. inject looks up each view by resource id
 * through the given finder and casts it into the matching target field. It also attaches click
 * listeners that forward to the activity's back, share and add-color handlers. reset nulls the
 * same twelve fields so the target stops holding those views after teardown.
 */
package com.selderia.colortry.activity.dinosaur;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.selderia.colortry.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JigSawActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, such as the activity itself or an inflated view. Each
   * cast assumes the layout declares that id with exactly that widget type.
   */
  public static void inject(Views.Finder finder, final JigSawActivity target, Object source) {
    target.jigsawGridView = (GridView)finder.findById(source, R.id.jigsaw_gridview);
    target.mChoiceColorRecyclerView = (RecyclerView)finder.findById(source, R.id.jigsaw_choice_color);
    // view is reused for each clickable widget so the same lookup result is both stored in its
    // field and given its listener.
    View view;
    view = finder.findById(source, R.id.back_img_cancel);
    target.back_img_cancel = (ImageView)view;
    // The listener captures the final target, so each click calls the handler on the activity that
    // was injected rather than on the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onClickBack();
        }
      });
    target.common_title = (TextView)finder.findById(source, R.id.common_title);
    view = finder.findById(source, R.id.common_right_img);
    target.common_right_img = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onShare();
        }
      });
    target.boardshowAvatar = (ImageView)finder.findById(source, R.id.boardshow_avatar);
    view = finder.findById(source, R.id.add_color_bt);
    target.addColorBt = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onAddColor();
        }
      });
    target.one_layout = (RelativeLayout)finder.findById(source, R.id.one_layout);
    target.two_layout = (RelativeLayout)finder.findById(source, R.id.two_layout);
    target.colorView = (CircleImageView)finder.findById(source, R.id.color_img);
    target.colorNumTV = (TextView)finder.findById(source, R.id.color_num_tv);
    target.colorNameTV = (TextView)finder.findById(source, R.id.color_name_tv);
  }

  /**
   * Clears exactly the fields inject assigns. The click listeners set by inject stay attached to
   * the views themselves.
   */
  public static void reset(JigSawActivity target) {
    target.jigsawGridView = null;
    target.mChoiceColorRecyclerView = null;
    target.back_img_cancel = null;
    target.common_title = null;
    target.common_right_img = null;
    target.boardshowAvatar = null;
    target.addColorBt = null;
    target.one_layout = null;
    target.two_layout = null;
    target.colorView = null;
    target.colorNumTV = null;
    target.colorNameTV = null;
  }

}
