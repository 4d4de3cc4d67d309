/*
 * Drives bri_showActionSheet three times on one BridgePage and checks the callback answer for each
 * way the sheet can close: a row tap, the cancel row, and a dialog cancel. Each round calls the
 * handler, takes the latest dialog's content_list, clicks a row, idles the main looper so the
 * answer reaches the page, then reads that answer by its callback id.
 */
package com.selderia.colortry.web;

import android.app.Dialog;
import android.widget.ListView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The page shows an action sheet (bri_showActionSheet, nativeJs.dialog.MenuDialog) and gets the chosen row or the cancel. */
public class BridgeActionSheetJobTest extends BackendTest {

    @Test
    public void pageGetsTheChosenRowOrTheCancel() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/prize");

        String cb = page.call("bri_showActionSheet", "{\"title\":\"领取方式\",\"items\":[\"快递\",\"到店\"]}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) sheet.findViewById(R.id.content_list);
        // The adapter holds the title at position 0, then the items, then cancel last, so position
        // 2 is the second item "到店".
        assertEquals(4, list.getAdapter().getCount()); // title, two rows, cancel
        assertEquals("到店", list.getAdapter().getItem(2));
        list.performItemClick(null, 2, list.getAdapter().getItemId(2));
        BridgePage.idle();
        JSONObject answer = BridgePage.json(page.answer(cb));
        assertEquals(0, answer.getInt("status"));
        assertEquals(1, answer.getInt("type"));
        // index counts items only: list position 2 minus the title row gives 1, while type 1 marks
        // a chosen row.
        assertEquals(1, answer.getInt("index"));
        assertFalse(sheet.isShowing());

        // With no title the item sits at position 0 and cancel right after it at 1.
        cb = page.call("bri_showActionSheet", "{\"items\":[\"快递\"]}");
        sheet = ShadowDialog.getLatestDialog();
        list = (ListView) sheet.findViewById(R.id.content_list);
        assertEquals("取消", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        BridgePage.idle();
        answer = BridgePage.json(page.answer(cb));
        // type 0 marks a cancel, and a cancel carries no index.
        assertEquals(0, answer.getInt("type"));
        assertFalse(answer.has("index"));

        // closed by back / outside tap: cancelled too
        cb = page.call("bri_showActionSheet", "{\"items\":[\"快递\"]}");
        ShadowDialog.getLatestDialog().cancel();
        BridgePage.idle();
        assertEquals(0, BridgePage.json(page.answer(cb)).getInt("type"));
    }
}
