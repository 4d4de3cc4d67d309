package com.selderia.colortry.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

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
        // With 0 faces the loop does not run and the picture is plain grey.
        for (int i = 0; i < faces; i++) {
            // For 400x300 and one face: w = 200, left = 100, so the oval spans 100 to 300 across,
            // starts 60 down and is 260 tall.
            float w = width / (faces + 1f);
            // Each oval is shifted by a growing share of w, so ovals side by side never touch. For
            // two faces on 400: the first spans 44 to 178, the second 222 to 356.
            float left = w * i + w / (faces + 1f) * (i + 1);
            canvas.drawOval(left, height * 0.2f, left + w, height * 0.2f + w * 1.3f, skin);
        }
        return bitmap;
    }
}
