/*
 * Tries native_share, native_single_share and native_pay on one page where the messaging app is
 * not installed. native_share answers at once and shows a dialog whose friend target closes it and
 * toasts the not-installed text; native_single_share toasts that text directly and sends no
 * answer; native_pay answers 2004 with no toast. Between calls, later clears the one-second guard
 * and ShadowToast.reset clears the last toast, so each toast check sees only its own call.
 */
package com.selderia.colortry.web;

import android.app.Dialog;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The page shares (native_share, native_single_share) and pays (native_pay): WeChat, a stand-in, is not installed. */
public class BridgeShareAndPayJobTest extends BackendTest {

    @Test
    public void shareAndPayMeetWeChatNotInstalled() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/prize");

        String share = "{\"title\":\"我的奖品\",\"content\":\"来翻牌\",\"pageUrl\":\"https://h5.example/prize\"}";
        assertEquals(0, BridgePage.json(page.ask("bri_openModal",
                "{\"modalName\":\"native_share\",\"params\":" + share + "}")).getInt("status"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.share_to_friend).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        BridgePage.later();
        ShadowToast.reset();
        String cb = page.call("bri_openModal", "{\"modalName\":\"native_single_share\",\"params\":" + share + "}");
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        // native_single_share sends nothing back here, so answer finds no message for this
        // callback id and returns null.
        assertNull(page.answer(cb));

        // the billing stand-in answers unpaid: 2004, no pay request, no pay-success report
        BridgePage.later();
        ShadowToast.reset();
        assertEquals(2004, BridgePage.json(page.ask("bri_openModal",
                "{\"modalName\":\"native_pay\",\"params\":{\"orderID\":\"o1\"}}")).getInt("status"));
        assertNull(ShadowToast.getTextOfLatestToast()); // no 支付成功/失败: the pay never started
    }
}
