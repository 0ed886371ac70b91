/*
 * Shows the about layout and registers the screen with ExitApplication so the app-wide exit also
 * finishes it.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.os.Bundle;

import com.my.util.ExitApplication;
import com.my.xinxidaixi.R;

public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		ExitApplication.getInstance().AddActivity(this);
	}
}
