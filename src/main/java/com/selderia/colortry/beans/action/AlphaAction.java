/*
 * Action of the Alpha type that carries a start and an end alpha value.
 */
package com.selderia.colortry.beans.action;

public class AlphaAction extends Action {
	public float fromAlpha, toAlpha;

	public AlphaAction() {
		super(Action.Alpha);
	}
	
	public AlphaAction(float fromAlpha, float toAlpha) {
		super(Action.Alpha);
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}
}
