package com.selderia.colortry.tryon;

import android.content.ContentResolver;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's gallery taking in a saved picture (MediaStore.Images.Media.insertImage): the host cannot decode the
 * file the way a device does (its ImageDecoder has no native decoder), so the gallery only notes the file's path.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowGalleryInsert {

    /**
     * Paths in call order. Each returned uri ends in the list size after adding, so the first
     * insert ends in 1 and the third in 3.
     */
    static final List<String> inserted = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
        // Adding and reading the size under one lock gives every call its own number, even when
        // calls come from several threads.
        synchronized (inserted) {
            inserted.add(imagePath);
            return "content://media/external/images/media/" + inserted.size();
        }
    }
}
