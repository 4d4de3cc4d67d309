/*
 * Action of the Scale type with start and end X and Y factors and an integer center.
 */
package com.selderia.colortry.beans.action;

public class ScaleAction extends Action {
	public float fromY, fromX, toX, toY;
	public int centerX, centerY;

	public ScaleAction() {
		super(Action.Scale);
	}
	
	/**
	 * This constructor leaves centerX and centerY at 0.
	 */
	public ScaleAction(float fromX, float fromY, float toX, float toY) {
		super(Action.Scale);
		this.fromY = fromY;
		this.fromX = fromX;
		this.toX = toX;
		this.toY = toY;
	}
	
	public ScaleAction(float fromX, float fromY, float toX, float toY, int centerX, int centerY) {
		super(Action.Scale);
		this.fromY = fromY;
		this.fromX = fromX;
		this.toX = toX;
		this.toY = toY;
		this.centerX = centerX;
		this.centerY = centerY;
	}

}
