/*
 * Drives the comparison and jigsaw screens under Robolectric. Each screen is built from an Intent
 * and clicked, and the Intent it starts is read back from its shadow and fed into the next screen.
 * The search screen's cometypeKey extra shows which flow asked for shades. The template bitmaps
 * come from static sourceBitmap fields that the album screen fills, and rendered pixels are
 * checked against colours computed here. Saving finishes later, so the test polls with waitFor
 * until the result page's Intent appears.
 */
package com.selderia.colortry.tryon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.ContrastActivity;
import com.selderia.colortry.activity.dinosaur.JigSawActivity;
import com.selderia.colortry.activity.dinosaur.MultiColorAlbumsActivity;
import com.selderia.colortry.activity.dinosaur.SavePicResultActivity;
import com.selderia.colortry.activity.search.ColorContrastActivity;
import com.selderia.colortry.activity.search.SearchMainActivity;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: compare shades on the arm/paper templates, and the jigsaw of the lip template in several shades. */
public class ContrastAndJigSawJobTest extends TryOnJobBase {

    @Test
    public void shadesAreComparedOnTemplatesAndLaidOutInAJigsaw() {
        // 对比试色: lip → search for the jigsaw (1), arm → search for the comparison (2)
        ColorContrastActivity choose = Robolectric.buildActivity(ColorContrastActivity.class).setup().get();
        // getNextStartedActivity pops the queue, so each click's Intent is read before the next
        // click; otherwise the second check would see the lip Intent.
        choose.findViewById(R.id.lip_contrast).performClick();
        assertEquals(1, searchMode(shadowOf(choose).getNextStartedActivity()));
        choose.findViewById(R.id.arm_contrast).performClick();
        assertEquals(2, searchMode(shadowOf(choose).getNextStartedActivity()));

        // the paper template from the album screen; no shade yet: save is refused, add goes to the search
        MultiColorAlbumsActivity albums = Robolectric.buildActivity(MultiColorAlbumsActivity.class,
                new Intent().putExtra(ColorTryConstants.cometypeKey, 2)).setup().get();
        // The album screen was built with cometypeKey 2. The Intent this click starts must carry
        // isTypeKey 1, and it is then reused to build ContrastActivity.
        albums.findViewById(R.id.pc_two).performClick();
        Intent paper = shadowOf(albums).getNextStartedActivity();
        assertEquals(1, paper.getIntExtra(ColorTryConstants.isTypeKey, -1));
        ContrastActivity empty = Robolectric.buildActivity(ContrastActivity.class, paper).setup().get();
        // With no shades in the Intent, save only shows the toast. If it started a screen, the
        // search check below would read that Intent instead and fail.
        empty.findViewById(R.id.common_right_img).performClick();
        assertEquals("请先添加色号", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.contrast_add_color).performClick();
        assertEquals(2, searchMode(shadowOf(empty).getNextStartedActivity()));

        // the search hands two shades on: one band of each colour on the template
        ContrastActivity contrast = Robolectric.buildActivity(ContrastActivity.class, new Intent()
                .putExtra(ColorTryConstants.choiceListKey, (Serializable) shades(0xC8102E, 0xF08A7E))).setup().get();
        Bitmap bands = ((BitmapDrawable) ((ImageView) contrast.findViewById(R.id.contrast_iv)).getDrawable()).getBitmap();
        // The bands start a fifth of the way down, and each is half of three fifths of the height.
        // For example, with h = 500, band = 500*3/5/2 = 150, so the samples fall at y = 100 + 75 =
        // 175 and y = 100 + 150 + 75 = 325, the middle of each band.
        int h = bands.getHeight(), band = h * 3 / 5 / 2;
        // A tolerance of 2 per channel allows for rounding when the band is drawn over the
        // template.
        assertRgb(0xC8102E, bands.getPixel(bands.getWidth() * 3 / 4, h / 5 + band / 2), 2);
        assertRgb(0xF08A7E, bands.getPixel(bands.getWidth() * 3 / 4, h / 5 + band + band / 2), 2);
        // above the bands the template is as it was
        assertRgb(ContrastActivity.sourceBitmap.getPixel(bands.getWidth() * 3 / 4, 2), bands.getPixel(bands.getWidth() * 3 / 4, 2), 0);

        // jigsaw: the lip template from the album screen, multiplied by each shade the search hands on
        albums = Robolectric.buildActivity(MultiColorAlbumsActivity.class,
                new Intent().putExtra(ColorTryConstants.cometypeKey, 1)).setup().get();
        // The click leaves the lip template in JigSawActivity.sourceBitmap, and the expected cell
        // colours below are derived from it, so this must happen before the jigsaw screen is
        // checked.
        albums.findViewById(R.id.pc_one).performClick();
        assertEquals(JigSawActivity.class.getName(), shadowOf(albums).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(JigSawActivity.sourceBitmap);
        JigSawActivity jigsaw = Robolectric.buildActivity(JigSawActivity.class, new Intent()
                .putExtra(ColorTryConstants.choiceListKey, (Serializable) shades(0xC8102E, 0xB5655D, 0xF4A6B8))).setup().get();
        GridView grid = jigsaw.findViewById(R.id.jigsaw_gridview);
        int[] want = {0xC8102E, 0xB5655D, 0xF4A6B8};
        // Cells are filled later. The test polls until the third cell's corner differs from the
        // first's, because reading earlier could see cells that are not yet coloured.
        waitFor(() -> cell(grid, 2).getPixel(0, 0) != cell(grid, 0).getPixel(0, 0));
        // The template's centre pixel is the base that each cell's centre is compared to, after it
        // is multiplied by that cell's shade.
        int lip = JigSawActivity.sourceBitmap.getPixel(JigSawActivity.sourceBitmap.getWidth() / 2, JigSawActivity.sourceBitmap.getHeight() / 2);
        for (int i = 0; i < want.length; i++) {
            Bitmap cell = cell(grid, i);
            assertRgb(multiply(lip, want[i]), cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2), 2);
        }

        // share: the jigsaw is saved and the result page opens with it
        jigsaw.findViewById(R.id.common_right_img).performClick();
        // peek rather than get, so each poll leaves the Intent in the queue until the result
        // page's Intent shows up.
        waitFor(() -> {
            Intent next = shadowOf(jigsaw).peekNextStartedActivity();
            return next != null && SavePicResultActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * Fails unless the Intent targets SearchMainActivity, then returns its cometypeKey. A missing
     * extra gives -1, so it cannot pass as 0.
     */
    private static int searchMode(Intent intent) {
        assertEquals(SearchMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra(ColorTryConstants.cometypeKey, -1);
    }

    /**
     * Multiply blend of the three low bytes, with the alpha byte left 0, which assertRgb ignores.
     * For example, 0x80 * 0xC8 / 255 = 25600 / 255 = 100 (0x64).
     */
    private static int multiply(int a, int b) {
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            rgb |= (a >> shift & 0xFF) * (b >> shift & 0xFF) / 255 << shift;
        }
        return rgb;
    }

    /**
     * Asks the adapter for a new item view with a null convertView on each call, rather than
     * reading a view on screen, and returns the bitmap of its jigsaw_item_img.
     */
    private static Bitmap cell(GridView grid, int position) {
        ImageView image = grid.getAdapter().getView(position, null, grid).findViewById(R.id.jigsaw_item_img);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }
}
