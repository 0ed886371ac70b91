/*
 * Shows a full-width popup where the user picks a day and a time slot, then writes that choice
 * into the host activity. Two PickerView wheels keep the day and time fields current through their
 * select listeners. Save joins the two into one string, sets it on the activity's choosetimes text
 * view and closes the popup. Cancel, or a tap above the panel, just closes it.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.my.util.PickerView;
import com.my.xinxidaixi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectPicPopupWindow extends PopupWindow{
	private View mMenuView;
	PickerView day_pv;
	PickerView time_pv;
	private TextView text_cancel;
	private TextView save;
	private String date;
	private String day;
	private String time;
	public SelectPicPopupWindow(final Activity context){
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.alert_dialog,null);
		day_pv = (PickerView)mMenuView.findViewById(R.id.day_pv);
		time_pv = (PickerView)mMenuView.findViewById(R.id.time_pv);
		text_cancel = (TextView)mMenuView.findViewById(R.id.text_cancel);
		save = (TextView)mMenuView.findViewById(R.id.save);
		List<String> data=new ArrayList<String>();
		List<String> times=new ArrayList<String>();
		// Builds seven MM-dd labels with today first. Offsets are in milliseconds, so i = 6 adds
		// 6*86,400,000 = 518,400,000, which still fits in an int.
		for (int i = 0; i < 7; i++) {
			Date date=new Date();
			Date date1=new Date(date.getTime()+i * 24*3600*1000);
			SimpleDateFormat sdf=new SimpleDateFormat("MM-dd");
			String dates=sdf.format(date1);
			data.add(dates);
		}
		times.add("7:00-9:00");
		times.add("11:00-13:00");
		times.add("16:00-19:00");
		day_pv.setData(data);
		day_pv.setSelected(0);
		// Seeds the field with the first entry, so save has a value even if the user never scrolls
		// this picker.
		day=data.get(0);
		day_pv.setOnSelectListener(new PickerView.onSelectListener() {
			
			@Override
			public void onSelect(String text) {
				day=text;
			}
		});
		time_pv.setData(times);
		time_pv.setSelected(0);
		// The time slot is seeded the same way, with the first slot.
		time=times.get(0);
		time_pv.setOnSelectListener(new PickerView.onSelectListener() {
			
			@Override
			public void onSelect(String text) {
				time=text;
			}
		});
		text_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Looks up the target view on the host activity at click time, so that activity's
				// layout must contain choosetimes. The text reads like "05-03  7:00-9:00", with
				// two spaces between day and slot.
				TextView textView=(TextView) context.findViewById(R.id.choosetimes); 
				date=day+"  "+time;
				textView.setText(date);
				dismiss();
			}
		  });
		this.setContentView(mMenuView);
		//设置弹出窗体的宽 
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// ARGB black with alpha 0xb0, drawn as the popup background around the panel.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The content view fills the popup, so a touch whose y is above the top of
				// pop_layout lands outside the panel. Only the finger lift there dismisses, and
				// returning true consumes every touch event.
				int height=mMenuView.findViewById(R.id.pop_layout).getTop();
		        int y=(int) event.getY();
		        if(event.getAction()==MotionEvent.ACTION_UP){
		            if(y<height){
		                dismiss();
		            }
		        }                
		        return true;
			}
		});
	}
}
