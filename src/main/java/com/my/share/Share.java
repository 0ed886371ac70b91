/*
 * Opens a Baidu Frontia social-share panel over a given activity, with WeChat and QQ targets. show
 * registers a client ID for each target and binds the panel to the activity. It then builds the
 * share content from the caller's title, text and link plus the launcher icon. Finally it opens
 * the panel on the activity's decor view and reports success or failure with a short toast.
 */
package com.my.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.my.xinxidaixi.R;

public  class Share{
	public void show(final Activity context,String title,String content,String url){
        // A new share object and its settings are fetched and configured on every call, so nothing
        // carries over between shares.
        FrontiaSocialShare mFrontShare = Frontia.getSocialShare();
        
       
		//认证公众平台，微信
		mFrontShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN_FRIEND.toString(), "");
		mFrontShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), "");
		mFrontShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN_TIMELINE.toString(), "");
		//认证公众平台，QQ,其实并不是真正的clientID，而是AppID
		mFrontShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "YOUR_QQ_APP_ID");
		mFrontShare.setClientId(FrontiaAuthorization.MediaType.QQWEIBO.toString(), "YOUR_QQ_APP_ID");
		mFrontShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "YOUR_QQ_APP_ID");
		mFrontShare.setContext(context);
		FrontiaSocialShareContent frontia=new FrontiaSocialShareContent();
		frontia.setContent(content);
		// The caller's title is prefixed with the fixed client label, so a title "X" is shared as
		// 来自洁衣宝客户端:X.
		frontia.setTitle("来自洁衣宝客户端:"+title);
		frontia.setLinkUrl(url);
		//分享的图片
		Drawable drawable=context.getResources().getDrawable(R.drawable.ic_launcher);
		// The cast requires ic_launcher to resolve to a BitmapDrawable; any other drawable type
		// throws ClassCastException here.
		BitmapDrawable bitmapDrawable=(BitmapDrawable) drawable;
		Bitmap bitmap=bitmapDrawable.getBitmap();
		frontia.setImageData(bitmap);
		//将activity的view传给它
		mFrontShare.show(context.getWindow().getDecorView(), frontia, FrontiaSocialShare.FrontiaTheme.DARK,
        new FrontiaSocialShareListener()
        {
            @Override
            public void onSuccess()
            {
              // The toasts use the activity passed to show, which must be final to be reachable
              // from this anonymous listener.
              Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(int errCode, String errMsg)
            {
            // errCode and errMsg are ignored, so every failure shows the same message.
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }
            // Cancelling closes the panel with no feedback to the user.
            @Override
            public void onCancel() { }      
         });
        
	}

}
