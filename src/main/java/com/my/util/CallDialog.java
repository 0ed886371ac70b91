/*
 * A MyDialog subtype with the same layout and behaviour, adding nothing of its own.
 */
package com.my.util;

import android.content.Context;

public class CallDialog extends MyDialog {
	public CallDialog(Context context, int theme) {
		super(context, theme);
	}
}
