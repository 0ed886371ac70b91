// Stand-in for Baidu Frontia's social share, which no registry serves: it hands the share to
// Android's own share sheet (ACTION_SEND through a chooser).
package com.baidu.frontia.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class FrontiaSocialShare {
	public enum FrontiaTheme {
		DARK
	}

	private Context context;

	// The share sheet needs no client ids.
	public void setClientId(String mediaType, String clientId) {
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void show(View view, FrontiaSocialShareContent content, FrontiaTheme theme,
			FrontiaSocialShareListener listener) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, content.title);
		send.putExtra(Intent.EXTRA_TEXT, content.title + "\n" + content.content + "\n" + content.linkUrl);
		try {
			context.startActivity(Intent.createChooser(send, content.title));
			listener.onSuccess();
		} catch (RuntimeException e) {
			listener.onFailure(-1, e.getMessage());
		}
	}
}
