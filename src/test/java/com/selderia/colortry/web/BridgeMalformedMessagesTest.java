package com.selderia.colortry.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selderia.colortry.BackendTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Messages the code checks: unknown types, methods, modals and keys answer a failure; no data, no answer. */
public class BridgeMalformedMessagesTest extends BackendTest {

    @Test
    public void badMessagesAnswerFailures() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/home");

        assertEquals(-1, BridgePage.json(page.ask("bri_showAlert", "{\"type\":7,\"content\":\"x\"}")).getInt("status"));
        assertEquals(-1, BridgePage.json(page.ask("bri_callMethod", "{\"methodName\":\"fly\"}")).getInt("status"));
        // mob_click without a click event answers its own code, 2001, not -1.
        assertEquals(2001, BridgePage.json(page.ask("bri_callMethod", "{\"methodName\":\"mob_click\",\"params\":{}}")).getInt("status"));
        // A mask with no comma-separated data part fails before any warping.
        assertEquals(-1, BridgePage.json(page.ask("bri_callMethod", "{\"methodName\":\"mask_transform\",\"params\":{\"modalMask\":\"no-data-part\","
                + "\"modelTriangulation\":\"0,0;1,0;0,1\",\"myTriangulation\":\"0,0;1,0;0,1\",\"userOpenEyesWidth\":\"1\",\"userOpenEyesHeight\":\"1\"}}")).getInt("status"));
        assertEquals(-1, BridgePage.json(page.ask("bri_openModal", "{\"modalName\":\"native_teleport\"}")).getInt("status"));
        assertEquals(-1, BridgePage.json(page.ask("bri_getConfig", "{\"key\":\"password\"}")).getInt("status"));

        // no data: nothing to act on, no answer; a bridge URL that is no message is dropped
        String before = page.shadow().getLastLoadedUrl();
        page.call("bri_onLoaded", null);
        // %7B decodes to "{", so the message fails JSON parsing.
        page.navigate(BridgeWebView.SCHEME + "%7Bnot-json");
        assertEquals(before, page.shadow().getLastLoadedUrl());
    }
}
