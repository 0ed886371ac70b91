/*
 * Application subclass that exposes itself through a static instance set in onCreate. It keeps
 * every activity passed to AddActivity, so exit() can finish them all at once and then empty the
 * list.
 */
package com.my.util;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ExitApplication extends Application {
	private static ExitApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static ExitApplication getInstance() {
		return instance;
	}

	public void AddActivity(Activity activity) {
		activityList.add(activity);
	}

	// 关闭所有加入的Activity
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
