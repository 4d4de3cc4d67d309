/*
 * Action of the Rotate type with start and end degrees and an integer center point.
 */
package com.selderia.colortry.beans.action;

public class RotateAction extends Action {
	public float fromDegree, toDegree;
	public int centerX, centerY;

	public RotateAction() {
		super(Action.Rotate);
	}
	
	public RotateAction(float fromDegree, float toDegree, int centerX, int centerY) {
		super(Action.Rotate);
		this.centerX = centerX;
		this.centerY = centerY;
		this.fromDegree = fromDegree;
		this.toDegree = toDegree;
	}

}
