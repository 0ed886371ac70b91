/*
 * Runs the main screen: an auto-scrolling banner of ads fetched from the server, buttons that open
 * other screens, a service-call dialog and an exit prompt on back. One single-thread executor
 * loads the ad list off the UI thread and caches it. It then starts a loop on a second executor
 * that posts the current index to the handler every three seconds. The handler builds the pager
 * and indicator dots, reports failure, or moves the page. Touching the pager pauses the loop
 * through isContinue. onDestroy stops both executors and clears queued messages. The stored phone
 * number decides login state and feeds one ad link.
 */
package com.my.cleanapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dlnu.app.global.Global;
import com.dlnu.app.util.CacheSave;
import com.dlnu.app.util.Change_imageUrl;
import com.dlnu.app.util.LoadDataUtil;
import com.my.constants.MyConstants;
import com.my.model.Ads;
import com.my.util.CallDialog;
import com.my.util.ExitApplication;
import com.my.util.MyDialog;
import com.my.xinxidaixi.R;
import com.my.xinyidaixi.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import net.tsz.afinal.FinalBitmap;

public class XiyiActivity extends Activity implements View.OnClickListener {
	private TextView text,problem,advice,call,about;
	private ImageView clean;
	private String userNumber;//获取手机号用于判断有无登录数据
	private SharedPreferences share;//手机号share文件
	private ViewPager viewPager;
	private CallDialog myDialog;
	private MyDialog myexitDialog;
	/**
	 * One indicator dot per ad. initIcons rebuilds them and the page listener restyles them; the
	 * array stays null until the first success message.
	 */
	private ImageView[] icons;
	private Handler handler;
	List<Ads> list_all_ads = null;
	List<ImageView> imageList;
	ImageView img;
	/**
	 * Set by initData when the saved banner time is stale. It tells the success branch to record
	 * and persist a new load time.
	 */
	boolean flushFlag = false;
	boolean flag = false;
	private boolean isContinue = true;//是否需要继续滚动
	/**
	 * Index of the banner to show next. The scroll loop thread advances it and posts it as a
	 * message; whatOption keeps it within 0..size-1.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	/**
	 * Runs the one-off LoadPicture fetch. pictureExec hosts the endless scroll loop; both are
	 * single-threaded and are shut down in onDestroy.
	 */
	private ExecutorService exec=Executors.newSingleThreadExecutor();
	
	private ExecutorService pictureExec = Executors.newSingleThreadExecutor();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiyi);
		// Created before initData submits the background fetch, because LoadPicture posts to it.
		// Any message code other than the two listed below is treated as a banner index.
		handler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 4096：轮播图加载成功；39321：加载失败；其他：当前轮播位置
				if(msg.what == 4096){
					initIcons();
					imageList = new ArrayList<ImageView>();
					for(int i = 0; i < list_all_ads.size(); i++){
						ImageView imageView = new ImageView(XiyiActivity.this);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						imageView.setImageResource(R.drawable.ic_launcher);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						FinalBitmap finalBitmap=FinalBitmap.create(XiyiActivity.this);
						
						String pic = MyConstants.Base_URL
										+ list_all_ads.get(i).getA_image_url();
						String newpicString = Change_imageUrl.changePath(pic);
						// Each page shows the launcher icon until FinalBitmap has loaded the
						// rewritten image URL.
						finalBitmap.display(imageView,newpicString);
						imageList.add(imageView);
					}
					// A new adapter is set on each success message, replacing any earlier pages.
					viewPager.setAdapter(new MyViewPagerAdapter(imageList));
					if(flushFlag){
						Global.flushTime.setPicTime(System.currentTimeMillis());
						//写缓存  加载图片的时间
						CacheSave.saveTime();
					}
				}else if(msg.what == 39321){
					Toast.makeText(XiyiActivity.this, "加载数据失败  请检查网络连接", Toast.LENGTH_LONG).show();
				}else{
					// Here msg.what is the index from the scroll loop, so it must be a valid
					// position in list_all_ads.
					viewPager.setCurrentItem(msg.what);
					text.setText(list_all_ads.get(msg.what).getA_title());
				}	
			};
		};
		//加载轮播
		initData();
		// The handler runs on the main thread only after onCreate returns, so the views found in
		// initViews exist before any message is handled.
		initViews();
	}

	public void initViews() {
		// 实例化各个控件
		
		ExitApplication.getInstance().AddActivity(this);
		myexitDialog = new MyDialog(this, R.style.my_dialog_style);
		myexitDialog.setMessage("是否要退出？");
		myexitDialog.setPositiveButtonListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ExitApplication.getInstance().exit();
			}
		});

		clean = (ImageView) findViewById(R.id.clean);
		clean.setOnClickListener(this);
		
		text = (TextView) findViewById(R.id.p_text);
		
		problem = (TextView) findViewById(R.id.problem);
		advice = (TextView) findViewById(R.id.advice);
		call = (TextView) findViewById(R.id.call);
		about = (TextView) findViewById(R.id.about);

		problem.setOnClickListener(this);
		advice.setOnClickListener(this);
		call.setOnClickListener(this);
		about.setOnClickListener(this);
		
		viewPager = (ViewPager)findViewById(R.id.img_news);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v,MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					// A press or drag pauses auto-scroll, and a lift or any other action resumes
					// it. Returning false lets the ViewPager still handle the swipe itself.
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});
	}
	
	public void initData(){
		share = getSharedPreferences("userPhoneNumber", Activity.MODE_PRIVATE);
		// "0" is the default and means no login is stored. onClick and onResume use the same
		// sentinel.
		userNumber = share.getString("phoneNumber", "0");
		//超过3小时从新加载图片数据
		if(System.currentTimeMillis() - Global.flushTime.getPicTime() > MyConstants.PICTIME_REFRESH){
			flushFlag = true;
		}
		
		// The fetch always runs; flushFlag only controls whether the load time is saved after a
		// success.
		exec.execute(new LoadPicture());
		
	}
	
	/**
	 * Advances the shared index and wraps it. With 3 ads, 2 becomes 3, which exceeds 2, so 3 is
	 * subtracted to give 0. It then waits three seconds; an interrupt from shutdownNow re-sets the
	 * flag so the caller's while test exits.
	 */
	private void whatOption(){
		what.incrementAndGet();
		if(what.get() > (list_all_ads.size()-1)){
			what.getAndAdd(-list_all_ads.size());
		}
		try {
			Thread.sleep(3000);
		}  catch (InterruptedException e) {
			Thread.currentThread().interrupt();// 界面销毁时停止轮播
		}
	}
	
	/**
	 * Background fetch task. A null or empty list posts 39321; otherwise it caches the ads, starts
	 * the scroll loop on pictureExec and posts 4096.
	 */
	class LoadPicture implements Runnable{

		@Override
		public void run() {
			// 获取图片信息
			list_all_ads = LoadDataUtil.getAllAdsList(true);
			
				if (list_all_ads == null || list_all_ads.size() == 0) {
					handler.sendEmptyMessage(39321);
				} else {
					// 将最新的轮播图保存起来
					CacheSave.savePicAds(list_all_ads);
			
				try {
				// Loops until its thread is interrupted. Whenever isContinue is true, it posts the
				// current index, then advances it and waits.
				pictureExec.execute(new Runnable() {
						
						@Override
						public void run() {
							/**
							 * 加载轮播图
							 */
							try {
								while (!Thread.currentThread().isInterrupted()) {
									if (isContinue) {
										handler.sendEmptyMessage(what.get());
										whatOption();
							
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Log.e("out", e.getMessage());
							}
						}
					});
				} catch (RejectedExecutionException e) {
					return;// 界面已销毁
				}
					
					handler.sendEmptyMessage(4096);// 通知更新UI
				}
		}
	}
	
	/**
	 * Rebuilds one 10x10-pixel dot per ad in viewGroup: focused for the first, blurred for the
	 * rest. It also shows the first ad's title, and needs list_all_ads to be non-null.
	 */
	void initIcons() {
		ViewGroup group = (ViewGroup) findViewById(R.id.viewGroup);
		// Remove all the views
		group.removeAllViews();
		
		icons = new ImageView[list_all_ads.size()];
		System.out.println("从数据库取到的图片个数："+list_all_ads.size());
		for (int i = 0; i < list_all_ads.size(); i++) {
			img = new ImageView(this);
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(10, 10);
			l.setMargins(10, 0, 10, 0);
			img.setLayoutParams(l);
			
			icons[i] = img;
			if (i == 0) {
				text.setText(list_all_ads.get(0).getA_title());
				icons[i].setBackgroundResource(R.drawable.banner_dian_focus);
			} else {
				icons[i].setBackgroundResource(R.drawable.banner_dian_blur);
			}
			group.addView(icons[i]);
		}
	}
	
	
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {


		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			// Marks the selected position's dot focused and every other dot blurred, and shows
			// that ad's title. The success branch builds icons before setting the adapter, so the
			// array exists by the time pages change.
			for (int i = 0; i < icons.length; i++) {
				text.setText(list_all_ads.get(position).getA_title());
				icons[position].setBackgroundResource(R.drawable.banner_dian_focus);
				if (position != i) {					
					icons[i].setBackgroundResource(R.drawable.banner_dian_blur);
				}
			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// shutdownNow interrupts running tasks, which ends the scroll loop through whatOption's
		// sleep, and rejects later submissions. Removing all messages stops queued index or status
		// messages from touching the views afterwards.
		exec.shutdownNow();
		pictureExec.shutdownNow();
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//重新登录时后num改变，对之后请求有影响
		userNumber = share.getString("phoneNumber", "0");
	}

	/**
	 * Pages are the prebuilt image views from the success message. Each page gets its click target
	 * when it is instantiated.
	 */
	class MyViewPagerAdapter extends PagerAdapter {
		
		private List<ImageView> list;

		public MyViewPagerAdapter(List<ImageView> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View view, final int position) {
			
			list.get(position).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(XiyiActivity.this, CouponItemActivity.class);
					// Maps ad ids to pages. Id 1 opens the coupon page with the current phone
					// number; ids 2, 3, 7 and 8 open fixed pages. Any other id starts
					// CouponItemActivity with no url extra.
					if(list_all_ads.get(position).getPk_ads_id() == 1){
						intent.putExtra("url", MyConstants.Base_URL+"coupon.aspx?phonenum="+userNumber);
					}else if(list_all_ads.get(position).getPk_ads_id() == 2){
						intent.putExtra("url", MyConstants.Base_URL+"shop/introduction.html");
					}else if(list_all_ads.get(position).getPk_ads_id() == 3){
						intent.putExtra("url", MyConstants.Base_URL+"shop/contrast.html");
					}else if(list_all_ads.get(position).getPk_ads_id() == 7){
						intent.putExtra("url", MyConstants.Base_URL+"shop/adv1.html");
					}else if(list_all_ads.get(position).getPk_ads_id() == 8){
						intent.putExtra("url", MyConstants.Base_URL+"shop/adv2.html");
					}
					startActivity(intent);
				}
			});
			((ViewPager)view).addView(list.get(position));
			return list.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			super.getItemPosition(object);
			// POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
			// rebuilds all of them.
			return POSITION_NONE;
		}
		
		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager)view).removeView(list.get(position));
		}
		
	};
	
	
	public void onClick(View v) {
		switch (v.getId()) {
		//点击清洗，第一次需要登陆，需要去登陆页面；
		//否则直接选衣。
		case R.id.clean:
			//User检查是否登陆
			//检查share文件是否有登陆的用户你的手机号，判断用户是否登陆过，若登陆过没有注销，则直接进入选衣页面
				//如果没有，则说明没有登陆过。进入验证界面
				if(userNumber.equals("0"))
				{
					// userNumber is re-read in onResume, so a login finished in another screen
					// counts once the user returns here.
					Toast.makeText(this, "您还没登录，请登录", Toast.LENGTH_LONG).show();
					//跳转登录界面
					Intent intent2=new Intent(this,RegistActivity.class);
					startActivity(intent2);
				}
				else
				{
					Intent intent=new Intent(this,HomeActivity.class);
					startActivity(intent);
				}
			break;
		case R.id.problem:
			Intent intent2=new Intent(this,ProblemActivity.class);
			startActivity(intent2);
			break;
		case R.id.advice:
			Intent intent3=new Intent(this,XiDiIntroduction.class);
			startActivity(intent3);
			break;
		case R.id.about:
			Intent intent4=new Intent(this,AboutActivity.class);
			startActivity(intent4);
			break;
		case R.id.call:
			// A new dialog is created on each tap. The listener is attached after open(), but on
			// the UI thread, so it is in place before any press can be handled.
			myDialog=new CallDialog(this,R.style.my_dialog_style);
			myDialog.setMessage("拨打服务热线:000-00000000");
			myDialog.open();
			myDialog.setPositiveButtonListener(new View.OnClickListener() {
				public void onClick(View v) {
					// ACTION_CALL dials directly and needs the CALL_PHONE permission.
					Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:00000000000"));    
					XiyiActivity.this.startActivity(callIntent);  
					myDialog.dismiss();
				}
			});
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed to show the exit prompt instead of finishing. Confirming the prompt
		// calls ExitApplication's exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			myexitDialog.open();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	

}
