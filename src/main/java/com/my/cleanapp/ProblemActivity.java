/*
 * Shows the problem layout and registers the screen with ExitApplication so that the app-wide exit
 * finishes it too.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.os.Bundle;

import com.my.util.ExitApplication;
import com.my.xinxidaixi.R;

public class ProblemActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.problem);
		ExitApplication.getInstance().AddActivity(this);
	}
}
