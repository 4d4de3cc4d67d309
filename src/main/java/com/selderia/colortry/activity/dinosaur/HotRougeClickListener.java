package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.search.SearchMainActivity;

/**
 * `OnClickListener` wrapper for {@code HotRougeActivity}.
 */
class HotRougeClickListener implements View.OnClickListener {

    /**
     * Instance of enclosing object.
     */
    final HotRougeActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing object.
     */
    HotRougeClickListener(HotRougeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Only the back button and the search bar are handled. Clicks from any other view do
        // nothing.
        switch (v.getId()) {
            // Returns to previous screen.
            case R.id.back_img_cancel:
                activity.finish();
                break;

            // Jumps to searching screen.
            case R.id.layout_to_search_main:
                // Search opens on top of this screen, which stays in the back stack.
                Intent gotoSearchActivity = new Intent(activity.context, SearchMainActivity.class);
                activity.startActivity(gotoSearchActivity);
                break;
        }
    }
}
