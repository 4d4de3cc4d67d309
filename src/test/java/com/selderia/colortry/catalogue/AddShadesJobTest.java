package com.selderia.colortry.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.AddCosmeticsNewActivity;
import com.selderia.colortry.activity.dinosaur.ChoiceBrandNewActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add shades: a brand → its series and colours → several colours picked → the confirm button hands them back. */
public class AddShadesJobTest extends CatalogueTest {

    @Test
    public void pickColoursAndConfirm() {
        String userId = logIn("13800000003");
        // The field is static, so a list left by another test in the same JVM would otherwise be
        // reused. It is cleared so the screen loads from the backend.
        ColorTryConstants.cosmeticsMapList = null;
        ChoiceBrandNewActivity brands = start(ChoiceBrandNewActivity.class, new Intent());
        GridView hot = (GridView) brands.findViewById(R.id.choice_brand_tag);
        // The backend returns two hot brands. Index 1 is the second one.
        waitFor(() -> hot.getAdapter() != null && hot.getChildCount() == 2);
        hot.getChildAt(1).findViewById(R.id.rl_inner_layout).performClick();   // 丝绒屋
        Intent toAdd = next(brands);
        assertEquals(AddCosmeticsNewActivity.class.getName(), toAdd.getComponent().getClassName());
        assertEquals("b02", toAdd.getStringExtra("brandId"));

        AddCosmeticsNewActivity add = start(AddCosmeticsNewActivity.class, toAdd);
        RecyclerView grid = (RecyclerView) add.findViewById(R.id.rightRecyclerView);
        waitFor(() -> grid.getAdapter() != null);
        List<View> rows = rows(grid);
        // 小金条 with its 3 colours, 黑管唇釉 with its 2
        assertEquals("[小金条]", texts(rows.get(0)).subList(0, 1).toString());
        // Row 4 is the second series: rows 0–3 are the first series and its three colours.
        assertEquals("[黑管唇釉]", texts(rows.get(4)).subList(0, 1).toString());
        // the series' tick takes all its colours, and again none; its row redraws each time
        Button confirm = (Button) add.findViewById(R.id.navibar_title_right_btn);
        rows.get(0).findViewById(R.id.series_checked_status).performClick();
        // Each tick rebinds the rows, so the views are fetched again before the next click.
        rows = rows(grid);
        assertEquals("去试色(3)", confirm.getText().toString());
        rows.get(0).findViewById(R.id.series_checked_status).performClick();
        rows = rows(grid);
        // Rows 1 and 5 are the first colour of each series, which matches ids c020101 and c020201
        // below.
        rows.get(1).performClick();     // 砖红
        rows.get(5).performClick();     // 番茄红
        assertEquals("去试色(2)", confirm.getText().toString());

        confirm.performClick();
        assertTrue(add.isFinishing());
        // 0 is the value of Activity.RESULT_CANCELED. The chosen list still comes back with that
        // code, and the chooser accepts it.
        assertEquals(0, shadowOf(add).getResultCode());
        List<?> chosen = (List<?>) shadowOf(add).getResultIntent().getSerializableExtra(ColorTryConstants.choiceListKey);
        assertEquals(2, chosen.size());
        assertEquals("c020101", ((CosmeticsMapEntity) chosen.get(0)).Id);
        assertEquals("c020201", ((CosmeticsMapEntity) chosen.get(1)).Id);
        // the tried series are kept as the user's footprints
        waitFor(() -> ColorTryBackend.store().footprints(userId).size() == 2);

        // the brand chooser hands the picked colours on to the screen that asked for them
        shadowOf(brands).receiveResult(toAdd, 0, shadowOf(add).getResultIntent());
        assertTrue(brands.isFinishing());
        assertEquals(2, ((List<?>) shadowOf(brands).getResultIntent().getSerializableExtra(ColorTryConstants.choiceListKey)).size());
    }
}
