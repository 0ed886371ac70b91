/*
 * Shows a server page in a WebView behind a spinner dialog that closes once the page reports full
 * progress. onCreate builds the views and starts the load, then opens the dialog. The back image
 * and the second text view both just finish the activity.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.constants.MyConstants;
import com.my.util.ExitApplication;
import com.my.xinxidaixi.R;

public class XiDiIntroduction extends Activity implements View.OnClickListener{

	private TextView introduce2;
	private ImageView introduceback;
	private ProgressDialog myDialog;
	private WebView introduceWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduce);
		initviews();
		circle();
	}

	// 添加webView
	private void initviews() {
		ExitApplication.getInstance().AddActivity(this);
		// 实例化各个控件
		introduceback = (ImageView) findViewById(R.id.introduceback);
		introduceback.setOnClickListener(this);

		introduce2 = (TextView) findViewById(R.id.introduce2);
		introduce2.setOnClickListener(this);
		
		introduceWebView=(WebView)findViewById(R.id.introduceWebView);
		// JavaScript is enabled because the loaded page may rely on scripts.
		introduceWebView.getSettings().setJavaScriptEnabled(true);
		introduceWebView.setWebChromeClient(new WebChromeClient());
		introduceWebView.loadUrl(MyConstants.Base_URL+"shop/clearnchangshi.html");
		// This client replaces the one set above. Its only job is to dismiss myDialog when
		// progress reaches 100, which relies on circle() having created the dialog before that
		// callback runs.
		introduceWebView.setWebChromeClient(new WebChromeClient(){
			
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					myDialog.dismiss();
				}
			}
		});
	}


	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.introduceback:
			finish();
			break;
		case R.id.introduce2:
			finish();
			break;
		default:
			break;
		}
	}
	// 加载进度条
	public void circle() {
		myDialog = new ProgressDialog(this);
		myDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		myDialog.setTitle("友情提示");
		myDialog.setMessage("加载中，请稍后...");
		myDialog.setIcon(R.drawable.ic_launcher);
		myDialog.setIndeterminate(false);
		// Cancelable, so the back key can close the spinner if the page never completes.
		myDialog.setCancelable(true);
		myDialog.show();
	}
}
