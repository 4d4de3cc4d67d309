package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    /**
     * Instance of enclosing class.
     */
    final LoginActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing class.
     */
    LoginClickListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // A verification code is requested only when checkPhoneNumber(false) returns false. A true
        // result sends nothing.
        if (!activity.checkPhoneNumber(false)) {
            activity.sendVeriCode();
        }
    }
}
