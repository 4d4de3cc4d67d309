/*
 * Fills the search activity's recycler and refresh-layout fields from the source views and
 * attaches a click listener to the search entry. Reset nulls both fields so the activity stops
 * referencing those views.
 */
package com.selderia.colortry.activity.search;

import android.support.v7.widget.RecyclerView;

import butterknife.Views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;

public class SearchForMakeupActivity$$ViewInjector
{
  public static void inject(Views.Finder finder, SearchForMakeupActivity target, Object source)
  {
    target.mDefaultRecyclerView = ((RecyclerView)finder.findById(source, R.id.recycler_default));
    target.mRefreshLayout = ((BGARefreshLayout)finder.findById(source, R.id.refreshLayout));
    finder.findById(source, R.id.layout_into_search).setOnClickListener(new SearchForMakeupClickListener(target));
  }

  public static void reset(SearchForMakeupActivity target)
  {
    target.mDefaultRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
