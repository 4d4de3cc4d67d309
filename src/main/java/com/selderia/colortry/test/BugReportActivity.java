/*
 * Shows a bug report screen whose editable text field is prefilled from the launching intent's
 * EXTRA_CONTENT string.
 */
package com.selderia.colortry.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.selderia.colortry.R;

public class BugReportActivity extends Activity {
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bugreport);

        // Without this extra the field keeps whatever text the layout defines.
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (content != null) {
            EditText editText = (EditText) findViewById(R.id.bugreport_textview);
            editText.setText(content);
        }
    }
}
