/*
 * Reserves horizontal space in text for a "审核中" badge and places a real TextView over that spot in
 * a FrameLayout container, rather than painting on the canvas. getSize measures the width with the
 * line's paint and stores it for draw to use. The first draw adds a red, centred 14sp TextView at
 * the span's position, and later draws only move or resize it when its bounds have changed.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selderia.colortry.R;

import org.xutils.common.util.DensityUtil;

/***
 * 审核中的标签
 *
 */
public class ReviewingBadgeSpan extends ReplacementSpan {

    private Context context;

    private FrameLayout container;

    private int topInset;

    private int badgeWidth;

    private final int padding;

    private TextView badge;

    public ReviewingBadgeSpan(Context context, FrameLayout container, int topInset) {
        this.context = context;
        this.container = container;
        this.topInset = topInset;
        this.padding = DensityUtil.dip2px(4f);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The spaces on each side widen the reserved slot beyond the word itself. The width
        // follows the line paint's text size, not the badge's 14sp.
        String str = " 审核中 ";
        badgeWidth = (int)paint.measureText(str);
        return badgeWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Once the badge is attached, each draw syncs its layout params with the latest x, top and
        // bottom. setLayoutParams is skipped when nothing has moved, which avoids needless
        // relayouts.
        if (badge != null && badge.getParent() != null) {
            FrameLayout.LayoutParams cur = (FrameLayout.LayoutParams) badge.getLayoutParams();
            if (cur.width != badgeWidth || cur.height != bottom - top || cur.topMargin != top || cur.leftMargin != (int)x) {
                cur.width = badgeWidth;
                cur.height = bottom - top;
                cur.topMargin = top;
                cur.leftMargin = (int)x;
                badge.setLayoutParams(cur);
            }
            return;
        }
        // This point is reached on the first draw, or when an earlier badge has lost its parent.
        // In both cases a fresh TextView is built and added.
        badge = new TextView(context);
        badge.setBackgroundResource(R.drawable.background_skill_check);
        badge.setGravity(Gravity.CENTER);

        badge.setTextColor(0xffff0000);

        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        badge.setText("审核中");

        // The badge covers the full line height, from top to bottom, starting at the span's x.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(badgeWidth, bottom - top);
        lp.topMargin = top;
        lp.leftMargin = (int)x;
        container.addView(badge, lp);
    }

    /**
     * Left empty, so the paint is not changed.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {

    }

}
