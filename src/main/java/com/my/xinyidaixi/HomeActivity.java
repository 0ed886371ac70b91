/*
 * A click on choosetimes, the only view given this listener, opens a SelectPicPopupWindow at the
 * bottom centre of the window. The screen registers with ExitApplication so that app exit closes
 * it.
 */
package com.my.xinyidaixi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.my.cleanapp.SelectPicPopupWindow;
import com.my.util.ExitApplication;
import com.my.xinxidaixi.R;

// 选衣页：选择取衣时间
public class HomeActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		ExitApplication.getInstance().AddActivity(this);
		findViewById(R.id.choosetimes).setOnClickListener(this);
	}

	public void onClick(View v) {
		new SelectPicPopupWindow(this).showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
