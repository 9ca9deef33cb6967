/*
 * Holds the ad SDK app and slot IDs, ad-type labels, provider codes, ordering values, URLs and a
 * start date that the ad code reads. Fields declared without final can be reassigned at run time,
 * so slot IDs, URLs and YMD may hold values other than the ones written here.
 */
package com.lorrevik.mo.ad.util;

public class Constants {

    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";


    /**
     * Slot ID passed together with TencentAppId to RewardVideoAD in loadRewardVideoTencent.
     */
    public static final String Tencent_VIDEO_ID = "6071213351219252";

    /**
     * Slot ID set on the AdSlot built by loadRewardVideoPangolin.
     */
    public static String JRTT_VIDEO_ID = "945106358";
    public static final String Tencent_BANNER_ID = "6001403559890516";

    //tencent的广告位id
    public static final String Tencent_SCREEN_ID = "1000295401134673";

    //pangolin的广告位id
    public static String PANGOLIN_SCREEN_ID = "941212608";

    public static String PANGOLIN_INFO_FLOW_ID = "945110103";

    //信息流广告
    public static String JRTT_INFO_FLOW_ID = "945106362";

    //帘开广告id
    public static final String JRTT_COOPEN_ID = "5056606";

    public static final String Tencent_INFO_FLOW_LEFT_ID = "2051607693628536";
    public static String Tencent_INFO_FLOW_ID = "9011011361515287";

    //tencent开屏广告
    public static final String Tencent_COOPEN_ID = "8021716381719107";

    public static String PANGOLIN_COOPEN_ID = "887310352";



    /**
     * Mutable on/off flag, true by default; what it switches is decided by the code that reads it.
     */
    public static  boolean AD_JRTT_OFF = true;

    //渠道号
    public static final int ChannelId = 9;

    /*记录程序是否是第一次启动标记*/
    public static String IS_FIRST_START = "IS_FIRST_START";

    /*百度*/
    public static final String Baidu_APPID = "YOUR_BAIDU_APP_ID";
    //百度视频广告位ID
    public static String Baidu_VIDEO_ID = "6955516";
    //百度开屏广告位ID
    public static String Baidu_SCREEN_ID = "6972593";
    //百度轮播图广告位ID
    public static String Baidu_BANNER_ID = "6972166";
    //百度帘开广告位ID
    public static String Baidu_COOPEN_ID = "6955515";


    /*穿山甲*/
    public static final String JRTT_APPID = "YOUR_PANGLE_APP_ID";


    /*聚合*/
    public static final String APPID = "YOUR_AGGREGATION_APP_ID";


    //开屏广告
    public static final String Coopen = "COOPEN";

    //信息流广告
    public static final String INFO = "INFO";

    //横幅
    public static final String BANNER = "BANNER";

    //激励视频
    public static final String VIDEO = "VIDEO";

    //开屏竞价
    public static final String Screen = "ScreenHelper";


    /**
     * Distinct provider codes 1, 2 and 3, one for each ad SDK.
     */
    public static final int Tencent = 1;
    public static final int BAIDU = 2;
    public static final int JRTT = 3;

    /**
     * 广告排序
     */

    public static final int AD_COOPEN_SORT = 4;
    /**
     * Ordering values per ad type. Several types share the same number, so these values cannot
     * serve as unique keys.
     */
    public static final int AD_INFO_SORT = 1;
    public static final int AD_BANNER_SORT = 4;
    public static final int AD_VIDEO_SORT = 2;


    /**
     * Four more ordering values, all set to 1.
     */
    public static final int AD_COOPEN_SORT_THREE = 1;
    public static final int AD_COOPEN_SORT_ONE = 1;
    public static final int AD_BANNER_SORT_ONE= 1;
    public static final int AD_BANNER_SORT_THREE = 1;
    /**
     * Privacy policy and user agreement pages, shown as web content.
     */
    public static final String Url_YinSi = "http://cdn.example/privacy.html";
    public static final String Url_User_XieYi = "http://cdn.example/agreement.html";
    /*开关、新闻与 uvoice 接口的地址，可指向别处*/
    public static String OFF_URL = "http://api.example/ad/switch";
    public static String NEWS_URL = "http://news.example/toutiao/index";
    public static String UVOICE_URL = "http://uvoice.example/api";
    public static final String NEWS_KEY = "YOUR_NEWS_KEY";
    public static final String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_TUIA_APP_KEY&adslotId=260820";




    //某一时间后再开启广告  日/月/年  (false表示不显示，true表示显示)
   public static String YMD = "23/05/2020";
}
