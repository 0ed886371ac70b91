// Stand-in for Baidu Frontia's FrontiaAuthorization: only the media types that Share names.
package com.baidu.frontia.api;

public class FrontiaAuthorization {
	public enum MediaType {
		WEIXIN_FRIEND, WEIXIN, WEIXIN_TIMELINE, QQFRIEND, QQWEIBO, QZONE
	}
}
