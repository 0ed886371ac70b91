// Stand-in for Baidu Frontia's share content: the text that the share sheet carries.
package com.baidu.frontia.api;

import android.graphics.Bitmap;

public class FrontiaSocialShareContent {
	String title;
	String content;
	String linkUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	// Android's text share sheet carries no picture.
	public void setImageData(Bitmap bitmap) {
	}
}
