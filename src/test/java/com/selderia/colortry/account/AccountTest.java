package com.selderia.colortry.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: tap, type, read the toast, pick in the code's MenuDialog, log in by SMS. */
public abstract class AccountTest extends BackendTest {

    static void tap(View view) {
        // Refuses to click a view that a user could not reach, such as one that is hidden or not
        // clickable.
        assertTrue("a user can tap it", view.isClickable() && view.isShown());
        view.performClick();
        // Only main-looper work is run; results from background threads need waitFor.
        idle();
    }

    static void type(View field, String text) {
        ((TextView) field).setText(text);
        idle();
    }

    static void idle() {
        // idle runs only tasks that are already due; delayed posts wait until looper time is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Picks item `index` of the MenuDialog now shown (its title is the first row). */
    static void pickMenu(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.content_list);
        // Row 0 is the title, so item 0 sits at position 1.
        int position = index + 1;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Logs in on LoginActivity (started by `toLogin`) with a code the stand-in sends to `mobile`. */
    static LoginActivity logIn(Intent toLogin, String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login.findViewById(R.id.text_phone_number), mobile);
        tap(login.findViewById(R.id.btn_get_veri_code));
        // The button text changes only once the code request is answered; before that, lastCode
        // may hold no code.
        waitFor(() -> text(login.findViewById(R.id.btn_get_veri_code)).startsWith("重新发送"));
        type(login.findViewById(R.id.edit_veri_code), com.selderia.colortry.backend.ColorTryBackend.lastCode(mobile));
        tap(login.findViewById(R.id.btn_sms_login));
        waitFor(login::isFinishing);
        return login;
    }
}
