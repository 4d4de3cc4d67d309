/*
 * Reacts to IndividualActivity's menu dialog. Only index 0 does anything: device info is uploaded
 * first, then the user is logged out. All other indexes are ignored.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.util.MenuDialog;

class IndividualDialogCallback implements MenuDialog.OnMenuItemSelectedListener {
    final IndividualActivity activity;

    IndividualDialogCallback(IndividualActivity activity) { this.activity = activity; }

    @Override
    public void onMenuItemSelected(int index) {
        switch(index) {
            case 0:
                activity.uploadDeviceInfo();
                activity.logout();
                break;
        }
    }

}
