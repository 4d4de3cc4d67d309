package com.selderia.colortry.catalogue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.activity.dinosaur.HotRougeActivity;
import com.selderia.colortry.network.dinosaur.AddFootRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hot lipsticks: the list from the stand-in, pull to refresh (offline: a toast, and a later pull reloads), the next page by updateTime, a series opens. */
public class HotRougeJobTest extends CatalogueTest {

    @Test
    public void listRefreshNextPageAndOpenSeries() {
        String userId = logIn("13800000001");
        // the user has tried six series (AddCosmeticsNewActivity keeps these footprints); a page holds four
        assertTrue(send(new AddFootRequest("[\"s0101\",\"s0102\",\"s0201\",\"s0202\",\"s0301\",\"s0302\"]", userId)).ok);

        HotRougeActivity activity = start(HotRougeActivity.class, new Intent());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rightRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // 热门推荐 + 3 hot series, 品牌大全 + 2 hot brands, 最近试色 + the first 4 footprints
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("[热门推荐, 丝绒唇膏, Rose Atelier, 小金条, Velvet House]", texts(list).subList(0, 5).toString());

        // pulled down offline: the code's toast, and the pull ends
        NetworkInfo[] networks = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        for (NetworkInfo network : networks) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // A 400 px pull downward from near the top of the refresh layout.
        drag(activity.findViewById(R.id.refreshLayout), 100, 50, 450);
        assertEquals(activity.getString(R.string.text_load_error_title), ShadowToast.getTextOfLatestToast());
        for (NetworkInfo network : networks) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }

        // back online, tried once more, then pulled down: the list comes again from the top, newest footprint first
        assertTrue(send(new AddFootRequest("[\"s0102\"]", userId)).ok);
        drag(activity.findViewById(R.id.refreshLayout), 100, 50, 450);
        // The count is 12 both before and after the refresh, so the row text is also checked to
        // see that the reload happened.
        waitFor(() -> list.getAdapter().getItemCount() == 12 && rowTexts(list).get(8).equals("水光唇釉"));
        assertEquals("最近试色", rowTexts(list).get(7));

        // scrolled to the end: the next page (footprints older than updateTime) is added below
        for (int i = 0; i < 4 && list.getAdapter().getItemCount() == 12; i++) {
            drag(list, 100, 400, 0);
        }
        // 14 = 12 + the two older footprints left over from the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        List<String> all = rowTexts(list);
        // Only membership in the last four rows is checked, not the order of the added page.
        assertTrue(all.toString(), all.subList(all.size() - 4, all.size()).containsAll(
                java.util.Arrays.asList("小金条", "丝绒唇膏")));

        // a hot series opens its detail
        rows(list).get(1).performClick();
        Intent detail = next(activity);
        assertEquals(BagsCosmeticDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s0101", detail.getStringExtra("seriesId"));
    }

    /** The first text of each row, all rows laid out. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (View row : rows(list)) {
            List<String> t = texts(row);
            // Rows without visible text give "" so the indices stay aligned with the rows.
            out.add(t.isEmpty() ? "" : t.get(0));
        }
        return out;
    }
}
