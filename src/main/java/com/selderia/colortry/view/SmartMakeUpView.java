/*
 * Draws guide sprites from a list of animation entries: dashed circles, a stretched focus bitmap,
 * dashed lines with optional ticks, and dashed smoothed paths. Its dots always carry a gray
 * focusedText label. Without showPoint, that label becomes a bitmap tag with a small icon and a
 * box stretched behind the text. setAnimations stores the list and a coordinate scale. onDraw
 * decodes the four label bitmaps, then walks the list in order with one shared Paint. A null or
 * empty list draws nothing, and the first entry that fails a format check ends the pass.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.StepAnimationEntry;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.StringUtils;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.drawing.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartMakeUpView extends View {
    /**
     * Kept for DensityUtil2.dip2px, which turns the 1dp and 6dp spacings of the tag layout into
     * pixels.
     */
    private Context context;
    /**
     * Multiplies sprite coordinates, sizes and radii. The label bitmaps, the text size and the dp
     * spacings stay unscaled.
     */
    private float scale;
    private List<StepAnimationEntry> animations;

    /**
     * 设置属性
     */

    public void setAnimations(List<StepAnimationEntry> animations, float scale) {
        this.animations = animations;
        this.scale = scale;
    }

    public SmartMakeUpView(Context context) {
        super(context);
        // Both constructors keep the context for the dp conversions done in onDraw.
        this.context = context;
    }

    public SmartMakeUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        Paint p = new Paint();

        p.setAntiAlias(true);
        p.setDither(true);

        // The null check lets the view draw before setAnimations has been called.
        if (animations == null || animations.size() == 0) return;

        int size = animations.size();
        if (size == 0) return;

        // All four tag bitmaps are decoded on every draw pass, whether or not any entry uses them.
        // iconRight goes with left-placed tags and iconLeft with right-placed ones.
        Bitmap iconLabel = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_label);
        Bitmap iconLeft = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_left);

        Bitmap iconRight = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_right);

        //长方形图片
        Bitmap iconRectangle = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rectangle);


        for (int i = 0; i < size; i++) {

            // The stroke width is set per entry before the branch is chosen: type 7, type 8, line,
            // path, and otherwise dot, in that order.
            StepAnimationEntry animation = animations.get(i);

            //设置描边宽度
            p.setStrokeWidth((float) animation.sprite.stroke);

            //人脸识别圆点
            if (animation.sprite.type == 7) {

                // Type 7: an outlined dashed circle around the point, with a radius of size times
                // scale.
                p.setStyle(Paint.Style.STROKE);
                p.setColor(Color.parseColor(toColorString(animation.sprite.color)));

                if (animation.sprite.point == null) return;
                // The last character is cut before splitting, so "50,40;" becomes "50,40" and, at
                // scale 3, the point (150,120).
                String data = animation.sprite.point.substring(0, animation.sprite.point.length() - 1);
                String[] pointStr = data.split(",");
                if (pointStr.length != 2) return;
                float startX = Float.parseFloat(pointStr[0]) * scale;
                float startY = Float.parseFloat(pointStr[1]) * scale;

                // dotted holds "a,b", where a is the dash length and b the gap. "6,3" yields 6px
                // dashes with 3px gaps, not scaled.
                String[] split = animation.sprite.dotted.split(",");
                if (split.length != 2) return;
                float phase = Float.parseFloat(split[0]);
                float interval = Float.parseFloat(split[1]);
                //虚线
                p.setPathEffect(new DashPathEffect(new float[]{phase, interval, phase, interval}, 0));
                canvas.drawCircle(startX, startY, animation.sprite.size * scale, p);

                //人脸对焦框
            } else if (animation.sprite.type == 8) {
                // Type 8 fits the focus bitmap to a square centred on the point, with a half-side
                // of size times scale, and keeps the previous style and color on the paint.
                if (animation.sprite.point == null) return;
                String data = animation.sprite.point.substring(0, animation.sprite.point.length() - 1);
                String[] pointStr = data.split(",");
                if (pointStr.length != 2) return;
                float startX = Float.parseFloat(pointStr[0]) * scale;
                float startY = Float.parseFloat(pointStr[1]) * scale;
                Bitmap img_focus = BitmapFactory.decodeResource(getResources(), R.mipmap.img_focus_camera);
                canvas.drawBitmap(img_focus, new Rect(0, 0, img_focus.getWidth(), img_focus.getHeight()),
                        new Rect((int) (startX - animation.sprite.size * scale), (int) (startY - animation.sprite.size * scale),
                                (int) (startX + animation.sprite.size * scale), (int) (startY + animation.sprite.size * scale)), p);

                //画线
            } else if (animation.sprite.line != null) {
                // Line entries read a start and an end "x,y" from line.line, split on ";". The
                // control point equals the start, so the quadratic is drawn straight.
                p.setStyle(Paint.Style.STROKE);
                p.setColor(Color.parseColor(toColorString(animation.sprite.color)));
                String[] linePoints = animation.sprite.line.line.split(";");
                String[] startPointStr = linePoints[0].split(",");
                if (startPointStr.length != 2) return;
                float startX = Float.parseFloat(startPointStr[0]) * scale;
                float startY = Float.parseFloat(startPointStr[1]) * scale;

                String[] endPointStr = linePoints[1].split(",");
                if (endPointStr.length != 2) return;
                float endX = Float.parseFloat(endPointStr[0]) * scale;
                float endY = Float.parseFloat(endPointStr[1]) * scale;

                String[] split = animation.sprite.dotted.split(",");
                if (split.length != 2) return;
                float phase = Float.parseFloat(split[0]);
                float interval = Float.parseFloat(split[1]);
                //虚线
                p.setPathEffect(new DashPathEffect(new float[]{phase, interval, phase, interval}, 0));

                Path path = new Path();
                path.moveTo(startX, startY);
                path.quadTo(startX, startY, endX, endY);
                canvas.drawPath(path, p);

                //长度标尺
                if (animation.sprite.hasScale) {
                    // Ticks are 100 pixels tall, centred on each "x,y" in line.points, and their
                    // length does not follow scale.
                    p.setColor(Color.parseColor(toColorString(animation.sprite.color)));
                    String[] points = animation.sprite.line.points.split(";");
                    for (String point : points) {
                        String[] pointStr = point.split(",");
                        if (pointStr.length != 2) return;
                        float x = Float.parseFloat(pointStr[0]) * scale;
                        float y = Float.parseFloat(pointStr[1]) * scale;
                        canvas.drawLine(x, y - 50, x, y + 50, p);
                    }
                }
            } else if (animation.sprite.path != null) {
                // Path entries need at least two parsed points. closed selects midpointQuadPath,
                // otherwise quadraticPath is used without closing.
                p.setStyle(Paint.Style.STROKE);
                p.setColor(Color.parseColor(toColorString(animation.sprite.color)));
                List<PointF> points = transformPoints(animation.sprite.path, 0, 0, scale);
                if (CollectionUtils.size(points) <= 1) return;
                Path path = animation.sprite.closed ? PathUtils.midpointQuadPath(points) : PathUtils.quadraticPath(points, false);
                String[] split = animation.sprite.dotted.split(",");
                if (split.length != 2) return;
                float phase = Float.parseFloat(split[0]);
                float interval = Float.parseFloat(split[1]);
                //虚线
                p.setPathEffect(new DashPathEffect(new float[]{phase, interval, phase, interval}, 0));

                canvas.drawPath(path, p);

                //画点
            } else {
                // Dots ignore the sprite color and always draw gray #666666 at text size 33 from
                // focusedText. showText is not consulted, so a label is drawn for every dot.
                p.setStyle(Paint.Style.FILL);
                p.setPathEffect(null);
                p.setColor(Color.parseColor("#666666"));

                if (animation.sprite.point == null) return;
                String data = animation.sprite.point.substring(0, animation.sprite.point.length() - 1);
                String[] pointStr = data.split(",");
                if (pointStr.length != 2) return;
                float x = Float.parseFloat(pointStr[0]) * scale;
                float y = Float.parseFloat(pointStr[1]) * scale;

                // The baseline centres the text on y. With top -36 and bottom 9, textHeight is 45
                // and the baseline is y + 13.5.
                p.setTextSize(33);
                Paint.FontMetrics fm = p.getFontMetrics();
                //文字高度
                float textHeight = fm.bottom - fm.top;
                //baseLine基线
                float baseline = (textHeight / 2) - fm.bottom + y;
                //文字宽
                float textWidth = p.measureText(animation.sprite.focusedText);

                // Without showPoint, the point gets a tag: iconLabel centred on it, then a small
                // icon and a box stretched to the text width. These go on the left when direction
                // is 3 and on the right otherwise.
                if (!animation.sprite.showPoint) {
                    //人脸五官圆点
                    Rect mSrcButton = new Rect(0, 0, iconLabel.getWidth(), iconLabel.getHeight());
                    Rect mDestRect = new Rect((int) (x - textWidth / 2), (int) (y - textHeight / 2), 0, 0);

                    int padding = DensityUtil2.dip2px(context, 1);

                    // The source rectangle spans textWidth by textHeight pixels of the box bitmap,
                    // and the destination rectangles below stretch it.
                    Rect srcRectangle = new Rect();
                    srcRectangle.left = 0;
                    srcRectangle.top = 0;
                    srcRectangle.right = Math.round(textWidth);
                    srcRectangle.bottom = Math.round(textHeight);

                    RectF mDestRecFRectangle = new RectF();
                    // Left box: its right edge sits 6dp left of the icon that touches the tag, it
                    // is one rounded text width wide, and it is inset 1dp from the tag's top and
                    // bottom. For x 300, a 60-pixel tag, a 20-pixel icon, 80-pixel text and 6dp =
                    // 18px, it spans 152 to 232.
                    mDestRecFRectangle.left = x - iconLabel.getWidth() / 2 - iconRight.getWidth() - Math.round(textWidth) - DensityUtil2.dip2px(context, 6);
                    mDestRecFRectangle.top = y - iconLabel.getHeight() / 2 + padding;
                    mDestRecFRectangle.right = x - iconLabel.getWidth() / 2 - iconRight.getWidth() - DensityUtil2.dip2px(context, 6);
                    mDestRecFRectangle.bottom = iconLabel.getHeight() / 2 + y - padding;

                    RectF mDestRectF = new RectF();
                    // The right box mirrors this, starting at x plus half the tag, the icon width
                    // and 6dp. With the same numbers it spans 368 to 448.
                    mDestRectF.left = iconLabel.getWidth() / 2 + x + iconLeft.getWidth() + DensityUtil2.dip2px(context, 6);
                    mDestRectF.top = y - iconLabel.getHeight() / 2 + padding;
                    mDestRectF.right = iconLabel.getWidth() / 2 + x + iconLeft.getWidth() + Math.round(textWidth) + DensityUtil2.dip2px(context, 6);
                    mDestRectF.bottom = iconLabel.getHeight() / 2 + y - padding;
                    // Left layout order is tag, icon 6dp clear of the tag, box, then text, so the
                    // text sits on top of the box. The box is drawn with a null paint and takes no
                    // color or alpha from p.
                    if (animation.sprite.direction == 3) {
                        canvas.drawBitmap(iconLabel, x - iconLabel.getWidth() / 2, y - iconLabel.getHeight() / 2, p);
                        canvas.drawBitmap(iconRight, x - iconLabel.getWidth() / 2 - iconRight.getWidth() - DensityUtil2.dip2px(context, 6), y - iconLabel.getHeight() / 2 + padding, p);
                        canvas.drawBitmap(iconRectangle, srcRectangle, mDestRecFRectangle, null);
                        canvas.drawText(animation.sprite.focusedText, x - iconLabel.getWidth() / 2 - textWidth - iconRight.getWidth(), baseline, p);
                    } else {
                        // Right layout draws the same four parts past the tag.
                        // iconLabel.getWidth() / 2 is integer division, so a 61-pixel tag gives an
                        // offset of 30.
                        canvas.drawBitmap(iconLabel, x - iconLabel.getWidth() / 2, y - iconLabel.getHeight() / 2, p);
                        canvas.drawBitmap(iconLeft, iconLabel.getWidth() / 2 + x + DensityUtil2.dip2px(context, 6), y - iconLabel.getHeight() / 2 + padding, p);
                        canvas.drawBitmap(iconRectangle, srcRectangle, mDestRectF, null);
                        canvas.drawText(animation.sprite.focusedText, x - iconLabel.getWidth() / 2 + iconLabel.getWidth() + iconLeft.getWidth(), baseline, p);

                    }
                } else {
                    //人脸五官圆点
                    if (animation.sprite.direction == 1) { //画在上面圆点
                        // Leader lines are 100 pixels, with the text 120 pixels out: up for
                        // direction 1, down for 2, left for 3, and right for anything else.
                        canvas.drawText(animation.sprite.focusedText, x - textWidth / 2, y - 120, p);
                        canvas.drawLine(x, y, x, y - 100, p);
                    } else if (animation.sprite.direction == 2) { //画在下面圆点
                        canvas.drawText(animation.sprite.focusedText, x + textWidth / 2, y + 120, p);
                        canvas.drawLine(x, y, x, y + 100, p);
                    } else if (animation.sprite.direction == 3) { //画在左面圆点
                        canvas.drawText(animation.sprite.focusedText, x - textWidth - 120, baseline, p);
                        canvas.drawLine(x, y, x - 100, y, p);
                    } else { //默认画在右面圆点
                        canvas.drawText(animation.sprite.focusedText, x + 120, baseline, p);
                        canvas.drawLine(x, y, x + 100, y, p);
                    }
                    //圆外层
                    p.setAlpha(100);
                    // The halo at alpha 100 and twice the radius goes under the opaque dot. Alpha
                    // is reset to 255 before the inner circle is drawn.
                    canvas.drawCircle(x, y, animation.sprite.radius * scale * 2, p);
                    //圆
                    p.setAlpha(255);
                    canvas.drawCircle(x, y, animation.sprite.radius * scale, p);
                }
            }
        }
    }


    /**
     * 转换点（乘以比例尺，平移）
     */
    public List<PointF> transformPoints(String d, float biasX, float biasY, float scale) {
        // Each parsed point becomes ((x + biasX) * scale, (y + biasY) * scale). For example, (4,6)
        // with no bias at scale 2.5 gives (10,15). The result is null when parsing finds no
        // points.
        List<PointF> transPoints = null;
        List<PointF> points = PathUtils.parsePoints(d);
        if (!CollectionUtils.isEmpty(points)) {
            transPoints = new ArrayList<PointF>(points.size());
            for (PointF p : points) {
                float tX = (p.x - 0 + biasX) * scale;
                float tY = (p.y - 0 + biasY) * scale;
                transPoints.add(new PointF(tX, tY));
            }
        }
        return transPoints;
    }


    /**
     * Keeps only the RGB bits and prefixes opaque alpha. A color value of 255 becomes "#FF0000FF".
     */
    private String toColorString(int color) {
        return "#FF" + StringUtils.toUpperCaseAll(String.format("%06x", color & 0xFFFFFF));
    }
}
