/*
 * Abstract base for dialog fragments: onCreate keeps the application context and reads an optional
 * string flag from the arguments, and subclasses may override the empty initContent and
 * onDialogResult hooks.
 */
package com.selderia.colortry.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    public interface Callback {
        public void onComplete();
    }

    protected Context context;

    protected String flag;

    /**
     * Key under which onCreate looks up flag, returned by getFlagKey so callers can store the flag
     * under the same key.
     */
    private static String flagKey = "flag";

    public String getFlagKey() {
        return flagKey;
    }

    protected void initContent(Bundle savedInstanceState) {

    }

    public void onDialogResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is dereferenced, so the fragment must be attached when onCreate runs.
        context = getActivity().getApplicationContext();

        // With no arguments, or no value under the key, flag stays null.
        Bundle b = getArguments();
        if (b != null) {
            flag = b.getString(flagKey);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


}
