/*
 * Gson deserializer that rebuilds Action subclasses from JSON, choosing the class by the integer
 * type key and reading per-type fields, then shared delay, duration and repeat. Set actions
 * recurse through loadAction for each child and skip children that come back null.
 */
package com.selderia.colortry.beans.action;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selderia.utils.common.StringUtils;

import java.lang.reflect.Type;

public class MActionDeserializer implements JsonDeserializer<Action> {

	@Override
	public Action deserialize(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		
		// Ignores type and context and delegates to loadAction.
		return loadAction(json);
	}
	
	public static Action loadAction(JsonElement jelement){
		Action action = null;
		// A missing or JSON null element yields null instead of an exception.
		if(jelement == null || jelement.isJsonNull()){
			return action;
		}
		
		JsonObject jo = jelement.getAsJsonObject();
		
		// A missing type key makes get return null and this line throw NullPointerException; a
		// non-object element has already failed on getAsJsonObject.
		int type = jo.get("type").getAsInt();
		switch(type){
		case Action.Base:
			action = new Action();
			break;
		case Action.Set:{
			ActionSet actionSet = new ActionSet();
			JsonElement itemsElement = jo.get("items");
			// An absent or null items array gives an empty set whose items list stays null.
			JsonArray items = (itemsElement == null || itemsElement.isJsonNull()) ? null : itemsElement.getAsJsonArray();
			if (items != null) {
				Action item;
				for (JsonElement i : items) {
					item = loadAction(i);
					if(item != null){
					  actionSet.add(item);
					}
				}
			}
			action = actionSet;			
		}
			break;
		case Action.Move:{
			int fromX = jo.get("fromX").getAsInt();
			int fromY = jo.get("fromY").getAsInt();
			int toX = jo.get("toX").getAsInt();
			int toY = jo.get("toY").getAsInt();
			
			MoveAction moveAction = new MoveAction(fromX, fromY, toX, toY);
			action = moveAction;
		}
			break;
		case Action.Scale:{
			float fromX = jo.get("fromX").getAsFloat();
			float fromY = jo.get("fromY").getAsFloat();
			float toX = jo.get("toX").getAsFloat();
			float toY = jo.get("toY").getAsFloat();
			int centerX = jo.get("centerX").getAsInt();
			int centerY = jo.get("centerY").getAsInt();
			
			ScaleAction scaleAction = new ScaleAction(fromX, fromY, toX, toY, centerX, centerY);
			action = scaleAction;
		}
			break;
		case Action.Alpha:{
			float fromAlpha = jo.get("fromAlpha").getAsFloat();
			float toAlpha = jo.get("toAlpha").getAsFloat();
			
			AlphaAction alphaAction = new AlphaAction(fromAlpha, toAlpha);
			action = alphaAction;
		}
		  break;
		case Action.Rotate:{
			float fromDegree = jo.get("fromDegree").getAsFloat();
			float toDegree = jo.get("toDegree").getAsFloat();
			int centerX = jo.get("centerX").getAsInt();
			int centerY = jo.get("centerY").getAsInt();
			
			RotateAction rotateAction = new RotateAction(fromDegree, toDegree, centerX, centerY);
			action = rotateAction;
		}
		  break;
		case Action.Path:
		case Action.Pat:{
			String path = jo.get("path").getAsString();
			// When StringUtils.isEmpty reports the path empty, action stays null, so null is
			// returned and no timing keys are read.
			if(!StringUtils.isEmpty(path)){
				PathAction pathAction;
				if(type == Action.Path){
					pathAction = new PathAction();
				}else{
					pathAction = new PatAction();
				}
				pathAction.setPath(path);
				action = pathAction;
			}
		}
	       break;
	    default:
	      // Type codes outside 0 to 7 abort parsing of the whole tree, including any parent set.
	      throw new RuntimeException("unknown action type");
		}
		
		// Every created action needs delay, duration and repeat keys. Example: type 4 with
		// fromAlpha 0, toAlpha 1, delay 0, duration 300, repeat 1 gives an AlphaAction going from
		// 0 to 1 with duration 300.
		if(action != null){
			action.delay = jo.get("delay").getAsLong();
			action.duration = jo.get("duration").getAsLong();
			action.repeat = jo.get("repeat").getAsInt();
		}
		
		return action;
	}
}
