package com.selderia.colortry;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store: the gallery's photos (id → file), all of them (_ID, DATA) to a query of the images, one to a
 * query of its media uri, and the "scan_file" call by which Android turns a camera's file:// output into a media uri.
 * Set up with Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY), or by holds(...).
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * Ids are 1-based positions in this list: the file at index i has id i + 1. The list is
     * static, so every provider instance and every test share it.
     */
    public static final List<String> files = new ArrayList<>();

    /** Puts a photo file in the gallery; returns its media uri. */
    public static Uri add(String path) {
        files.add(path);
        // The id is the list size after the add, so a third file gets .../3. The same path added
        // twice gets two ids.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(files.size()));
    }

    /** The gallery holds just these pictures (newest first), each saved to a PNG file. */
    public static void holds(Bitmap... pictures) throws IOException {
        // Registering builds a new provider whose onCreate empties the list, so it must come
        // before the pictures are added.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        for (Bitmap picture : pictures) {
            add(save(picture));
        }
    }

    public static String save(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        // Each registration starts with an empty gallery; files left by an earlier test would
        // otherwise shift the ids.
        files.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        for (int id = 1; id <= files.size(); id++) {
            // The images uri lists every file. Any other uri matches only by its last segment, so
            // an unknown id gives an empty cursor.
            if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) || String.valueOf(id).equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{id, files.get(id - 1)});
            }
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // The argument is taken as a file path; a repeated call adds the file again under a new
        // id.
        out.putParcelable(android.content.Intent.EXTRA_STREAM, add(arg));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports JPEG, even the PNG files written by save.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
