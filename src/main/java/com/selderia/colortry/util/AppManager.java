/*
 * Process-wide registry of activities: each one passed to addActivity is kept so that exitApp can
 * finish them all and then end the process.
 */
package com.selderia.colortry.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

	private static AppManager instance;

	public List<Activity> activityList = new ArrayList<Activity>();

	/**
	 * Created on the first call and shared by every later caller.
	 */
	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}

		return instance;
	}

	public void addActivity(Activity activity) {

		activityList.add(activity);
	}

	public void exitApp() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		System.exit(0);
	}
}
