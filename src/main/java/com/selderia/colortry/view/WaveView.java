package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹进度：waveShiftRatio 让波浪横向移动，waterLevelRatio 为水位；形状为圆形或方形（WaveAnimator 驱动）
 */
public class WaveView extends View {

	public enum ShapeType {
		CIRCLE, SQUARE
	}

	private boolean showWave;
	private float waveShiftRatio = 0f;
	private float waterLevelRatio = 0.5f;
	private final ShapeType shapeType = ShapeType.CIRCLE;

	private int waveColor = Color.parseColor("#88ee8888");
	private BitmapShader waveShader;
	private final Matrix shaderMatrix = new Matrix();
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShowWave(boolean showWave) {
		this.showWave = showWave;
		invalidate();
	}

	public void setWaveShiftRatio(float waveShiftRatio) {
		this.waveShiftRatio = waveShiftRatio;
		invalidate();
	}

	public void setWaterLevelRatio(float waterLevelRatio) {
		this.waterLevelRatio = waterLevelRatio;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		createShader(w, h);
	}

	/** 画一个周期的正弦波（宽度为 View 宽），平铺成 shader */
	private void createShader(int width, int height) {
		if (width <= 0 || height <= 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(waveColor);
		paint.setStrokeWidth(2);
		float amplitude = height * 0.05f;
		float level = height * 0.5f;
		double w = 2 * Math.PI / width;
		for (int x = 0; x < width; x++) {
			float y = (float) (level + amplitude * Math.sin(w * x));
			canvas.drawLine(x, y, x, height, paint);
		}
		waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
		wavePaint.setShader(waveShader);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!showWave || waveShader == null) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		shaderMatrix.setTranslate(waveShiftRatio * width, (0.5f - waterLevelRatio) * height);
		waveShader.setLocalMatrix(shaderMatrix);
		switch (WaveShapeSwitchMap.SHAPE_TYPE_SWITCH[shapeType.ordinal()]) {
			case 1:
				float radius = Math.min(width, height) / 2f;
				canvas.drawCircle(width / 2f, height / 2f, radius, wavePaint);
				break;
			case 2:
				canvas.drawRect(0, 0, width, height, wavePaint);
				break;
		}
	}
}
