/*
 * Renders a fixed set of test curves into an off-screen bitmap when the test button is pressed,
 * then shows it in the image view. onClick dispatches to drawBezierCurves, which gets point lists
 * from the two factory methods. It strokes a blue polyline, a quadratic and a cubic Bezier through
 * the same control points, plus the PathUtils smooth path in green. It then hands the PathCanvas
 * bitmap to imageView.
 */
package com.selderia.colortry.test;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.selderia.colortry.R;
import com.selderia.utils.drawing.PathCanvas;
import com.selderia.utils.drawing.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class BezierActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and read by drawBezierCurves to show the finished bitmap.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bezier);

        findViewById(R.id.button_test).setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.image_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_test:
                drawBezierCurves();
                break;
        }
    }

    /**
     * Five points: the quadratic uses the first three and the cubic the first four, so the fifth,
     * (300,100), only affects the polyline and the smooth path.
     */
    private List<PointF> createCurvePoints() {
        List<PointF> points = new ArrayList<>();
        points.add(new PointF(100, 200));
        points.add(new PointF(100, 100));
        points.add(new PointF(200, 100));
        points.add(new PointF(250, 200));
        points.add(new PointF(300, 100));
        return points;
    }

    /**
     * A second, separate set placed lower on the canvas (y from 300 to 400), so its polyline and
     * smooth path sit apart from the first set.
     */
    private List<PointF> createCubicPoints() {
        List<PointF> points = new ArrayList<>();
        points.add(new PointF(100, 300));
        points.add(new PointF(300, 300));
        points.add(new PointF(400, 400));
        points.add(new PointF(600, 400));
        return points;
    } 

    private void drawBezierCurves() {
        // Canvas size in pixels; every point used lies between 100 and 600 on both axes, inside
        // this 800 by 800 area.
        final int width = 800;
        final int height = 800;

        List<PointF> points = createCurvePoints();
        PathCanvas pathCanvas = new PathCanvas(width, height);

        // 多边形
        pathCanvas.drawStrokedPath(PathUtils.polyPath(points), Color.BLUE, 2, false);

        // 二次曲线
        Path path1 = new Path();
        // The quadratic starts at point 0, bends toward control point 1 and ends at point 2.
        path1.moveTo(points.get(0).x, points.get(0).y);
        path1.quadTo(points.get(1).x, points.get(1).y, points.get(2).x, points.get(2).y);
        pathCanvas.drawStrokedPath(path1, Color.BLUE, 2, false);

        // 三次曲线
        Path path2 = new Path();
        // The cubic runs from point 0 to point 3, with points 1 and 2 as its two control points.
        path2.moveTo(points.get(0).x, points.get(0).y);
        path2.cubicTo(points.get(1).x, points.get(1).y, points.get(2).x, points.get(2).y, points.get(3).x, points.get(3).y);
        pathCanvas.drawStrokedPath(path2, Color.BLUE, 2, false);

        // 平滑曲线
        pathCanvas.drawStrokedPath(PathUtils.smoothPath(points), Color.GREEN, 2, false);


        // createCubicPoints is called twice, giving two fresh lists; as for the first set, the
        // polyline is blue and the smoothed path green.
        pathCanvas.drawStrokedPath(PathUtils.polyPath(createCubicPoints()), Color.BLUE, 2, false);
        pathCanvas.drawStrokedPath(PathUtils.smoothPath(createCubicPoints()), Color.GREEN, 2, false);

        imageView.setImageBitmap(pathCanvas.getBitmap());
    }
}
