/*
 * Supplies the carousel's ad list in one of two ways. It either reads the serialized cache through
 * CacheSave, or fetches a JSON array from MyConstants.All_Ads_URL and maps each element's
 * pk_ads_id, a_title and a_image_url into an Ads.
 */
package com.dlnu.app.util;

import com.my.constants.MyConstants;
import com.my.model.Ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class LoadDataUtil {
	// true：从服务器下载；false：取缓存。失败时返回null
	public static List<Ads> getAllAdsList(boolean fromServer) {
		if (!fromServer) {
			return CacheSave.getPicAds();
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(MyConstants.All_Ads_URL).openConnection();
			// With both timeouts at 5 seconds, an unreachable server ends in the catch block and
			// returns null rather than blocking the calling thread indefinitely.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			// The \A delimiter makes next() return the whole body as one token; an empty body
			// makes next() throw, which also ends in null.
			Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
			JSONArray array = new JSONArray(scanner.next());
			scanner.close();
			List<Ads> list = new ArrayList<Ads>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject ad = array.getJSONObject(i);
				// A missing key or wrong type throws JSONException, so one bad element makes the
				// whole call return null, not a partial list.
				list.add(new Ads(ad.getInt("pk_ads_id"), ad.getString("a_title"), ad.getString("a_image_url")));
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
