/*
 * Draws a white, one-pixel, anti-aliased two-segment connector between the points given to
 * setArrow. The first segment runs from the start point to the end's x at the vertical midpoint,
 * and the second drops straight to the end point. setArrow only stores the values, so a redraw
 * needs an invalidate from the caller.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ArrowView2 extends View{
	private boolean upward;
	private float startX;
	private float startY;
	private float endX;
	private float endY;

	public ArrowView2(Context context) {
		super(context);
	}

	public void setArrow(boolean upward,float startX,float startY,float endX,float endY) {
		this.upward=upward;
		this.startX=startX;
		this.startY=startY;
		this.endX = endX;
		this.endY = endY;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = new Paint();
		p.setColor(Color.parseColor("#FFFFFFFF"));
		p.setAntiAlias(true);// 设置画笔的抗锯齿效果
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(1);
		p.setAlpha(255);
		if (upward) {
			// The midpoint works out to (startY+endY)/2 in both branches. Example: start (0,100)
			// and end (50,0) give y 50, so the lines run (0,100)→(50,50), then (50,50)→(50,0).
			canvas.drawLine(startX, startY, endX, endY + (startY - endY) / 2, p);
			canvas.drawLine(endX, endY + (startY - endY) / 2, endX, endY, p);
		}else{
			canvas.drawLine(startX, startY, endX, startY + (endY - startY) / 2, p);
			canvas.drawLine(endX, startY + (endY - startY) / 2, endX, endY, p);
		}

	}
}
