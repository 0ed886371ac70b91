/*
 * Persists carousel state in app-private storage. The last picture load time is copied from
 * Global.flushTime into the "cache" preferences. The ad list is written to and read back from the
 * private file "picAds" with Java serialization, which Ads allows by implementing Serializable.
 * Every call goes through ExitApplication.getInstance(), so it needs the Application's onCreate to
 * have run.
 */
package com.dlnu.app.util;

import android.content.Context;

import com.dlnu.app.global.Global;
import com.my.model.Ads;
import com.my.util.ExitApplication;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CacheSave {
	// 广告轮播图片加载的时间
	public static void saveTime() {
		ExitApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
				.putLong("picTime", Global.flushTime.getPicTime()).commit();
	}

	// 最新的轮播图
	public static void savePicAds(List<Ads> list) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(
					ExitApplication.getInstance().openFileOutput("picAds", Context.MODE_PRIVATE));
			out.writeObject(list);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public static List<Ads> getPicAds() {
		try {
			ObjectInputStream in = new ObjectInputStream(ExitApplication.getInstance().openFileInput("picAds"));
			List<Ads> list = (List<Ads>) in.readObject();
			in.close();
			return list;
		} catch (Exception e) {
			// Any failure, including no file yet on first run, yields null, and
			// LoadDataUtil.getAllAdsList(false) passes that null on.
			return null;
		}
	}
}
