/*
 * Binds the views of the search screen to the fields of a SearchMainActivity and attaches its
 * click listeners, and can later clear those fields again. inject runs one lookup per view in a
 * fixed order, casts each found view to its field's type and stores it, and six of the bound views
 * also get a listener that holds the activity. reset undoes only the field assignments, so it
 * pairs with an earlier inject on the same target.
 */
package com.selderia.colortry.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.view.LineBreakLayout;
import com.selderia.colortry.view.ScrollChangeScrollView;

// Generated code from Butter Knife. Do not modify!
public class SearchMainActivity$$ViewInjector {
  /**
   * Each step reuses the single view variable: it looks up the id in source, casts the result to
   * the target field's type and assigns it. If a layout view has a different type, the cast throws
   * ClassCastException, so the layout and the field types must agree. Each listener whose code is
   * shown passes the click back to target.onClick, which branches on the view id.
   */
  public static void inject(final Views.Finder finder, final com.selderia.colortry.activity.search.SearchMainActivity target, Object source) {
    View view;
    // The search field is stored as an EditText, but its listener is attached through a TextView
    // cast. This works because EditText extends TextView.
    view = finder.findById(source, R.id.search_default_et);
    target.mEtSearch = (EditText) view;
    ((TextView) view).setOnClickListener(
      new SearchInputClickListener(target)
    );
    view = finder.findById(source, R.id.recycler_associate);
    target.mAssociateRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.recycler_result);
    target.mResultRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.lineBreakLayout);
    target.mDefaultLineBreakLayout = (LineBreakLayout) view;
    view = finder.findById(source, R.id.hot_search_words_scrollView);
    target.mHotSearchWordsScrollView = (ScrollChangeScrollView) view;
    view = finder.findById(source, R.id.layout_recommend);
    target.mLayoutRecommend = (LinearLayout) view;
    // The cancel button's listener reaches onClick, whose activity_cancel case finishes the
    // activity.
    view = finder.findById(source, R.id.activity_cancel);
    target.mActivityCancel = (TextView) view;
    ((TextView) view).setOnClickListener(
      new SearchCancelClickListener(target)
    );
    view = finder.findById(source, R.id.hot_words);
    target.mHotWords = (TextView) view;
    view = finder.findById(source, R.id.layout_cosmetic_detail);
    target.mLayoutCosmeticDetail = (RelativeLayout) view;
    view = finder.findById(source, R.id.cosmetic_detail_img);
    target.mCosmeticDetailImg = (ImageView) view;
    view = finder.findById(source, R.id.cosmetic_detail_name);
    target.mCosmeticDetailName = (TextView) view;
    view = finder.findById(source, R.id.cosmetic_detail_gridView);
    target.mCosmeticDetailGridView = (GridView) view;
    // The series status image is stored as the select-all toggle; a tap flips every shade of the
    // shown series in onClick.
    view = finder.findById(source, R.id.series_checked_status);
    target.mCosmeticDetailSelectAll = (ImageView) view;
    ((ImageView) view).setOnClickListener(
      new SearchCheckAllClickListener(target)
    );
    view = finder.findById(source, R.id.recycler_cosmetic_select);
    target.mRecyclerViewSelectCosmetic = (RecyclerView) view;
    // The try and arm buttons both route to target.onClick, which tells them apart by view id.
    view = finder.findById(source, R.id.try_to_makeup);
    target.mTryToMakeup = (TextView) view;
    ((TextView) view).setOnClickListener(
      new SearchTryClickListener(target)
    );
    view = finder.findById(source, R.id.arm_to_makeup);
    target.mArmToMakeup = (TextView) view;
    ((TextView) view).setOnClickListener(
      new SearchArmClickListener(target)
    );
    view = finder.findById(source, R.id.clear_input);
    target.mIvDelete = (ImageView) view;
    ((ImageView) view).setOnClickListener(
      new SearchActivityClickListener(target)
    );
    view = finder.findById(source, R.id.select_cosmetic_count);
    target.mSelectCosmeticCount = (TextView) view;
    view = finder.findById(source, R.id.layout_non_select_cosmetic_default);
    target.mLayoutNonSelectCosmeticDefault = (RelativeLayout) view;
    view = finder.findById(source, R.id.align_bottom_layout);
    target.mAlignBottomLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.refreshLayout);
    target.mRefreshLayout = (BGARefreshLayout) view;
  }

  /**
   * Sets each field that inject assigned back to null, in the same order, so the activity drops
   * its references to the views. The click listeners set in inject stay attached to the views.
   */
  public static void reset(com.selderia.colortry.activity.search.SearchMainActivity target) {
    target.mEtSearch = null;
    target.mAssociateRecyclerView = null;
    target.mResultRecyclerView = null;
    target.mDefaultLineBreakLayout = null;
    target.mHotSearchWordsScrollView = null;
    target.mLayoutRecommend = null;
    target.mActivityCancel = null;
    target.mHotWords = null;
    target.mLayoutCosmeticDetail = null;
    target.mCosmeticDetailImg = null;
    target.mCosmeticDetailName = null;
    target.mCosmeticDetailGridView = null;
    target.mCosmeticDetailSelectAll = null;
    target.mRecyclerViewSelectCosmetic = null;
    target.mTryToMakeup = null;
    target.mArmToMakeup = null;
    target.mIvDelete = null;
    target.mSelectCosmeticCount = null;
    target.mLayoutNonSelectCosmeticDefault = null;
    target.mAlignBottomLayout = null;
    target.mRefreshLayout = null;
  }
}
