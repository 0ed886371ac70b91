/*
 * Immutable ad record of id, title and image URL built from the server's JSON; it is Serializable
 * so CacheSave can store lists of it.
 */
package com.my.model;

import java.io.Serializable;

public class Ads implements Serializable {
	private int pk_ads_id;
	private String a_title;
	private String a_image_url;

	public Ads(int pk_ads_id, String a_title, String a_image_url) {
		this.pk_ads_id = pk_ads_id;
		this.a_title = a_title;
		this.a_image_url = a_image_url;
	}

	public int getPk_ads_id() {
		return pk_ads_id;
	}

	public String getA_title() {
		return a_title;
	}

	public String getA_image_url() {
		return a_image_url;
	}
}
