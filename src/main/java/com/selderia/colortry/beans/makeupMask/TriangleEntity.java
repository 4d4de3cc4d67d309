/*
 * Models a triangle as three DoublePointEntity vertices and derives a centroid, an Android Path
 * outline and a shifted copy from them. Every constructor gives the triangle new DoublePointEntity
 * objects of its own. The setters instead store the passed reference as is, so a point given to
 * setA, setB or setC stays shared with the caller, and later changes to it move this triangle too.
 */
package com.selderia.colortry.beans.makeupMask;

import android.graphics.Path;

import java.io.Serializable;

public class TriangleEntity implements Serializable {
    private DoublePointEntity vertexA;
    private DoublePointEntity vertexB;
    private DoublePointEntity vertexC;

    public DoublePointEntity getA() {
        return vertexA;
    }

    public void setA(DoublePointEntity vertexA) {
        this.vertexA = vertexA;
    }

    public DoublePointEntity getB() {
        return vertexB;
    }

    public void setB(DoublePointEntity vertexB) {
        this.vertexB = vertexB;
    }

    public DoublePointEntity getC() {
        return vertexC;
    }

    public void setC(DoublePointEntity vertexC) {
        this.vertexC = vertexC;
    }

    public TriangleEntity(DoublePointEntity vertexA, DoublePointEntity vertexB, DoublePointEntity vertexC) {
        this.vertexA = new DoublePointEntity(vertexA);
        this.vertexB = new DoublePointEntity(vertexB);
        this.vertexC = new DoublePointEntity(vertexC);
    }

    public TriangleEntity(double x1, double y1, double x2, double y2, double x3, double y3) {
        this.vertexA = new DoublePointEntity(x1, y1);
        this.vertexB = new DoublePointEntity(x2, y2);
        this.vertexC = new DoublePointEntity(x3, y3);
    }

    public TriangleEntity(TriangleEntity other) {
        this.vertexA = new DoublePointEntity(other.vertexA);
        this.vertexB = new DoublePointEntity(other.vertexB);
        this.vertexC = new DoublePointEntity(other.vertexC);
    }

    /**
     * Centroid as the mean of the three vertices: (0,0), (3,0) and (0,3) give (1,1). A vertex set
     * to null makes this throw NullPointerException.
     */
    public DoublePointEntity center(){
        double x = (this.vertexA.getX() + this.vertexB.getX() + this.vertexC.getX()) / 3;
        double y = (this.vertexA.getY() + this.vertexB.getY() + this.vertexC.getY()) / 3;
        return new DoublePointEntity(x, y);
    }

    /**
     * Coordinates are narrowed to float because Path takes floats. close() adds the edge from C
     * back to A.
     */
    public Path toPath() {
        Path path = new Path();
        path.moveTo((float) this.vertexA.getX(), (float) this.vertexA.getY());
        path.lineTo((float) this.vertexB.getX(), (float) this.vertexB.getY());
        path.lineTo((float) this.vertexC.getX(), (float) this.vertexC.getY());
        path.close();
        return path;
    }

    /**
     * Returns a shifted copy and leaves this triangle unchanged. Each vertex has point subtracted,
     * so point (1,2) moves vertex (5,5) to (4,3). The copy is built first, so the setX and setY
     * calls act only on the copy's own new vertex objects.
     */
    public TriangleEntity move(DoublePointEntity point){
        TriangleEntity boxEntity = new TriangleEntity(this);
        boxEntity.vertexA.setX(this.vertexA.getX() - point.getX());
        boxEntity.vertexA.setY(this.vertexA.getY() - point.getY());
        boxEntity.vertexB.setX(this.vertexB.getX() - point.getX());
        boxEntity.vertexB.setY(this.vertexB.getY() - point.getY());
        boxEntity.vertexC.setX(this.vertexC.getX() - point.getX());
        boxEntity.vertexC.setY(this.vertexC.getY() - point.getY());
        return boxEntity;
    }
}
