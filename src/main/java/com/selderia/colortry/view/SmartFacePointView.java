/*
 * Draws each parsed face point as a filled white circle with a 2dp radius, multiplying its x and y
 * by the scale given with the points. setFacePoints replaces the whole list and redraws.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.util.color.PointStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在人像上画出识别到的面部特征点（"x,y;x,y;..." 格式的点串，按比例缩放）
 */
public class SmartFacePointView extends View {

	private List<DoublePointEntity> points = new ArrayList<DoublePointEntity>();
	private float scale;
	private Paint paint;

	public SmartFacePointView(Context context) {
		super(context);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Sets an exact size through RelativeLayout.LayoutParams, the type a RelativeLayout parent
	 * reads.
	 */
	public void setViewSize(int width, int height) {
		setLayoutParams(new RelativeLayout.LayoutParams(width, height));
	}

	public void setFacePoints(String pointString, float scale) {
		points = PointStringUtils.parsePoints(pointString);
		this.scale = scale;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = 2 * getResources().getDisplayMetrics().density;
		for (DoublePointEntity p : points) {
			// A point at (200, 100) with scale 0.5 is drawn at (100, 50).
			canvas.drawCircle((float) p.getX() * scale, (float) p.getY() * scale, radius, paint);
		}
	}
}
