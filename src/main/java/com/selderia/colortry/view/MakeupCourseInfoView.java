/*
 * Draws five entries of a makeup course as square badges in two staggered rows, each badge showing
 * the entry's type and English description. setData stores the entries and empties the per-layout
 * lists. initLayout takes the view width and splits the entries into an upper pair (indexes 1 and
 * 3) and a lower trio (0, 2, 4). It builds a square bitmap for each entry, sized from its
 * description length, and derives totalHeight. onDraw positions the bitmaps and text from those
 * sizes, so setData and then initLayout must run before the view draws, because onDraw uses the
 * Paint and lists that initLayout creates.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.MakeupIndexTypeListEntry;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MakeupCourseInfoView extends View {
    private Context context;
    private Paint paint;
    /**
     * Source list set by setData; initLayout reads indexes 0 through 4 unconditionally, so the
     * list needs at least five entries.
     */
    private List<MakeupIndexTypeListEntry> entries;
    private String courseName;
    private int viewWidth;
    private int viewHeight;
    /**
     * Upper-row entries; initLayout only appends to this list and to rightEntries, and only
     * setData empties them.
     */
    private List<MakeupIndexTypeListEntry> leftEntries = new ArrayList<>();
    private List<MakeupIndexTypeListEntry> rightEntries = new ArrayList<>();
    private int entryCount;
    private HashMap<String, String> labelCache = new HashMap<>();
    private boolean loaded = false;
    private int padding;
    private UserInfoEntry userInfo;
    //存放最大一级标签的图片尺寸宽度集合
    private ArrayList<Integer> leftWidths = new ArrayList<>();
    /**
     * Side lengths in pixels of the lower-row squares, one for each entry with a non-empty
     * englishDesc; their maximum sets the lower row's share of totalHeight.
     */
    private ArrayList<Integer> rightWidths = new ArrayList<>();
    private float[] rowY;
    private float[] rowX;
    private float[] columnY;
    private int halfWidth;
    private int maxLeftWidth, maxRightWidth;
    private int textBitmapWidth;
    private int textBitmapHeight;
    private float[] columnX;
    private int thirdWidth;
    /**
     * Height needed to stack one square of each row, set by initLayout; it stays 0 until then.
     */
    private int totalHeight;

    public MakeupCourseInfoView(Context context) {
        super(context);
    }

    public MakeupCourseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MakeupCourseInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(Context context, String name, List<MakeupIndexTypeListEntry> entries) {
        this.context = context;
        this.courseName = name;
        this.entries = entries;

        // Clearing matters because initLayout only appends; without it, a second setData plus
        // initLayout would leave the previous entries at the front of the lists, and onDraw, which
        // reads from index 0, would keep drawing them.
        leftEntries.clear();
        rightEntries.clear();
        labelCache.clear();
        leftWidths.clear();
        rightWidths.clear();
        // A null list leaves entryCount and textBitmap as they were, and both initLayout and
        // onDraw then return early.
        if (this.entries != null) {
            entryCount = this.entries.size();
            // The selector drawable is rasterised here only to record its pixel width and height.
            textBitmap = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.selector_makeup_course_info_text));
            textBitmapWidth = textBitmap.getWidth();
            textBitmapHeight = textBitmap.getHeight();
        }
    }

    private float[] rowOffsetsX;
    private float[] columnWidths;
    private Rect[] leftBounds;
    private Rect[] rightBounds;
    private float[] columnY2;

    private float[] columnHeights;
    private float[] rowOffsetsY;

    /**
     * Builds the paint and the badge bitmaps for the given width, computes totalHeight and
     * requests a redraw; with no entries it only invalidates.
     */
    public void initLayout(int width, int height) {
        if (entries == null) {
            invalidate();
            return;
        }
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);

        paint.setColor(0xffffffff);
        paint.setTextSize(44);

        padding = DensityUtil2.dip2px(getContext(), 10);
        viewWidth = width;
        viewHeight = height;
        halfWidth = (width / 2);
        thirdWidth = (width / 3);
        columnX = new float[]{width / 3, width / 3 * 2};
        leftBitmaps = new Bitmap[2];
        leftTextX = new float[]{width / 3, width / 3 * 2};
        columnWidths = new float[]{width / 3, width / 3 * 2};
        leftBounds = new Rect[2];
        rowX = new float[]{width / 6, width / 2, width / 6 * 5};
        rightBitmaps = new Bitmap[3];
        rightTextX = new float[]{width / 6, width / 2, width / 6 * 5};
        rowOffsetsX = new float[]{width / 6, width / 2, width / 6 * 5};
        rightBounds = new Rect[3];

        // entries 1 and 3 form the upper row, entries 0, 2 and 4 the lower row
        MakeupIndexTypeListEntry m0 = null, m1 = null;
        MakeupIndexTypeListEntry n0 = null, n1 = null, n2 = null;
        m0 = entries.get(1);
        m1 = entries.get(3);

        leftEntries.add(m0);
        leftEntries.add(m1);

        int m = 2;

        for (int i = 0; i < m; i++) {
            m0 = leftEntries.get(i);
            if (m0 != null && !TextUtils.isEmpty(m0.englishDesc)) {
                // Each badge is a square whose side is englishDesc.length() times
                // dip2px(descSizeDp); for example, a 6-character description with dip2px returning
                // 21 gives a 126-pixel square. An entry with a null or empty description gets no
                // bitmap and no width.
                leftBitmaps[i] = ImageUtil.drawableToSquareBitmap(getResources().getDrawable(R.drawable.selector_makeup_course_info_text),m0.englishDesc.length()*DensityUtil2.dip2px(getContext(), descSizeDp));
                leftWidths.add(m0.englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp));
            }
            leftBounds[i] = new Rect();

            // Recomputed on every pass, so after the loop it holds the larger upper-row side, or 0
            // if neither entry had a description.
            maxLeftWidth = leftWidths.isEmpty() ? 0 : Collections.max(leftWidths);
        }


        n0 = entries.get(0);
        n1 = entries.get(2);
        n2 = entries.get(4);

        rightEntries.add(n0);
        rightEntries.add(n1);
        rightEntries.add(n2);

        int n = 3;

        for (int i = 0; i < n; i++) {
            n0 = rightEntries.get(i);
            if (n0 != null && !TextUtils.isEmpty(n0.englishDesc)) {
                rightBitmaps[i] = ImageUtil.drawableToSquareBitmap(getResources().getDrawable(R.drawable.selector_makeup_course_info_text),n0.englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp));
                rightWidths.add(n0.englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp));
                rightBounds[i] = new Rect();
                paint.getTextBounds(n0.englishDesc, 0, n0.englishDesc.length(), rightBounds[i]);
            }

        }

        maxRightWidth = rightWidths.isEmpty() ? 0 : Collections.max(rightWidths);

        // Worked example: an upper maximum of 126, a lower maximum of 168 and dip2px(10) = 30 give
        // a totalHeight of 324.
        totalHeight = maxLeftWidth + maxRightWidth + DensityUtil2.dip2px(getContext(), 10);
        rowY = new float[]{totalHeight / 3 * 2, totalHeight / 3 * 2};
        columnY = new float[]{totalHeight / 3 * 2, totalHeight / 3 * 2};
        columnY2 = new float[]{totalHeight / 3 * 2, totalHeight / 3 * 2};
        columnHeights = new float[]{totalHeight / 3, totalHeight / 3, totalHeight / 3};
        rowOffsetsY = new float[]{totalHeight / 3, totalHeight / 3, totalHeight / 3};
        rightTextY = new float[]{totalHeight / 3, totalHeight / 3, totalHeight / 3};
        // Requests onDraw so the new sizes take effect.
        invalidate();
    }

    /**
     * Returns the height from the last initLayout, so a caller can size the view to fit both rows;
     * it is 0 before the first call.
     */
    public int getTotalHeight() {
        return totalHeight;
    }

    private Bitmap textBitmap;
    private float[] leftTextX;
    private float[] rightTextX, rightTextY;
    /**
     * Per-character sizes in dp: descSizeDp sets the badge side, while typeSizeDp and
     * descSpacingDp estimate the widths of the type and description text for centring.
     */
    private int descSizeDp = 7;
    private int typeSizeDp = 13;
    private int descSpacingDp = 6;

    private Bitmap[] leftBitmaps;
    private Bitmap[] rightBitmaps;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 10dp, later used as the text size for every label.
        int typeExtraLeft = DensityUtil2.dip2px(getContext(), 10);
        if (this.entries == null) {
            return;
        }
        int imageTextSpacing = DensityUtil2.dip2px(getContext(), 10);

        int descSpacing = DensityUtil2.dip2px(getContext(), 3);
        paint.setAlpha(255);
        // Horizontal centre of the view, on which the middle lower badge is centred.
        int x = viewWidth / 2;
        int m0OffsetX = (maxLeftWidth / 2);
        // Upper-row centres sit maxLeftWidth/2 + maxRightWidth above the bottom and lower-row
        // centres sit maxRightWidth/2 + imageTextSpacing above it, so each row shares one centre
        // line and the upper row stacks over the lower.
        int m0OffsetY = (maxLeftWidth / 2) + maxRightWidth;
        int n0OffsetX = (maxRightWidth / 2) + imageTextSpacing;
        // Slot sizes are the bitmap side plus imageTextSpacing; reading the lengths here requires
        // englishDesc and type to be non-null on all five entries.
        int n0Size = rightEntries.get(0).englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp) + imageTextSpacing;
        int m0Size = leftEntries.get(0).englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp) + imageTextSpacing;
        int n1Size = rightEntries.get(1).englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp) + imageTextSpacing;
        int m1Size = leftEntries.get(1).englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp) + imageTextSpacing;
        int n2Size = rightEntries.get(2).englishDesc.length() * DensityUtil2.dip2px(getContext(), descSizeDp) + imageTextSpacing;

        int n0Type = rightEntries.get(0).type.length();
        int n0TypeWidth = n0Type * DensityUtil2.dip2px(getContext(), typeSizeDp);
        int m0Type = leftEntries.get(0).type.length();
        int m0TypeWidth = m0Type * DensityUtil2.dip2px(getContext(), typeSizeDp);
        int n1Type = rightEntries.get(1).type.length();
        int n1TypeWidth = n1Type * DensityUtil2.dip2px(getContext(), typeSizeDp);
        int m1Type = leftEntries.get(1).type.length();
        int m1TypeWidth = m1Type * DensityUtil2.dip2px(getContext(), typeSizeDp);
        int n2Type = rightEntries.get(2).type.length();
        int n2TypeWidth = n2Type * DensityUtil2.dip2px(getContext(), typeSizeDp);


        int n0Desc = rightEntries.get(0).englishDesc.length();
        int n0DescWidth = n0Desc * DensityUtil2.dip2px(getContext(), descSpacingDp);

        int m0Desc = leftEntries.get(0).englishDesc.length();
        int m0DescWidth = m0Desc * DensityUtil2.dip2px(getContext(), descSpacingDp);

        int n1Desc = rightEntries.get(1).englishDesc.length();
        int n1DescWidth = n1Desc * DensityUtil2.dip2px(getContext(), descSpacingDp);

        int m1Desc = leftEntries.get(1).englishDesc.length();
        int m1DescWidth = m1Desc * DensityUtil2.dip2px(getContext(), descSpacingDp);

        int n2Desc = rightEntries.get(2).englishDesc.length();
        int n2DescWidth = n2Desc * DensityUtil2.dip2px(getContext(), descSpacingDp);

        int ltMargin = DensityUtil2.dip2px(getContext(), 10);
        // Lower row: the first slot starts at the left margin, the second is centred on x, and the
        // third ends ltMargin before the right edge, since x + (x - n2Size - ltMargin) plus n2Size
        // equals viewWidth - ltMargin.
        int n0ImageLeft = ltMargin;
        int n0ImageTop = totalHeight - (n0Size / 2 + n0OffsetX);
        // Centres m0 in the gap between the first lower slot's right edge and the middle slot's
        // left edge; with ltMargin 30, n0Size 150, x 540, n1Size 180 and m0Size 120, the gap runs
        // from 180 to 450, its midpoint is 315, and the left edge is 255.
        int m0ImageLeft = ltMargin + n0Size
                + (x - ltMargin - n0Size - (n1Size / 2))/2

                -m0Size/2;
        int m0ImageTop =totalHeight - (m0Size / 2 + m0OffsetY);
        int n1ImageLeft = x - n1Size / 2;
        int n1ImageTop = totalHeight - (n1Size / 2 + n0OffsetX);
        // Mirrors m0: centres m1 in the gap between the middle lower slot's right edge and the
        // third slot's left edge.
        int m1ImageLeft = n1Size / 2 + x
                + (x - (n1Size / 2) - n2Size - ltMargin)/2

                - m1Size / 2;
        int m1ImageTop =totalHeight - (m1Size / 2 + m0OffsetY);
        int n2ImageLeft = x + (x - n2Size - ltMargin);
        int n2ImageTop = totalHeight - (n2Size / 2 + n0OffsetX);

        // Bitmaps are drawn first so the text drawn afterwards sits on top; a null bitmap belongs
        // to an entry without a description, and its text is still drawn.
        if (rightBitmaps[0] != null) canvas.drawBitmap(rightBitmaps[0], n0ImageLeft, n0ImageTop, paint);
        if (leftBitmaps[0] != null) canvas.drawBitmap(leftBitmaps[0], m0ImageLeft, m0ImageTop, paint);
        if (rightBitmaps[1] != null) canvas.drawBitmap(rightBitmaps[1], n1ImageLeft, n1ImageTop, paint);
        if (leftBitmaps[1] != null) canvas.drawBitmap(leftBitmaps[1], m1ImageLeft, m1ImageTop, paint);
        if (rightBitmaps[2] != null) canvas.drawBitmap(rightBitmaps[2], n2ImageLeft, n2ImageTop, paint);

        paint.setAlpha(255);
        paint.setTextSize(typeExtraLeft);
        // The type baseline sits a third of the slot below its top and the description baseline at
        // half plus 3dp; both are centred horizontally from per-character estimates, not from
        // measured text.
        canvas.drawText(rightEntries.get(0).type, n0ImageLeft + (n0Size - n0TypeWidth) / 2, n0Size / 3 + n0ImageTop, paint);
        canvas.drawText(rightEntries.get(0).englishDesc, n0ImageLeft + (n0Size - n0DescWidth) / 2, n0Size / 2 * 1 + n0ImageTop + descSpacing, paint);

        canvas.drawText(leftEntries.get(0).type, m0ImageLeft + (m0Size - m0TypeWidth) / 2, m0Size / 3 + m0ImageTop, paint);
        canvas.drawText(leftEntries.get(0).englishDesc, m0ImageLeft + (m0Size - m0DescWidth) / 2, m0Size / 2 * 1 + m0ImageTop + descSpacing, paint);

        canvas.drawText(rightEntries.get(1).type, n1ImageLeft + (n1Size - n1TypeWidth) / 2, n1Size / 3 + n1ImageTop, paint);
        canvas.drawText(rightEntries.get(1).englishDesc, n1ImageLeft + (n1Size - n1DescWidth) / 2, n1Size / 2 * 1 + n1ImageTop + descSpacing, paint);

        canvas.drawText(leftEntries.get(1).type, m1ImageLeft + (m1Size - m1TypeWidth) / 2, m1Size / 3 + m1ImageTop, paint);
        canvas.drawText(leftEntries.get(1).englishDesc, m1ImageLeft + (m1Size - m1DescWidth) / 2, m1ImageTop + m1Size / 2 * 1 + descSpacing, paint);

        canvas.drawText(rightEntries.get(2).type, n2ImageLeft + (n2Size - n2TypeWidth) / 2, n2Size / 3 + n2ImageTop, paint);
        canvas.drawText(rightEntries.get(2).englishDesc, n2ImageLeft + (n2Size - n2DescWidth) / 2, n2Size / 2 * 1 + n2ImageTop + descSpacing, paint);

    }
}
