package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 在人像上画出识别到的面部特征点（"x,y;x,y;..." 格式的点串，按比例缩放）
 */
public class SmartFacePointView extends View {

	private final List<PointF> points = new ArrayList<PointF>();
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

	public void setViewSize(int width, int height) {
		setLayoutParams(new RelativeLayout.LayoutParams(width, height));
	}

	public void setFacePoints(String pointString, float scale) {
		points.clear();
		if (!TextUtils.isEmpty(pointString)) {
			for (String pair : pointString.split(";")) {
				String[] xy = pair.split(",");
				if (xy.length < 2) {
					continue;
				}
				try {
					points.add(new PointF(Float.parseFloat(xy[0].trim()) * scale, Float.parseFloat(xy[1].trim()) * scale));
				} catch (NumberFormatException e) {
					// 跳过无效点
				}
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = 2 * getResources().getDisplayMetrics().density;
		for (PointF p : points) {
			canvas.drawCircle(p.x, p.y, radius, paint);
		}
	}
}
