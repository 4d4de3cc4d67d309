/*
 * Binds CardActivity's view fields by id through a Views.Finder on the given source. It gives a
 * new CardClickForwarder to each of the nine clickable views, the same ids that CardActivity lists
 * in its @OnClick annotation. inject must run after the layout is set, because every lookup
 * resolves against the views already inflated into the source. reset clears each stored field.
 * card_history and back_main are not kept in fields, so reset has nothing to clear for them.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.selderia.colortry.R;

public class CardActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final CardActivity target, Object source) {
    // One local is reused for every lookup, so each assignment and listener call refers to the
    // view looked up just before it.
    View view;
    view = finder.findById(source, R.id.img_left);
    // Each cast assumes the layout's view type matches the field; a different type throws
    // ClassCastException while the screen is being bound.
    target.imgleft = (ImageView) view;
    // Each clickable view gets its own forwarder instance, and every instance is built on the same
    // target activity.
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.img_right);
    target.imgright = (ImageView) view;
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.back_img_cancel);
    target.backImg = (ImageView) view;
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.common_title);
    target.commonTitle = (TextView) view;
    view = finder.findById(source, R.id.tip_layout);
    target.tip_layout = (RelativeLayout) view;
    view = finder.findById(source, R.id.no_login_layout);
    target.no_login_layout = (RelativeLayout) view;
    view = finder.findById(source, R.id.has_login_layout);
    target.has_login_layout = (RelativeLayout) view;
    view = finder.findById(source, R.id.iv_card_tip);
    target.iv_card_tip = (ImageView) view;
    view = finder.findById(source, R.id.no_login_cancel);
    target.no_login_cancel = (ImageView) view;
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.btn_card);
    target.btn_card = (Button) view;
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.btn_card_two);
    target.btn_card_two = (TextView) view;
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.textview_tip_card);
    target.textview_tip_card = (TextView) view;
    view = finder.findById(source, R.id.result_page);
    target.result_page = (LinearLayout) view;
    view = finder.findById(source, R.id.card_tip);
    target.cardTip = (TextView) view;
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.have_noting_layout);
    target.haveNotingLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.like_grass_layout);
    target.likeGrassLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.result_title);
    target.resultTitle = (TextView) view;
    view = finder.findById(source, R.id.caozuo_layout);
    target.caozuo_layout = (RelativeLayout) view;
    // card_history and back_main only need click handling, so they get a listener but no field.
    view = finder.findById(source, R.id.card_history);
    view.setOnClickListener(new CardClickForwarder(target));
    view = finder.findById(source, R.id.back_main);
    view.setOnClickListener(new CardClickForwarder(target));
  }

  /**
   * reset sets to null only the fields that inject assigned; the listeners stay on the views.
   */
  public static void reset(CardActivity target) {
    target.imgleft = null;
    target.imgright = null;
    target.backImg = null;
    target.commonTitle = null;
    target.tip_layout = null;
    target.no_login_layout = null;
    target.has_login_layout = null;
    target.iv_card_tip = null;
    target.no_login_cancel = null;
    target.btn_card = null;
    target.btn_card_two = null;
    target.textview_tip_card = null;
    target.result_page = null;
    target.cardTip = null;
    target.haveNotingLayout = null;
    target.likeGrassLayout = null;
    target.resultTitle = null;
    target.caozuo_layout = null;
  }
}
