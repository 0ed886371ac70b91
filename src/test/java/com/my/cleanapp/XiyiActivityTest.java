/*
 * Robolectric tests of the main XiyiActivity screen and the screens it opens. Each test gets a
 * fresh server from CleanServer.start(), which points the JVM's http proxy at its own port so the
 * app's server URLs are answered locally. The server is stopped after each test. Data arrives from
 * background threads, so the tests that need it poll with waitFor.
 */
package com.my.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dlnu.app.util.Change_imageUrl;
import com.dlnu.app.util.LoadDataUtil;
import com.my.share.Share;
import com.my.xinxidaixi.R;
import com.my.xinyidaixi.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cleanserver.CleanServer;

@RunWith(RobolectricTestRunner.class)
public class XiyiActivityTest {
	private HttpServer server;
	/**
	 * Set by start() or directly by a test; clickAndGetStarted reads it, so it must be assigned
	 * before that helper runs.
	 */
	private XiyiActivity activity;

	@Before
	public void startServer() throws Exception {
		server = CleanServer.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private XiyiActivity start() {
		return activity = Robolectric.setupActivity(XiyiActivity.class);
	}

	// Runs the main looper until the loading threads have delivered what is asked.
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Gives up after 10 s of wall time. Each pass sleeps 50 ms for the loading threads, then
		// runs 250 ms of main-looper time so posted results and delayed carousel turns are
		// delivered.
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
	}

	/**
	 * Returns the next intent the activity started, or null when the click started none.
	 */
	private Intent clickAndGetStarted(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherStartsMainScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.my.xinxidaixi");
		// The package's launch intent must name XiyiActivity, so it is the launcher activity.
		assertEquals(XiyiActivity.class.getName(), launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(XiyiActivity.class, launch).setup().get();
		assertTrue(main.findViewById(R.id.img_news) instanceof ViewPager);
	}

	@Test
	public void carouselShowsServerAdsAndTurns() throws Exception {
		ActivityController<XiyiActivity> controller = Robolectric.buildActivity(XiyiActivity.class).setup();
		ViewPager pager = (activity = controller.get()).findViewById(R.id.img_news);
		TextView title = activity.findViewById(R.id.p_text);
		waitFor(() -> pager.getChildCount() > 0);
		// The server answers at most the last four ads, and four pages plus four indicator views
		// are expected.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, ((ViewGroup) activity.findViewById(R.id.viewGroup)).getChildCount());
		assertEquals("领取优惠券", title.getText().toString());
		// Four items in the cache show that the activity saved the fetched list through CacheSave.
		assertEquals(4, LoadDataUtil.getAllAdsList(false).size());
		ImageView page = (ImageView) pager.getChildAt(0);
		// Waits until the image loader has replaced the first page's drawable with the served 64
		// px wide picture.
		waitFor(() -> ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 64);
		// No touch is given; the carousel must turn to the second page by itself as looper time
		// advances, and the title follows.
		waitFor(() -> pager.getCurrentItem() == 1);
		assertEquals("洗前洗后对比", title.getText().toString());
		controller.pause().stop().destroy();
		// The private field is read by reflection; awaitTermination returns true only if
		// destroying the activity shut the executor down and its task ended.
		ExecutorService turner = ReflectionHelpers.getField(activity, "pictureExec");
		assertTrue("page turning stops with the screen", turner.awaitTermination(5, TimeUnit.SECONDS));
	}

	@Test
	public void noServerShowsToast() throws Exception {
		// With the server stopped first, the request fails and the failure must surface as the
		// network-error toast.
		server.stop(0);
		start();
		waitFor(() -> "加载数据失败  请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void couponAdOpensItsPageWithPhoneNumber() throws Exception {
		// Uses the same preferences file and key that RegistActivity writes, so the user counts as
		// logged in.
		RuntimeEnvironment.getApplication().getSharedPreferences("userPhoneNumber", 0).edit()
				.putString("phoneNumber", "13800000000").commit();
		ViewPager pager = start().findViewById(R.id.img_news);
		waitFor(() -> pager.getChildCount() > 0);
		// The first page must start an activity whose "url" extra is the coupon page with the
		// stored number as phonenum.
		pager.getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		String url = "http://laundry.example/CleanServer/coupon.aspx?phonenum=13800000000";
		assertEquals(url, intent.getStringExtra("url"));
		Activity coupon = Robolectric.buildActivity(CouponItemActivity.class, intent).setup().get();
		// CouponItemActivity sets the WebView itself as its content view, so the WebView is the
		// first child of android.R.id.content.
		WebView web = (WebView) ((ViewGroup) coupon.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void washAsksForLoginThenOpensHome() {
		ActivityController<XiyiActivity> controller = Robolectric.buildActivity(XiyiActivity.class).setup();
		activity = controller.get();
		// With no stored number, the wash button must toast and start RegistActivity.
		Intent login = clickAndGetStarted(R.id.clean);
		assertEquals("您还没登录，请登录", ShadowToast.getTextOfLatestToast());
		assertEquals(RegistActivity.class.getName(), login.getComponent().getClassName());

		Activity regist = Robolectric.buildActivity(RegistActivity.class, login).setup().get();
		regist.findViewById(R.id.login).performClick();
		// A blank field must neither finish the screen nor write the preference.
		assertFalse(regist.isFinishing());
		assertFalse(regist.getSharedPreferences("userPhoneNumber", 0).contains("phoneNumber"));
		((EditText) regist.findViewById(R.id.phone)).setText("13800000000");
		regist.findViewById(R.id.login).performClick();
		assertTrue(regist.isFinishing());

		// The pause and resume mimic returning from login before the same button is expected to
		// open HomeActivity.
		controller.pause().resume();
		assertEquals(HomeActivity.class.getName(), clickAndGetStarted(R.id.clean).getComponent().getClassName());
	}

	@Test
	public void hotlineConfirmCalls() {
		start().findViewById(R.id.call).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("拨打服务热线:000-00000000", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		// The positive button must start an ACTION_CALL intent for the hotline and close the
		// dialog.
		dialog.findViewById(R.id.positiveButton).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:00000000000", call.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backKeyAsksThenExitsEveryActivity() {
		// ProblemActivity registers with ExitApplication, so it is another open screen the exit
		// must finish.
		Activity problem = Robolectric.setupActivity(ProblemActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		start().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The negative button only dismisses the dialog, leaving the activity running.
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The dialog is not fetched again, so the same dialog is expected to reappear; confirming
		// must finish every registered screen.
		dialog.findViewById(R.id.positiveButton).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(problem.isFinishing());
	}

	@Test
	public void infoLinksOpenTheirPages() {
		start();
		assertEquals(ProblemActivity.class.getName(), clickAndGetStarted(R.id.problem).getComponent().getClassName());
		assertEquals(XiDiIntroduction.class.getName(), clickAndGetStarted(R.id.advice).getComponent().getClassName());
		assertEquals(AboutActivity.class.getName(), clickAndGetStarted(R.id.about).getComponent().getClassName());
	}

	@Test
	public void shareOpensChooserAndReportsSuccess() {
		// A chooser must start, wrapping a text intent that holds the title, content and link on
		// separate lines, followed by a success toast.
		new Share().show(start(), "优惠", "送券", "http://laundry.example/CleanServer/shop/adv1.html");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(":优惠\n送券\nhttp://laundry.example/CleanServer/shop/adv1.html"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changePathTurnsBackslashesIntoSlashes() {
		assertEquals("http://laundry.example/CleanServer/upload/ad/1.png",
				Change_imageUrl.changePath("http://laundry.example/CleanServer/upload\\ad\\1.png"));
	}
}
