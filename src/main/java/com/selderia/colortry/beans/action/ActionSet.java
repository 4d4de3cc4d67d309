/*
 * Action of the Set type holding child actions, filled by the deserializer from an items array.
 */
package com.selderia.colortry.beans.action;

import java.util.ArrayList;
import java.util.List;

public class ActionSet extends Action {
	public List<Action> items;

	public ActionSet() {
		super(Action.Set);
	}

	public ActionSet(List<Action> items) {
		super(Action.Set);
		this.items = items;
	}

	/**
	 * Creates the list on first add, so items stays null until then.
	 */
	public void add(Action action) {
		if (items == null) {
			items = new ArrayList<Action>();
		}
		items.add(action);
	}
}
