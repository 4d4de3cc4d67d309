package com.selderia.colortry.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.activity.dinosaur.CosmeticOrderActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.network.dinosaur.BatchSaveRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved-shades list: grouped by brand, a shade opens its series, edit, delete (the stand-in forgets), share. */
public class SavedShadesJobTest extends CatalogueTest {

    @Test
    public void listDeleteAndShare() {
        String userId = logIn("13800000004");
        // saved from a series detail (BagsCosmeticDetailActivity sends these)
        assertTrue(send(new BatchSaveRequest("[\"c010101\",\"c010102\"]", "b01", "s0101", userId)).ok);
        // Three saved shades under two brands: two in s0101 and one in s0202.
        assertTrue(send(new BatchSaveRequest("[\"c020201\"]", "b02", "s0202", userId)).ok);

        // as the personal centre's 种草单 and the try-on's grass-list button start it
        CosmeticOrderActivity order = start(CosmeticOrderActivity.class, new Intent());
        RecyclerView list = (RecyclerView) order.findViewById(R.id.rightRecyclerView);
        // Five rows: one header per brand, showing its saved count, then one row per shade.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("[Rose Atelier(2), 丝绒唇膏, 正红, 丝绒唇膏, 豆沙, Velvet House(1), 黑管唇釉, 番茄红]",
                SearchJobTest.rowsTexts(list).toString());

        // a shade opens its series' detail with that shade chosen
        rows(list).get(2).findViewById(R.id.rl_item_cosmetic_top).performClick();
        // Row 2 is the second s0101 shade, so the detail opens on seriesId s0101.
        Intent detail = next(order);
        assertEquals(BagsCosmeticDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s0101", detail.getStringExtra("seriesId"));

        // edit: deleting with nothing selected is refused
        TextView edit = (TextView) order.findViewById(R.id.navibar_title_right_btn);
        TextView bottom = (TextView) order.findViewById(R.id.bottom_right_btn);
        // Edit mode switches the title to 完成 and the bottom button to delete.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals("删除", bottom.getText().toString());
        bottom.performClick();
        assertEquals("请至少选中一个哦", ShadowToast.getTextOfLatestToast());

        // one selected and deleted: the list and the stand-in forget it
        rows(list).get(1).findViewById(R.id.series_checked_status).performClick();
        // The row is looked up again after the click and its image is checked by the resource it
        // was created from.
        ImageView tick = (ImageView) rows(list).get(1).findViewById(R.id.series_checked_status);
        assertEquals(R.mipmap.img_choosed_status, shadowOf(tick.getDrawable()).getCreatedFromResId());
        bottom.performClick();
        // Deleting row 1 (c010101) leaves four rows, and the Rose Atelier header drops to (1).
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(new LinkedHashSet<>(Arrays.asList("c010102", "c020201")), ColorTryBackend.store().saved(userId));
        assertEquals("[Rose Atelier(1), 丝绒唇膏, 豆沙, Velvet House(1), 黑管唇釉, 番茄红]",
                SearchJobTest.rowsTexts(list).toString());

        // share 一键原谅: all selected, the link to the user's shades goes to WeChat (not installed: no success message)
        edit.performClick();
        // The next edit click turns the bottom button into the share action.
        assertEquals("一键原谅", bottom.getText().toString());
        // The list records pages shared from now on, so it is taken before the share click.
        List<String> shared = sharedPages();
        // The toast record is cleared so that the null check below sees only what the share
        // produced.
        ShadowToast.reset();
        // Select-all ticks both remaining shades. The link lists their ids in the store's saved
        // order.
        order.findViewById(R.id.all_cosmetic_checked_status).performClick();
        bottom.performClick();
        assertEquals(Collections.singletonList("用户0004的种草单 https://share.example/makeup/dinosaur/tryCosmetics/toForgive?userId="
                + userId + "&cosmeticsIds=[\"c010102\",\"c020201\"]"), shared);
        // The share target app is not installed, so no success toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Sharing deletes nothing: both shades are still saved.
        assertEquals(2, ColorTryBackend.store().saved(userId).size());
    }
}
