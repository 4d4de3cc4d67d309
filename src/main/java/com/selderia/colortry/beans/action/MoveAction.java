/*
 * Action of the Move type carrying integer start and end coordinates.
 */
package com.selderia.colortry.beans.action;

public class MoveAction extends Action {
	public int fromX, fromY, toX, toY;

	public MoveAction() {
		super(Action.Move);
	}
	
	public MoveAction(int fromX, int fromY, int toX, int toY) {
		super(Action.Move);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

}
