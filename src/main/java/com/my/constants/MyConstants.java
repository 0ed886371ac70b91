/*
 * Holds the app's refresh intervals, in milliseconds, and the server endpoint addresses it calls.
 * Each endpoint is the shared base address followed by a path. Several of them end in a phone
 * query parameter, which callers complete by appending the user's number.
 */
package com.my.constants;

public class MyConstants {

    /**
     * 1000*60*60*24 = 86,400,000 ms, one day, which stays well below the int limit of
     * 2,147,483,647.
     */
    public static final int serorder_REFRESH= 1000*60*60*24;// 最后一条服务订单信息刷新时间间隔
    /**
     * Holds the same one-day value as serorder_REFRESH, but as a separate constant.
     */
    public static final int overorder_REFRESH= 1000*60*60*24;// 最后一条历史订单信息刷新时间间隔
    /**
     * 1000*60*60*3 = 10,800,000 ms, three hours.
     */
    public static final int PICTIME_REFRESH= 1000*60*60*3;//广告轮播图片刷新时间3小时
    /**
     * Every constant below is built by concatenating onto this prefix, so changing it moves all of
     * them at once. It ends in a slash so the paths join without adding one.
     */
    public static final String Base_URL="http://laundry.example/CleanServer/";
    /**检查服务器是否正常*/
    public static final String check_URL=Base_URL+"Admin/Test";
    /**获取学校列表*/
    public static final String All_school_URL=Base_URL+"School/findschool";
    /**获取用户地址列表,使用时在后面加上电话号码*/
    public static final String address_List_URL=Base_URL+"User/finduserbyphone?phone=";
    /**提交订单*/
    public static final String post_Order_URL_post=Base_URL+"Order/AddOrder";
    /**更新订单支付状态*/
    public static final String updateorder_URL=Base_URL+"Order/paybyorderid";
    /**关闭订单*/
    public static final String post_Close_Order_URL=Base_URL+"Order/changeorderbyorderid";
    /**查询某个用户是否有地址,使用时在后面加上电话号码*/
    public static final String is_Having_address_URL=Base_URL+"Address/findAddressByPhone?phone=";
    /**添加地址和第一次用户*/
    public static final String post_User_URL_post=Base_URL+"User/AddUsers";
    /**获取正在服务订单,使用时在后面加上电话号码*/
    public static final String OrderservList_URL=Base_URL+"Order/findunfinishorderbyphone?phone=";
    /**获取历史订单,使用时在后面加上电话号码*/
    public static final String OrderoverList_URL=Base_URL+"Order/findfinishorderbyphone?phone=";
    public static final String user_coupon_List_URL=Base_URL;
    /**获取广告轮播所有信息最后四条*/
    public static final String All_Ads_URL=Base_URL+"Advertisement/findadvlast4";
    /**获取八种衣物信息*/
    public static final String all_eight_clothes_URL=Base_URL+"Common/findclothby8";
    /**用户点击删除首单优惠券*/
    public static final String delete_coupon_URL=Base_URL+"Order/DeleteFirst";
    /**意见反馈*/
    public static final String post_advice_URL=Base_URL+"Advise/AddAdvise";
    /**用户领取优惠券*/
    public static final String post_Coupon_URL=Base_URL+"UserCoupon/AddUsercoupon";
    /**用户优惠券列表接口,使用时在后面加上电话号码*/
    public static final String coupon_List_URL=Base_URL+"UserCoupon/findusbyphone?phone=";
}
