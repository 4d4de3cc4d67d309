/*
 * Receives the chosen row of a MenuDialog shown by SettingActivity; only position 0 acts, by
 * registering the device, and every other position is ignored.
 */
package com.selderia.colortry.activity;

import com.selderia.colortry.util.MenuDialog;

/**
 * 设置列表项点击监听器
 * */
class SettingItemSelectListener implements MenuDialog.OnMenuItemSelectedListener {

    final SettingActivity activity;

    SettingItemSelectListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int position) {

        switch (position) {
            case 0:
                activity.registerDevice();
                break;
        }
    }
}
