/*
 * Shows a list of DayGrassListBean items as a stack of swipeable cards. The list travels from
 * newInstance through the argument Bundle to onCreate. onCreateView then builds the SwipeCardsView
 * and connects it to a GrassCardRenderer. The slide and show methods drive that view from outside,
 * so they need onCreateView to have run first.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.adapter.card.GrassCardRenderer;
import com.selderia.colortry.beans.dinosaur.DayGrassListBean;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.dinosaur.SwipeCardsView;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends Fragment {

    /**
     * Index of the current card. showPrevious and setupAdapter read it.
     */
    int position;
    int savedPosition;
    List<DayGrassListBean> items = new ArrayList<>();
    private GrassCardRenderer adapter;
    private SwipeCardsView cardsView;
    private int startIndex = 1;
    private CardActivity activity;

    public static CardFragment newInstance(
            ArrayList<DayGrassListBean> items) {
        CardFragment fm = new CardFragment();
        Bundle args = new Bundle();
        // The key "seriesIdName" must match the one read back in onCreate.
        args.putSerializable("seriesIdName", items);
        fm.setArguments(args);
        return fm;
    }

    public void slideLeft() {
        cardsView.slideTo(SwipeCardsView.SlideType.LEFT);
    }

    public void slideRight() {
        cardsView.slideTo(SwipeCardsView.SlideType.RIGHT);
    }


    public void showPrevious() {
        if (items != null) {
            adapter.setCards(items);
            // At index 0 nothing moves and a toast is shown instead.
            if (position > 0) {
                cardsView.setCurrentPosition(position - 1);
            } else {
                ToastUtils.showTextToast(getActivity(), "已经是第一张卡片了");
            }
        }
    }

    public void showFirst() {
        if (items != null ) {
            adapter.setCards(items);
            cardsView.setCurrentPosition(0);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        items = (List<DayGrassListBean>) getArguments().getSerializable("seriesIdName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_meizi, container, false);
        cardsView = (SwipeCardsView) v.findViewById(R.id.swipCardsView);
        // The cast requires the host activity to be a CardActivity, or it throws
        // ClassCastException.
        activity = (CardActivity) getActivity();
        cardsView.setSwipeEnabled(true);
        cardsView.setCardsEnabled(true);
        if (items != null) {
            setupAdapter();
        }
        // The listener is installed even when items is null, so swipe callbacks still reach this
        // fragment.
        cardsView.setListener(new CardSwipeListener(this));
        return v;
    }


    /**
     * The first call creates the renderer and binds it to cardsView. Later calls reuse it, reload
     * the items and jump back to the stored position.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new GrassCardRenderer(items, getActivity());
            cardsView.setAdapter(adapter);
        } else {
            adapter.setCards(items);
            cardsView.setCurrentPosition(position);
        }
    }

}
