/*
 * Rewrites server image paths into URLs that use forward slashes only.
 */
package com.dlnu.app.util;

public class Change_imageUrl {
	// 服务器以Windows路径保存图片，把反斜杠换成斜杠才能加载
	public static String changePath(String path) {
		return path.replace('\\', '/');
	}
}
