/*
 * Draws a filled pie with one equal slice per color inside a circle placed by init. init must run
 * before the first draw with colors, since the paint and bounding square are created only there.
 * setColors stores the colors, sets the slice count and redraws.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selderia.colortry.util.DensityUtil2;

public class PieChartView extends View{
	/**大小**/
	private int width;
	private int height;
	
	/**画笔**/
	private Paint paint;
	
	public PieChartView(Context context) {
		super(context);
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**第一象限与x轴夹角度数**/
	private float startAngle;
	
	/**最后绘制区块的中间角度**/
	private float lastMidAngle = 0;
	
	/**选中的区块位置**/
	private int selectedIndex = 0;
	
	/**饼状图区域**/
	private RectF bounds;
	
	private int centerX;
	private int centerY;
	private int radius;
	
	private float total;
	
	public void init(Context context, int width, int height){
		this.width = DensityUtil2.dip2px(getContext(), width);
		this.height = DensityUtil2.dip2px(getContext(), height);
		
		this.centerX = this.width / 2;
		this.centerY = this.height / 2;
		
		// The radius is half the width, so the circle touches the left and right edges and is
		// centred vertically; 200 px by 300 px gives centre (100, 150) and bounds 0 to 200 by 50
		// to 250.
		this.radius = (int) this.width / 2;
		
		this.bounds = new RectF();
	    bounds.left = centerX - radius;  
	    bounds.top=centerY - radius;  
	    bounds.right=centerX + radius;  
	    bounds.bottom=centerY + radius; 
	    
	    paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setStyle(Paint.Style.FILL);
		
	}
	
	/**颜色**/
	private int colors[];
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(this.colors == null || this.colors.length <= 0){
			return;
		}
		
		float startAngle = 0;
		
		for(int i = 0; i < colors.length; i++){
			// Alpha is dropped, so every slice is opaque: 0x80FF0000 draws as opaque red.
			int red = (colors[i] & 0xff0000) >> 16;  
            int green = (colors[i] & 0xff00) >> 8;  
            int blue = (colors[i] & 0xff);  
			paint.setColor(Color.rgb(red, green, blue));
			
			// Each slice takes 360 / count degrees, starting at 0 and running clockwise as drawArc
			// does; four colors give 90 degrees each. An empty array returns early, so the zero
			// count is never divided.
			float angle = (1.0f / total) * 360;
			canvas.drawArc(bounds, startAngle, angle, true, paint);  
			
			lastMidAngle = startAngle + angle / 2;
			startAngle += angle;
		}
		
	}

	public int[] getColors() {
		return colors;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
		this.total = colors.length;
		this.invalidate();
	}

	/**
	 * For angles from 0 up to below 360, gives the distance from the x axis: 120 gives 60, 200
	 * gives 20, 300 gives 60, and angles below 90 come back as given.
	 */
	private float normalizeAngle(float angle) {
		int qua = (int) (angle % 360 / 90);
		switch (qua) {
		case 1:
			angle = 180 - angle;
			break;
		case 2:
			angle = angle - 180;
			break;
		case 3:
			angle = 360 - angle;
			break;
		default:
			break;
		}
		return angle;
	}
}
