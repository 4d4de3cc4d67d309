/*
 * Jumps ChoiceBrandNewActivity's brand list to the position brandAdapter gives for the letter
 * picked on the SideBar.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.view.SideBar;

class SideBarLetterListener implements SideBar.OnLetterChangedListener {

    final ChoiceBrandNewActivity activity;

    SideBarLetterListener(ChoiceBrandNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {

        // Only the first character is used, so letter must be non-empty.
        int position = activity.brandAdapter.positionForLetter(letter.charAt(0));

        if (position != -1) {
            // The header count is added to the adapter position to get the list row; -1 leaves the
            // list where it is.
            activity.listView.setSelection(position + activity.listView.getHeaderViewsCount());
        }
    }
}
