/*
 * Confirmation dialog inflated from my_dialog. Its negative button always dismisses it, while
 * callers set the message and the positive button's action, then call open().
 */
package com.my.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.my.xinxidaixi.R;

public class MyDialog extends Dialog {
	private TextView message;

	public MyDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.my_dialog);
		message = (TextView) findViewById(R.id.message);
		findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	/**
	 * The new listener replaces any earlier one and does not dismiss the dialog itself; dismissing
	 * is left to the listener.
	 */
	public void setPositiveButtonListener(View.OnClickListener listener) {
		findViewById(R.id.positiveButton).setOnClickListener(listener);
	}

	public void open() {
		show();
	}
}
