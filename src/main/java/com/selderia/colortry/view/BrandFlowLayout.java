/*
 * Arranges TextView children in wrapping rows of fixed-width slots. A slot is a quarter of the
 * screen width minus 12, or half the screen width minus itemSpacing when the child's measured
 * width exceeds a quarter. onMeasure walks the children to total the height and stores
 * containerWidth and rowHeight, and onLayout reuses both, so layout depends on a prior measure
 * pass. Every child must be a TextView carrying this class's LayoutParams, or the casts throw. The
 * width comes from ScreenUtil's screen width, not from the parent's spec.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selderia.colortry.util.ScreenUtil;

/**
 * 品牌流式布局
 */
public class BrandFlowLayout extends ViewGroup {

    /**
     * Subtracted from the half-width slots only.
     */
    private int itemSpacing = 15; // 子view之间的间距。

    /**
     * The tallest child height including margins across all children, not per row; every row
     * advances by it.
     */
    private int rowHeight;

    private int containerWidth;

    private Context context;

    public BrandFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public BrandFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        assert (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED);
        {
            // 可用总空间
            containerWidth = ScreenUtil.getScreenWidth(context);
            int totalSpace = containerWidth;

            // 可用总高度
            int totalLength = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            int count = getChildCount();

            // 子view左上角坐标，从padding开始
            int len1 = getPaddingLeft();
            int len2 = getPaddingTop();
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Under AT_MOST, children may use up to the available height; for EXACTLY as well as
            // UNSPECIFIED, they are measured unconstrained.
            int childHeightMeasureSpec = (heightMode == MeasureSpec.AT_MOST) ? MeasureSpec.makeMeasureSpec(totalLength, MeasureSpec.AT_MOST) : MeasureSpec
                    .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            rowHeight = 0;
            for (int i = 0; i < count; i++) {
                TextView child = (TextView) getChildAt(i);
                if (child.getVisibility() != GONE) {
                    // The measured width only decides between the narrow and wide slot; the child
                    // is later laid out in the slot width.
                    child.measure(MeasureSpec.makeMeasureSpec(totalSpace, MeasureSpec.AT_MOST), childHeightMeasureSpec);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Example: a screen of 1080 gives narrow slots of 258; a child measuring 300
                    // (over 270) gets 525.
                    int width = containerWidth / 4 - 12;
                    if (child.getMeasuredWidth() > containerWidth / 4) {
                        width = containerWidth / 2 - itemSpacing;
                    }
                    // 需要子element的高度和边距来共同确定
                    int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                    // Centres the text, since the slot is usually wider or narrower than the text.
                    child.setGravity(Gravity.CENTER);
                    rowHeight = Math.max(rowHeight, height);
                    // 判断，childview加上padding与剩余空间是否足够
                    if (len1 + width > totalSpace) {
                        //换行，重新初始化padding，childview的位置
                        len1 = getPaddingLeft();
                        len2 = len2 + rowHeight;
                    }
                    // 不换行，childview相对于当前childview左边的坐标
                    len1 = len1 + width;
                }
            }
            // UNSPECIFIED uses the content height; AT_MOST uses the smaller of content and
            // available; EXACTLY uses the available height.
            int heightSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? len2 + rowHeight : (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && len2 + rowHeight < totalLength ? len2 + rowHeight
                    : totalLength);
            // 真正确定自己的宽高
            int measuredWidth = getPaddingLeft() + totalSpace + getPaddingRight();
            int measuredHeight = heightSize + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Wrapping here tests the assigned width, while slot widths use containerWidth from
        // measure; the two can differ.
        int space = r - l;
        int len1 = getPaddingLeft();
        int len2 = getPaddingTop();
        for (int i = 0; i < count; i++) {
            TextView child = (TextView) getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int width = containerWidth / 4 - 12;
                if (child.getMeasuredWidth() > containerWidth / 4) {
                    width = containerWidth / 2 - itemSpacing;
                }
                int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                child.setGravity(Gravity.CENTER);
                if (len1 + width > space) {
                    len1 = getPaddingLeft();
                    len2 = len2 + rowHeight;
                }

                // Margins are inset inside the slot rather than added around it, so the slot width
                // stays fixed.
                child.layout(len1 + lp.leftMargin, // the left position of the child
                        len2 + lp.topMargin, // the top position of the child
                        len1 + width - lp.rightMargin, // the right position of the child
                        len2 + height - lp.bottomMargin // the bottom position of the child
                );

                len1 = len1 + width; // The start position of the next child
            }
        }

    }

    /**
     * A separate subclass so that checkLayoutParams accepts only params created by this layout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

}
