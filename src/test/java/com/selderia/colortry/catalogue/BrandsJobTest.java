/*
 * Walks the catalogue from the A–Z brand list, through one brand's series list, to a series'
 * detail. Along the way it checks the price and colour chips, the saved list in ColorTryBackend,
 * the intent that opens the try-on screen, and the share path. A second test checks that a series
 * request for an unknown brand ends in a toast. Each screen is built with CatalogueTest.start from
 * the intent the previous one asked for, read back with next, because Robolectric does not follow
 * startActivity. Views are read through texts and rows, which lays a RecyclerView out tall enough
 * that each row is bound.
 */
package com.selderia.colortry.catalogue;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.activity.dinosaur.ChoiceBrandNewActivity;
import com.selderia.colortry.activity.dinosaur.SeriesListActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.view.SideBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Brands A–Z → a brand's series → a series: price and colours, saved, tried on, shared. */
public class BrandsJobTest extends CatalogueTest {

    @Test
    @Config(qualifiers = "h240dp")
    public void letterIndexBrandSeriesDetail() {
        // Uses the inherited logIn with a fixed number; the returned id is needed later to read
        // this user's saved list.
        String userId = logIn("13800000002");
        // as HotRougeActivity's 品牌大全 → 查看全部 starts it
        Intent intent = new Intent().putExtra(ColorTryConstants.isFromHotRougeKey, true);
        ChoiceBrandNewActivity brands = start(ChoiceBrandNewActivity.class, intent);
        ListView list = (ListView) brands.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);   // the hot brands header + 3

        // the finger on "M" of the side index: the list jumps to the first brand under M
        SideBar sideBar = (SideBar) brands.findViewById(R.id.sidebar);
        // One index cell is height / LETTERS.length tall, so 12.5 cells down is the centre of cell
        // 12, counting from 0. For example, a 26-entry index 260px tall has 10px cells and puts
        // the touch at y = 125.
        float y = sideBar.getHeight() * (12.5f / SideBar.LETTERS.length);
        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        // Runs the scroll the touch queued before the position is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Position 0 is the hot brands header, so 1 is the first brand row.
        assertEquals(1, list.getFirstVisiblePosition());
        // The first visible row shows the letter's section title above the brand name.
        assertEquals("[M, Morning Dew - 晨露]", texts(list.getChildAt(0)).toString());

        // the brand opens its series list
        list.getChildAt(0).findViewById(R.id.choice_brand_layout).performClick();
        Intent toSeries = next(brands);
        assertEquals(SeriesListActivity.class.getName(), toSeries.getComponent().getClassName());
        SeriesListActivity seriesList = start(SeriesListActivity.class, toSeries);
        RecyclerView seriesRows = (RecyclerView) seriesList.findViewById(R.id.rightRecyclerView);
        // This brand has two series.
        waitFor(() -> seriesRows.getAdapter() != null && seriesRows.getAdapter().getItemCount() == 2);
        List<View> rows = rows(seriesRows);
        assertEquals("[润唇膏]", texts(rows.get(0)).toString());
        // rl_item_cosmetic_top is the click target of a series row; the intent it starts carries
        // that series' id.
        rows.get(0).findViewById(R.id.rl_item_cosmetic_top).performClick();
        Intent toDetail = next(seriesList);
        assertEquals("s0301", toDetail.getStringExtra("seriesId"));

        // the series: price and colours; a colour picked and added to the saved list
        BagsCosmeticDetailActivity detail = start(BagsCosmeticDetailActivity.class, toDetail);
        RecyclerView colours = (RecyclerView) detail.findViewById(R.id.cosmetic_detail_rv);
        waitFor(() -> colours.getAdapter() != null);
        assertEquals("￥89/3g", ((TextView) detail.findViewById(R.id.cosmetic_price_kg)).getText().toString());
        assertEquals("Morning Dew 润唇膏", ((TextView) detail.findViewById(R.id.cosmetic_name)).getText().toString());
        List<View> chips = rows(colours);
        assertEquals("[[裸粉], [珊瑚]]", Arrays.asList(texts(chips.get(0)), texts(chips.get(1))).toString());
        // Picks the second chip, so the add button saves that colour's id.
        chips.get(1).findViewById(R.id.layout_new_cosmetic_color).performClick();
        detail.findViewById(R.id.layout_add_to_makeupbags).performClick();
        waitFor(() -> "已加入草单".equals(ShadowToast.getTextOfLatestToast()));
        // The saved set holds exactly the picked colour and nothing else.
        assertEquals(Collections.singleton("c030102"), ColorTryBackend.store().saved(userId));

        // tried on: the colour, then 拍照 in the camera choice, opens the live try-on with it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // rows is called again so the chips are laid out afresh. Picking the first chip makes the
        // try-on list carry c030101, not the saved c030102.
        rows(colours).get(0).findViewById(R.id.layout_new_cosmetic_color).performClick();
        detail.findViewById(R.id.intelligence_to_makeup).performClick();
        // The camera choice appears as a dialog; its choice_camera entry starts the try-on screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_camera).performClick();
        Intent toTry = next(detail);
        assertEquals(TryToMakeUpActivity.class.getName(), toTry.getComponent().getClassName());
        List<?> tried = (List<?>) toTry.getSerializableExtra(ColorTryConstants.choiceListKey);
        assertEquals("c030101", ((com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity) tried.get(0)).Id);

        // shared: WeChat is not installed, the code's own message shows
        detail.findViewById(R.id.common_right_img).performClick();
        // The share dialog's friend entry is clicked; with no WeChat app installed under
        // Robolectric it gives a toast instead of sharing.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_to_friend).performClick();
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestShowsTheStandInsInfo() {
        // No login and an unknown brand id, b99, so the series request fails.
        SeriesListActivity seriesList = start(SeriesListActivity.class, new Intent().putExtra("brandId", "b99"));
        // Waits for any toast first, then checks that it carries the backend's failure message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("品牌不存在", ShadowToast.getTextOfLatestToast());
        // On failure no adapter is set on the list.
        assertEquals(null, ((RecyclerView) seriesList.findViewById(R.id.rightRecyclerView)).getAdapter());
    }
}
