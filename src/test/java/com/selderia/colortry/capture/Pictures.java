package com.selderia.colortry.capture;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures the capture tests make: a portrait (one skin-coloured oval on grey, what the detector sees as a face). */
final class Pictures {

    private Pictures() {
    }

    static Bitmap portrait(int width, int height, int faces) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 100, 110));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 160, 128));
        for (int i = 0; i < faces; i++) {
            float w = width / (faces + 1f);
            float left = w * i + w / (faces + 1f) * (i + 1);
            canvas.drawOval(left, height * 0.2f, left + w, height * 0.2f + w * 1.3f, skin);
        }
        return bitmap;
    }

    static String save(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** The phone's gallery (MediaStore images, newest first) holds these files. */
    static void inGallery(String... paths) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        for (int i = 0; i < paths.length; i++) {
            cursor.addRow(new Object[]{i + 1, paths[i]});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(cursor));
    }

    private static class Gallery extends ContentProvider {
        final Cursor images;

        Gallery(Cursor images) {
            this.images = images;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? images : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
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
}
