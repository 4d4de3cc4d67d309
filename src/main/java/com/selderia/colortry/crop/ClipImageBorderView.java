/*
 * Draws the square crop window over the zoomable image. Each draw sizes the square to the view
 * width minus both horizontal margins and centers it vertically. It shades the four strips around
 * the square with translucent black, then outlines the square with a stroke in the border color.
 * Only the horizontal margin is set from outside; the vertical margin is recomputed on every draw.
 */
package com.selderia.colortry.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View  
{  
  
    /** 
     * 水平方向与View的边距 
     */  
    private int horizontalMargin ;  
    /** 
     * 垂直方向与View的边距 
     */  
    private int verticalMargin ;
  
    /** 
     * 边框的颜色，默认为白色 
     */  
    private int borderColor = Color.parseColor("#FFFFFF");  
    /** 
     * 边框的宽度 单位dp 
     */  
    private int borderWidth = 1;  
  
    private Paint paint;
  
    /** 
     * 裁剪框的大小
     */  
    private int clipSize;

    public ClipImageBorderView(Context context)  
    {  
        this(context, null);  
    }  
  
    public ClipImageBorderView(Context context, AttributeSet attrs)  
    {  
        this(context, attrs, 0);  
    }  
  
    public ClipImageBorderView(Context context, AttributeSet attrs,  
            int defStyle)  
    {  
        super(context, attrs, defStyle);
        // Turns the 1 dp default into pixels once, at construction; at density 3 the stroke is 3
        // px wide.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  
                borderWidth, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }
  
    @Override  
    protected void onDraw(Canvas canvas)  
    {  
        super.onDraw(canvas);
        // Example: width 1080, height 1920 and margin 0 give clipSize 1080 and verticalMargin 420,
        // so the window runs from y 420 to 1500.
        clipSize = getWidth() - 2 * horizontalMargin;
        verticalMargin = (getHeight() - clipSize) /2;
        paint.setColor(Color.parseColor("#aa000000"));
        paint.setStyle(Paint.Style.FILL);
        // The left and right strips span the full height, but the top and bottom strips stay
        // between the margins. No area is filled twice, so the corners are not darkened by a
        // double translucent fill.
        canvas.drawRect(0, 0, horizontalMargin,getHeight(),paint);
        canvas.drawRect(getWidth() - horizontalMargin, 0, getWidth(),getHeight(),paint);
        canvas.drawRect(horizontalMargin, 0, getWidth() - horizontalMargin,verticalMargin,paint);
        canvas.drawRect(horizontalMargin, getHeight() - verticalMargin, getWidth() - horizontalMargin,getHeight(),paint);
        paint.setColor(borderColor);  
        paint.setStrokeWidth(borderWidth);  
        // The paint is switched from fill to stroke after the shading, so the same Paint can serve
        // both passes.
        paint.setStyle(Paint.Style.STROKE);
  
        canvas.drawRect(horizontalMargin, verticalMargin, getWidth() - horizontalMargin,  
                getHeight() - verticalMargin, paint);
    }
  
    /** 
     * 设置水平与View边框的间距，由于是正方形，垂直方向的边距会自动计算 
     */  
    public void setHorizontalMargin(int horizontalMargin)  
    {  
        // The new margin takes effect at the next onDraw, because this method does not request a
        // redraw itself.
        this.horizontalMargin = horizontalMargin;  
  
    }  
  
  
}
