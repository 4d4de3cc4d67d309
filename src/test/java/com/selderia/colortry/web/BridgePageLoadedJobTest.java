/*
 * The first test sends bri_onLoaded on a normal page: it fills the title, shows the operate button
 * and the close, wires the operate click to call the page handler named by operateMethod, and
 * makes back load backUrl instead of finishing. The second test builds a full-screen page, whose
 * title bar is gone and whose close stays invisible until bri_onFullscreenLoaded with showClose
 * shows it; clicking that close finishes the activity.
 */
package com.selderia.colortry.web;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loaded page sets up the screen (bri_onLoaded: title, operate button, back URL, close;
 * bri_onFullscreenLoaded: the close of a full-screen page).
 */
public class BridgePageLoadedJobTest extends BackendTest {

    @Test
    public void loadedPageSetsTitleButtonsAndBack() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/prize");
        assertEquals(0, BridgePage.json(page.ask("bri_onLoaded", "{\"title\":\"我的奖品\",\"operateTitle\":\"规则\","
                + "\"operateMethod\":\"showRules\",\"backUrl\":\"https://h5.example/home\",\"showClose\":true}")).getInt("status"));
        assertEquals("我的奖品", ((TextView) page.activity.findViewById(R.id.title)).getText().toString());
        Button operate = (Button) page.activity.findViewById(R.id.operateTitle);
        assertEquals(View.VISIBLE, operate.getVisibility());
        assertEquals("规则", operate.getText().toString());
        // showClose true makes the close visible on a normal page too.
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.full_loaded_close).getVisibility());

        // The operate click sends a call named by operateMethod; idle delivers it before
        // lastMessage reads it.
        operate.performClick();
        BridgePage.idle();
        assertEquals("showRules", page.lastMessage().getString("handlerName"));

        // With backUrl set, back loads that URL in the web view and the activity keeps running.
        page.activity.findViewById(R.id.back).performClick();
        assertEquals("https://h5.example/home", page.shadow().getLastLoadedUrl());
        assertFalse(page.activity.isFinishing());
    }

    @Test
    public void fullScreenPageShowsItsClose() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeActivity.class)
                .putExtra("nativeUrl", "https://h5.example/flip").putExtra(ColorTryConstants.isFullScreenKey, true);
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.native_title_bar).getVisibility());
        // INVISIBLE rather than GONE: the close keeps its place in the layout until it is shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.full_loaded_close).getVisibility());
        // A full-screen page still loads its nativeUrl at start.
        assertEquals("https://h5.example/flip", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // The bridge call goes through a BridgePage, which runs the page-load callbacks; its
        // activity is built without the full-screen extra, so this part checks only what
        // bri_onFullscreenLoaded itself does.
        BridgePage page = new BridgePage("https://h5.example/flip");
        assertEquals(0, BridgePage.json(page.ask("bri_onFullscreenLoaded", "{\"showClose\":true}")).getInt("status"));
        View close = page.activity.findViewById(R.id.full_loaded_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(page.activity.isFinishing());
    }
}
