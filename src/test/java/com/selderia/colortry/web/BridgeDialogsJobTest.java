/*
 * Sends bri_showAlert with types 1, 2 and 3 and checks that each answers status 0 at once, before
 * any button is pressed. Type 1 shows a toast, type 2 a titled dialog with a named confirm and a
 * 取消 cancel, type 3 a dialog with the confirm alone. Pressing type 2's confirm makes native call
 * the page handler named by confirmMethod, which lastMessage reads.
 */
package com.selderia.colortry.web;

import com.selderia.colortry.BackendTest;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The page asks for a toast, an alert and a confirm dialog (bri_showAlert); the confirm button calls the page back. */
public class BridgeDialogsJobTest extends BackendTest {

    @Test
    public void pageShowsToastAlertAndConfirm() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/rules");

        assertEquals("{\"status\":0}", page.ask("bri_showAlert", "{\"type\":1,\"content\":\"已领取\"}"));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());

        assertEquals("{\"status\":0}", page.ask("bri_showAlert",
                "{\"type\":2,\"title\":\"提示\",\"content\":\"确定兑换?\",\"confirmName\":\"兑换\",\"confirmMethod\":\"onExchange\"}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定兑换?", shadowOf(dialog).getMessage().toString());
        assertEquals("兑换", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The click posts the call to the page on the main looper, so idle must run before
        // lastMessage can see it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BridgePage.idle();
        JSONObject call = page.lastMessage();
        assertEquals("onExchange", call.getString("handlerName"));

        // type 3: an alert with only the confirm button, named 确定 by default
        assertEquals("{\"status\":0}", page.ask("bri_showAlert", "{\"type\":3,\"content\":\"活动已结束\"}"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button still exists but is GONE, so getButton returns it rather than null.
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
