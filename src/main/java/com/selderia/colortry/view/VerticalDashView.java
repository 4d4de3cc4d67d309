/*
 * Draws one vertical dashed line down the horizontal centre of the view, as thick as the width
 * offered by the parent, using a dashed stroke paint built in each constructor.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selderia.colortry.R;

/**
 * 功能描述：虚线样式的中线
 */

public class VerticalDashView extends View {

    private Paint paint;

    public VerticalDashView(Context context) {
        super(context);
        initPaint();
    }

    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VerticalDashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);// 获取控件建议宽度
        // The stroke width comes from the width spec's size before measuring, so a 4px wide spec
        // gives a 4px thick line.
        paint.setStrokeWidth(width);// 设置宽度

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化paint
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.dash_line_blur));
        setLayerType(LAYER_TYPE_SOFTWARE,paint);

        // 10px dashes and 10px gaps, with the pattern shifted by 1px.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 1);
        paint.setPathEffect(dashPathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 2f keeps the half-pixel centre when the width is odd.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }
}
