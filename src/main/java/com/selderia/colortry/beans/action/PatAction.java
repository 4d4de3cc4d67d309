/*
 * PathAction variant tagged with the Pat type code instead of Path.
 */
package com.selderia.colortry.beans.action;

public class PatAction extends PathAction{
    
    public PatAction() {
        super(Action.Pat);
    }
    
    public PatAction(String path){
    	super(Action.Pat);
        this.path = path;
    }

}
