/*
 * Action carrying a path string, tagged Path here or Pat through PatAction.
 */
package com.selderia.colortry.beans.action;

public class PathAction extends Action {
	public boolean closed;
	public String path;
	
	public PathAction() {
		super(Action.Path);
	}
	
	public PathAction(String path){
		super(Action.Path);
        this.path = path;
    }
	
	/**
	 * Used by PatAction to reuse the path fields under another type code.
	 */
	protected PathAction(int type){
		super(type);
	}
	
	public void setPath(String path){
        this.path = path;
    }
}
