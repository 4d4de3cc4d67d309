/*
 * Starts screens directly with the extras their code reads, and checks what they hand back or
 * change. SearchForMakeupActivity returns the shades picked on the search screen, but only when
 * there are at least two. MakeupChoiceNewActivity shows the brand tabs and the bag count, and
 * removing a shade updates ColorTryBackend. Results are injected with receiveResult, and picked
 * builds the shade list a search would return.
 */
package com.selderia.colortry.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.search.SearchForMakeupActivity;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.cosmeticBag.MakeupChoiceNewActivity;
import com.selderia.colortry.network.api.request.SaveOrCancelRequest;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing starts run when started with the extras their code reads. */
public class OrphanScreensTest extends CatalogueTest {

    @Test
    public void searchForMakeupHandsPickedShadesBack() {
        // mode 1 (puzzle) needs at least two shades
        SearchForMakeupActivity pick = start(SearchForMakeupActivity.class,
                new Intent().putExtra(ColorTryConstants.cometypeKey, 1));
        RecyclerView series = (RecyclerView) pick.findViewById(R.id.recycler_default);
        // The default list shows the three hot series before anything is searched.
        waitFor(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 3);   // the hot series

        pick.findViewById(R.id.layout_into_search).performClick();
        Intent toSearch = next(pick);
        assertEquals(SearchMainActivity.class.getName(), toSearch.getComponent().getClassName());
        // The mode is passed on to the search screen unchanged; the default of -1 makes a missing
        // extra fail the check.
        assertEquals(1, toSearch.getIntExtra(ColorTryConstants.cometypeKey, -1));

        // A result holding one shade is refused with a toast, and the screen stays open.
        shadowOf(pick).receiveResult(toSearch, 0, picked("c010101"));
        assertEquals("请至少选中2个色号哦", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        // Two shades pass: the screen finishes and returns both under choiceListKey.
        shadowOf(pick).receiveResult(toSearch, 0, picked("c010101", "c020101"));
        assertTrue(pick.isFinishing());
        assertEquals(2, ((List<?>) shadowOf(pick).getResultIntent()
                .getSerializableExtra(ColorTryConstants.choiceListKey)).size());
    }

    @Test
    public void makeupChoiceShowsBrandsAndTheBagAndRemovesAShade() {
        String userId = logIn("13800000005");
        assertTrue(send(new SaveOrCancelRequest("c010102", "b01", "s0101", true, userId)).ok);
        // Two shades from different brands are stored for the user before the screen opens, so the
        // count reads 2.
        assertTrue(send(new SaveOrCancelRequest("c030101", "b03", "s0301", true, userId)).ok);

        // the extras ChoiceBrandNewActivity's brand click puts
        Intent intent = new Intent().putExtra("cosmeticsPackType", "唇妆").putExtra("isChoiceBrandClose", false);
        MakeupChoiceNewActivity choice = start(MakeupChoiceNewActivity.class, intent);
        View count = choice.findViewById(R.id.all_brand_count);
        // The label combines the pack type and the number of shades in the bag, once the bag has
        // loaded.
        waitFor(() -> texts(count).get(0).equals("唇妆 X 2"));
        assertTrue(texts(choice.findViewById(R.id.moretab_indicator)).containsAll(
                java.util.Arrays.asList("Rose Atelier", "Velvet House", "Morning Dew")));

        // the bag: its shades listed; 删除 on one, and the stand-in forgets it
        count.performClick();
        // Tapping the count opens the bottom panel that holds the bag list.
        assertEquals(View.VISIBLE, choice.findViewById(R.id.layout_bottom_slide).getVisibility());
        ListView bag = (ListView) choice.findViewById(R.id.selected_color_listview);
        // The first row is built from the adapter directly, without laying the ListView out.
        View first = bag.getAdapter().getView(0, null, bag);
        assertEquals("[玫瑰坊, 丝绒唇膏, 豆沙]", texts(first).subList(0, 3).toString());
        first.findViewById(R.id.delete).performClick();
        waitFor(() -> texts(count).get(0).equals("唇妆 X 1"));
        // Only c030101 remains, so the deleted first row was c010102, and the count label drops to
        // 1.
        assertEquals(Collections.singleton("c030101"), ColorTryBackend.store().bag(userId));
    }

    /**
     * Builds a result intent the way a search returns one: shades with only Id set, in an
     * ArrayList cast to Serializable so putExtra takes the Serializable overload.
     */
    private static Intent picked(String... ids) {
        ArrayList<CosmeticsMapEntity> list = new ArrayList<>();
        for (String id : ids) {
            CosmeticsMapEntity shade = new CosmeticsMapEntity();
            shade.Id = id;
            list.add(shade);
        }
        return new Intent().putExtra(ColorTryConstants.choiceListKey, (Serializable) list);
    }
}
