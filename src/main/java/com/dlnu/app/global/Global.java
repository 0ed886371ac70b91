/*
 * Holds one process-wide FlushTime object that records when the carousel pictures were last
 * loaded, for CacheSave to persist.
 */
package com.dlnu.app.global;

public class Global {
	public static FlushTime flushTime = new FlushTime();

	public static class FlushTime {
		private long picTime;//广告轮播图片上次加载的时间

		public long getPicTime() {
			return picTime;
		}

		public void setPicTime(long picTime) {
			this.picTime = picTime;
		}
	}
}
