/*
 * Turns touches on the color image into a picked color. Each touch coordinate is clamped into the
 * bitmap. On a lift or drag, the pixel there is stored in the activity's selectionState, shown in
 * the pie view and the cursor, and mapped to saturation and brightness fractions.
 */
package com.selderia.colortry.activity.dinosaur;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.selderia.colortry.R;

class ColorPickTouchListener implements View.OnTouchListener {
	final RGBActivity activity;
    final Bitmap bitmap;

	ColorPickTouchListener(RGBActivity activity, Bitmap bitmap) {
		super();
		this.activity = activity;
        this.bitmap = bitmap;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        // Set on every touch event, including the first press. StartMakeupClickListener checks
        // this flag before it opens the makeup screen.
        activity.isSelecting = true;
        int x = (int) motionevent.getX();
        // Clamp into 0..width-1 so getPixel gets a valid column; with a width of 500, x = -3
        // becomes 0 and x = 520 becomes 499.
        if (x < 0) {
            x = 0;
        }
        if (x >= bitmap.getWidth()) {
            x = bitmap.getWidth() - 1;
        }
        int y = (int) motionevent.getY();
        if (y < 0) {
            y = 0;
        }
        if (y >= bitmap.getHeight()) {
            y = bitmap.getHeight() - 1;
        }
        // Action codes 1 and 2 are ACTION_UP and ACTION_MOVE, so a press alone reads no pixel.
        if (motionevent.getAction() == 1
                || motionevent.getAction() == 2) {
            activity.selectionState = bitmap.getPixel(x, y);
            int r = Color.red(activity.selectionState);
            int g = Color.green(activity.selectionState);
            int b = Color.blue(activity.selectionState);
            int a = Color.alpha(activity.selectionState);
            activity.colorPieView.init(activity, 92, 92);
            int[] colors = new int[1];
            colors[0] = Color.argb(a, r, g, b);
            activity.colorPieView.setColors(colors);
            activity.tryColorButton.setBackground(activity.getResources().getDrawable(
                    R.mipmap.icon_rgb_choice));
            activity.choiceTipView.setText(activity.getString(R.string.rgb_tip_2));
            activity.choiceTipView.setTextColor(activity.getResources().getColor(R.color.color_714E4D));
            float percentX = x * (1.0f / activity.imageView.getMeasuredWidth());
            activity.setSaturation(percentX);
            // Inverted so the top row gives 1 and lower rows give less; with a measured height of
            // 400, y = 100 yields 0.75.
            float percentY = 1 - y * (1f / activity.imageView.getMeasuredHeight());
            activity.setBrightness(percentY);
            activity.updateColorCursor(a, r, g, b);
        }
        // Returning true consumes the press, so the view keeps receiving the moves and the lift of
        // the same gesture.
        return true;
    }
}
