/*
 * Vertical picker that draws the selected string and its two neighbours in three equal rows. A
 * drag builds up an offset smaller than one row that shifts all drawn text, and the selection
 * steps each time that offset passes half a row. Lifting the finger snaps the offset to zero and
 * reports the selected string to the listener.
 */
package com.my.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// 滚动选择器：选中项居中，上下显示相邻项
public class PickerView extends View {
	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected;
	private float mLastDownY;
	private float mMoveLen;//拖动中未满一项的偏移
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private onSelectListener mSelectListener;

	public interface onSelectListener {
		void onSelect(String text);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	public void setData(List<String> datas) {
		mDataList = datas;
		invalidate();
	}

	public void setSelected(int selected) {
		mCurrentSelected = selected;
		invalidate();
	}

	// 显示三项：选中项和上下各一项
	private float itemHeight() {
		return getHeight() / 3f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float height = itemHeight();
		mPaint.setTextSize(height / 2);
		for (int i = -1; i <= 1; i++) {
			int index = mCurrentSelected + i;
			if (index >= 0 && index < mDataList.size()) {
				mPaint.setColor(i == 0 ? Color.WHITE : Color.GRAY);
				// Baselines sit at 0.7, 1.7 and 2.7 row heights plus the drag offset; a 300 px
				// view gives 100 px rows, 50 px text and baselines at 70, 170 and 270. Indices
				// outside the list are skipped.
				canvas.drawText(mDataList.get(index), getWidth() / 2f, height * (i + 1.7f) + mMoveLen, mPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mMoveLen += event.getY() - mLastDownY;
			mLastDownY = event.getY();
			float height = itemHeight();
			// 每拖过一项的高度，选中项移动一项
			while (mMoveLen <= -height / 2 && mCurrentSelected < mDataList.size() - 1) {
				mCurrentSelected++;
				mMoveLen += height;
			}
			while (mMoveLen >= height / 2 && mCurrentSelected > 0) {
				mCurrentSelected--;
				mMoveLen -= height;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			mMoveLen = 0;
			invalidate();
			if (mSelectListener != null) {
				mSelectListener.onSelect(mDataList.get(mCurrentSelected));
			}
			break;
		}
		// Returning true for ACTION_DOWN is what makes Android deliver the following MOVE and UP
		// events to this view.
		return true;
	}
}
