/*
 * Robolectric test of the XiDiIntroduction screen. It must load the tips page into
 * introduceWebView and show a dialog while loading, then close that dialog once the
 * WebChromeClient reports progress 100, and finish when introduceback is clicked.
 */
package com.my.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.my.xinxidaixi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class XiDiIntroductionTest {
	@Test
	public void loadsTipsPageAndClosesDialogAtFullProgress() {
		XiDiIntroduction activity = Robolectric.setupActivity(XiDiIntroduction.class);
		WebView web = activity.findViewById(R.id.introduceWebView);
		assertEquals("http://laundry.example/CleanServer/shop/clearnchangshi.html", shadowOf(web).getLastLoadedUrl());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Robolectric's WebView does not render pages, so the test drives progress by calling the
		// activity's registered chrome client directly.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(dialog.isShowing());
		activity.findViewById(R.id.introduceback).performClick();
		assertTrue(activity.isFinishing());
	}
}
