/*
 * One quadratic Bezier segment stored as start, control and end points. The three-point and copy
 * constructors build each point with new DoublePointEntity, so the segment keeps its own
 * instances. The setters, by contrast, store the passed reference as is.
 */
package com.selderia.colortry.beans.faceView;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;

/**
 * 贝塞尔曲线连接点
 */
public class CurveSegmentEntity {
    private DoublePointEntity controllPoint; //控制点
    private DoublePointEntity endPoint; // 终点
    private DoublePointEntity startPoint; //起点

    public DoublePointEntity getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(DoublePointEntity startPoint) {
        this.startPoint = startPoint;
    }

    public DoublePointEntity getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(DoublePointEntity endPoint) {
        this.endPoint = endPoint;
    }

    public DoublePointEntity getControllPoint() {
        return controllPoint;
    }

    public void setControllPoint(DoublePointEntity controllPoint) {
        this.controllPoint = controllPoint;
    }

    /**
     * Leaves all three points null, so the getters return null until each setter runs.
     */
    public CurveSegmentEntity() {
        super();
    }

    public CurveSegmentEntity(DoublePointEntity startPoint, DoublePointEntity endPoint, DoublePointEntity controllPoint) {
        this.startPoint = new DoublePointEntity(startPoint);
        this.endPoint = new DoublePointEntity(endPoint);
        this.controllPoint = new DoublePointEntity(controllPoint);
    }

    /**
     * Passing null throws NullPointerException when entity.startPoint is read.
     */
    public CurveSegmentEntity(CurveSegmentEntity entity) {
        this.startPoint = new DoublePointEntity(entity.startPoint);
        this.endPoint = new DoublePointEntity(entity.endPoint);
        this.controllPoint = new DoublePointEntity(entity.controllPoint);
    }
}
