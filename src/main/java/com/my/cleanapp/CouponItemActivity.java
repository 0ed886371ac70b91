/*
 * Shows a full-screen WebView, with JavaScript enabled, for the URL in the launching intent's
 * "url" extra. It registers with ExitApplication so that app exit closes it.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.my.util.ExitApplication;

// 广告页：显示XiyiActivity传来的url
public class CouponItemActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().AddActivity(this);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
		setContentView(webView);
	}
}
