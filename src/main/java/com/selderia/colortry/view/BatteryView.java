/*
 * Draws a horizontal battery icon: a rounded outline body, a tip on its left side, and a filled
 * bar whose left edge moves according to level. The geometry is fixed pixel values held in fields;
 * initPaints builds the three rectangles, and setLevel recomputes only the bar and redraws.
 * onMeasure takes the spec sizes as given, and onDraw offsets the icon a third of the way into the
 * view plus 10px.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selderia.colortry.R;

public  class BatteryView extends View{
	
	private Paint borderPaint;
	private Paint fillPaint;
	private float strokeWidth = 2;		//边框线宽
	private float batteryHeight = 30;	//电池总高度
	private float batteryWidth = 60;	//电池总宽度
	private float tipHeight = 15;		//电池尖端高度
	private float tipWidth = 5;			//电池尖端宽度
	private float padding = 1;			//电池边框距离容量格子的距离
	
	private RectF bodyRect;
	private RectF tipRect;
	private RectF levelRect;
	
	/**
	 * Computed from the defaults at field initialisation: 30-2-2=26 high and 60-2-2=56 wide.
	 */
	private float innerHeight = batteryHeight - strokeWidth - padding * 2;
	private float innerWidth = batteryWidth - strokeWidth - padding * 2;

	private float level = 0;
	private Context appContext;
	private int viewWidth;
	private int viewHeight;

	public BatteryView(Context context) {
		super(context);
		// Kept for the resource lookup of the fill colour.
		appContext = context.getApplicationContext();
		initPaints();
	}
	
	public BatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		appContext = context.getApplicationContext();
		initPaints();
	}
	
	public BatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		appContext = context.getApplicationContext();
		initPaints();
	}
	
	public void initPaints(){
		borderPaint = new Paint();
		borderPaint.setColor(Color.GRAY);
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(strokeWidth);
		
		fillPaint = new Paint();
		fillPaint.setColor(appContext.getResources().getColor(R.color.black));
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(strokeWidth);
		
		// The body starts after the tip; the tip is centred vertically, from (30-15)/2=7.5 to
		// 22.5.
		bodyRect = new RectF(tipWidth, 0, batteryWidth, batteryHeight);
		tipRect = new RectF(0, (batteryHeight - tipHeight) / 2, tipWidth, (batteryHeight - tipHeight) / 2 + tipHeight);
		// The left edge is 5+1+1=7 plus innerWidth*(100-level)/100, so level 100 gives 7, level 50
		// gives 35, and the right edge stays at 58.
		levelRect = new RectF(tipWidth + strokeWidth / 2 + padding + innerWidth * ((100 - level) / 100), padding + strokeWidth / 2, batteryWidth - padding * 2, padding + strokeWidth / 2 + innerHeight);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.translate(viewWidth/3, viewHeight/3);
		canvas.translate(10, 10);
		//画出电池主体
		canvas.drawRoundRect(bodyRect, 2, 2, borderPaint);
		//画出尖端
		canvas.drawRoundRect(tipRect, 2, 2, borderPaint);
		//画出电池容量格子
		canvas.drawRect(levelRect, fillPaint);
		canvas.restore();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizes are used whatever the mode, so under UNSPECIFIED the view may measure as 0.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(viewWidth, viewHeight);
	}
	
	public void setLevel(float level){
		this.level = level;
		// Negative levels are treated as empty.
		if(this.level < 0){
			this.level = 0;
		}
		// Same formula as in initPaints.
		levelRect = new RectF(tipWidth + strokeWidth / 2 + padding + innerWidth * ((100 - this.level) / 100), padding + strokeWidth / 2, batteryWidth - padding * 2, padding + strokeWidth / 2 + innerHeight);
		invalidate();
	}
}
