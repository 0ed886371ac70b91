/*
 * Robolectric tests of HomeActivity's time picker popup. openPicker clicks choosetimes, idles the
 * main looper so the click's posted work runs, and returns the latest popup, which must be
 * showing. touch sends one synthetic event at x 10 and the given y.
 */
package com.my.xinyidaixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.my.xinxidaixi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private TextView choosetimes;

	private PopupWindow openPicker() {
		choosetimes = Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.choosetimes);
		choosetimes.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	private static void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	@Test
	public void draggingUpOneItemAndSavingWritesTheNextSlot() {
		PopupWindow popup = openPicker();
		View timePicker = popup.getContentView().findViewById(R.id.time_pv);
		float item = timePicker.getHeight() / 3f;
		// Moving from the bottom row to the middle drags up exactly one row. mMoveLen reaches
		// minus one row, past the half-row limit, so PickerView steps to the next slot and the
		// offset returns to 0. Saving must then write today's date with that slot and close the
		// popup.
		touch(timePicker, MotionEvent.ACTION_DOWN, 2 * item);
		touch(timePicker, MotionEvent.ACTION_MOVE, item);
		touch(timePicker, MotionEvent.ACTION_UP, item);
		popup.getContentView().findViewById(R.id.save).performClick();
		String today = new SimpleDateFormat("MM-dd").format(new Date());
		assertEquals(today + "  11:00-13:00", choosetimes.getText().toString());
		assertFalse(popup.isShowing());
	}

	@Test
	public void touchAbovePickerCloses() {
		PopupWindow popup = openPicker();
		// An ACTION_UP at y 1 on the popup's root, above the picker, is expected to dismiss the
		// popup.
		touch(popup.getContentView(), MotionEvent.ACTION_UP, 1);
		assertFalse(popup.isShowing());
	}
}
