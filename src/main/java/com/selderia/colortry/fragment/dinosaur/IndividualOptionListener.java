/*
 * Maps menu selections from a MenuDialog onto the fragment, where position 0 calls registerDevice.
 */
package com.selderia.colortry.fragment.dinosaur;

import com.selderia.colortry.util.MenuDialog;

class IndividualOptionListener implements MenuDialog.OnMenuItemSelectedListener {
    final IndividualFragment fragment;
    IndividualOptionListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemSelected(int position) {
        // Any position other than 0 is ignored.
        switch (position) {
            case 0:
                fragment.registerDevice();
                break;
        }
    }
}
