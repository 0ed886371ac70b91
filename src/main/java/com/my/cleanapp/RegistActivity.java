/*
 * Collects a phone number. When it is non-blank, it is stored under "phoneNumber" in the private
 * "userPhoneNumber" preferences and the screen finishes. Blank input only shows a toast and keeps
 * the screen open.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.my.util.ExitApplication;
import com.my.xinxidaixi.R;

// 登录：保存手机号，XiyiActivity据此判断是否登录
public class RegistActivity extends Activity implements View.OnClickListener {
	private EditText phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		ExitApplication.getInstance().AddActivity(this);
		phone = (EditText) findViewById(R.id.phone);
		findViewById(R.id.login).setOnClickListener(this);
	}

	public void onClick(View v) {
		String phoneNumber = phone.getText().toString().trim();
		if (phoneNumber.length() == 0) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// commit() writes synchronously, so the number is saved before finish() hands control back
		// to the screen underneath.
		getSharedPreferences("userPhoneNumber", Activity.MODE_PRIVATE).edit()
				.putString("phoneNumber", phoneNumber).commit();
		finish();
	}
}
