/*
 * Relays swipe-card callbacks to the owning fragment and its host activity. Each shown index is
 * stored in the fragment's position. Each slide records a like or dislike through CardActivity,
 * then asks it to show the result when the last card is swiped, or, for right swipes, once the
 * fragment's savedPosition count reaches three. The host activity must be a CardActivity or the
 * casts fail.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.util.Log;
import android.view.View;

import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.view.dinosaur.SwipeCardsView;

class CardSwipeListener implements SwipeCardsView.SwipeCardsListener {

    final CardFragment activity;

    CardSwipeListener(CardFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexShown(int index) {
        activity.position = index;
        Log.i("MDJ", "test showing index = " + index);
    }

    @Override
    public void onSlide(int index, SwipeCardsView.SlideType type) {
        switch (type) {
            case LEFT:
                ((CardActivity) activity.getActivity()).updateLike(false,
                        index);

                // index is zero-based, so with 5 items the swipe of index 4 is the last one and
                // triggers showResult.
                if (index + 1 == activity.items.size()) {
                    ((CardActivity) activity.getActivity()).showResult();
                }
                break;

            case RIGHT:
                // savedPosition counts right swipes across calls. With 10 cards, the third right
                // swipe makes it 3 and ends early at any index.
                activity.savedPosition = activity.savedPosition + 1;

                if (activity.savedPosition >= 3) {

                    ((CardActivity) activity.getActivity()).updateLike(true,
                            index);
                    ((CardActivity) activity.getActivity()).showResult();
                } else {
                    ((CardActivity) activity.getActivity()).updateLike(true,
                            index);
                    if (index + 1 == activity.items.size()) {
                        ((CardActivity) activity.getActivity()).showResult();
                    }

                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
