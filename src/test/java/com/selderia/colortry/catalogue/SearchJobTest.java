/*
 * Drives the search screen through Robolectric, started the way each of its two callers starts it,
 * and checks what a user would see by reading the texts shown in rows. The first test follows the
 * home-page path: hot words load, typing fills the associated-word list, picking a word fills the
 * results, and a result starts the series detail with its seriesId. The second test starts the
 * screen in return mode with an empty choice list. It checks the empty-keyword refusal, then picks
 * two colours of one result and reads them back from the result intent. The helpers type and
 * rowsTexts are static so other catalogue tests can call them.
 */
package com.selderia.colortry.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: hot words, associated words while typing, results for a picked word or a keyword, a result opens its detail. */
public class SearchJobTest extends CatalogueTest {

    @Test
    public void hotWordsAssociateResultsDetail() {
        // as the home page's search box starts it
        SearchMainActivity search = start(SearchMainActivity.class, new Intent().putExtra("isFromIndex", true));
        View hotWords = search.findViewById(R.id.lineBreakLayout);
        // Hot words arrive after the screen starts, so the check is repeated until the layout
        // holds any text; asserting at once could see an empty list.
        waitFor(() -> !texts(hotWords).isEmpty());
        assertEquals("[正红, 豆沙, 小金条, 唇釉]", texts(hotWords).toString());

        EditText box = (EditText) search.findViewById(R.id.search_default_et);
        RecyclerView associate = (RecyclerView) search.findViewById(R.id.recycler_associate);
        // Setting the text is what triggers association here; nothing presses search, yet two
        // associated words appear.
        type(search, box, "唇釉");
        waitFor(() -> associate.getAdapter().getItemCount() == 2);
        assertEquals("[玫瑰坊 水光唇釉, 丝绒屋 黑管唇釉]", rowsTexts(associate).toString());

        // an associated word picked: its series is found
        rows(associate).get(1).findViewById(R.id.ll_layout).performClick();
        // Picking an associated word first writes it into the box; the result search then runs for
        // that word.
        assertEquals("丝绒屋 黑管唇釉", box.getText().toString());
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_result);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("[丝绒屋 黑管唇釉]", rowsTexts(results).toString());
        rows(results).get(0).findViewById(R.id.ll_layout).performClick();
        // next returns the intent the result tap asked to start; its seriesId identifies the
        // matching series.
        Intent detail = next(search);
        assertEquals(BagsCosmeticDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s0202", detail.getStringExtra("seriesId"));
    }

    @Test
    public void pickedShadesReturnToTheTryOn() {
        // as TryToMakeUpActivity's add-colour button starts it, for a result
        Intent intent = new Intent().putExtra(ColorTryConstants.needReturnKey, true).putExtra("isRougeColor", true)
                .putExtra(ColorTryConstants.choiceListKey, (Serializable) new ArrayList<CosmeticsMapEntity>());
        SearchMainActivity search = start(SearchMainActivity.class, intent);
        waitFor(() -> !texts(search.findViewById(R.id.lineBreakLayout)).isEmpty());
        // In return mode the bottom button carries the add-to-try-on label, checked once the
        // screen has loaded.
        assertEquals("加入试色", texts(search.findViewById(R.id.try_to_makeup)).get(0));
        EditText box = (EditText) search.findViewById(R.id.search_default_et);

        // an empty keyword is refused
        type(search, box, "");
        // onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key, pressed with
        // the box empty.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        // a result shows its colours here; two picked go back to the try-on
        type(search, box, "豆沙");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_result);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // In return mode a result tap fills a colour grid and name on this same screen, which the
        // next lines read.
        rows(results).get(0).findViewById(R.id.ll_layout).performClick();
        GridView colours = (GridView) search.findViewById(R.id.cosmetic_detail_gridView);
        waitFor(() -> colours.getAdapter().getCount() == 3);
        assertEquals("丝绒唇膏", texts(search.findViewById(R.id.cosmetic_detail_name)).get(0));
        // Indices 0 and 2 are picked and 1 is skipped, so the expected ids are the first and third
        // colours, c010101 and c010103, and the counter reads two.
        for (int i : new int[]{0, 2}) {
            // getView builds the row straight from the adapter, so the click reaches the adapter's
            // listener without the grid having laid out its children.
            colours.getAdapter().getView(i, null, colours).findViewById(R.id.layout_new_cosmetic_color).performClick();
        }
        assertEquals("2个", texts(search.findViewById(R.id.select_cosmetic_count)).get(0));
        search.findViewById(R.id.try_to_makeup).performClick();
        assertTrue(search.isFinishing());
        // 0 is the value of Activity.RESULT_CANCELED; the picks still travel in the result
        // intent's choice-list extra, which is what the next lines read.
        assertEquals(0, shadowOf(search).getResultCode());
        List<?> picked = (List<?>) shadowOf(search).getResultIntent().getSerializableExtra(ColorTryConstants.choiceListKey);
        // The picked entries come back in tap order: index 0 first, index 2 second.
        assertEquals("c010101", ((CosmeticsMapEntity) picked.get(0)).Id);
        assertEquals("c010103", ((CosmeticsMapEntity) picked.get(1)).Id);
    }

    /** The user taps the box and types (Robolectric's activity learns its focus from the test). */
    static void type(SearchMainActivity search, EditText box, String text) {
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        // The text is set last, so any listener on the box runs while the box already counts as
        // the activity's focused view.
        box.setText(text);
    }

    /**
     * Flattens the texts of every row from rows, in row order, into one list. A brand header and
     * its shades therefore follow each other, giving strings such as "[Rose Atelier(2), 丝绒唇膏, 正红,
     * ...]".
     */
    static List<String> rowsTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.addAll(texts(row));
        }
        return out;
    }
}
