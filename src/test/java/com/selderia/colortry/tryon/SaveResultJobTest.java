/*
 * Saves a one-shade comparison picture, then follows the result page. The save's Intent starts
 * SavePicResultActivity, and the JPEG written under external storage is decoded and matched in
 * size against what the page shows. The gallery shadow's inserted list ties the written file to
 * the gallery hand-off, and the page's three shortcut buttons must each start their screen and
 * finish the page.
 */
package com.selderia.colortry.tryon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.activity.dinosaur.ContrastActivity;
import com.selderia.colortry.activity.dinosaur.CustomColorActivity;
import com.selderia.colortry.activity.dinosaur.SavePicResultActivity;
import com.selderia.colortry.activity.search.ColorContrastActivity;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the saved result: the picture is written to the album folder, the result page shows it, its shortcuts open. */
public class SaveResultJobTest extends TryOnJobBase {

    @Test
    public void savedPictureIsWrittenAndTheResultPageLeadsOn() {
        ContrastActivity contrast = Robolectric.buildActivity(ContrastActivity.class, new Intent()
                .putExtra(ColorTryConstants.choiceListKey, (Serializable) shades(0xC8102E))).setup().get();
        contrast.findViewById(R.id.common_right_img).performClick();
        // The save finishes later; peek leaves the Intent for the get that follows.
        waitFor(() -> shadowOf(contrast).peekNextStartedActivity() != null);
        Intent result = shadowOf(contrast).getNextStartedActivity();
        assertEquals(SavePicResultActivity.class.getName(), result.getComponent().getClassName());

        // written where the code writes it: <external storage>/image/<time>.jpg, and handed to the gallery
        File[] saved = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        // Exactly one file means this single save wrote once.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // decodeFile returns null for a file it cannot decode, hence the non-null check.
        Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(written);
        assertTrue(ShadowGalleryInsert.inserted.contains(saved[0].getAbsolutePath()));

        SavePicResultActivity page = Robolectric.buildActivity(SavePicResultActivity.class, result).setup().get();
        // Runs work posted to the main looper so the page has set its image before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.icon_save_pic)).getDrawable()).getBitmap();
        // Only the size is compared, because JPEG encoding changes pixel values.
        assertEquals(written.getWidth(), shown.getWidth());
        assertEquals(written.getHeight(), shown.getHeight());

        // Each click queues a screen: one leads to CustomColorActivity, two to
        // ColorContrastActivity, three to CardActivity; the reads below therefore run in reverse
        // order.
        page.findViewById(R.id.adviser_iv_one).performClick();
        page.findViewById(R.id.adviser_iv_two).performClick();
        page.findViewById(R.id.adviser_iv_three).performClick();
        // the latest first
        assertEquals(CardActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ColorContrastActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CustomColorActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The page finishes itself when a shortcut is used.
        assertTrue(page.isFinishing());
    }
}
