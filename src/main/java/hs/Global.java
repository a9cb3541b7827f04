package hs;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared static settings; every non-final field can be changed at runtime by any caller.
 */
public class Global {
    /**
     * Unlike APP_KEY, this ID is not final and may be reassigned after startup.
     */
    public static String APP_ID = "YOUR_APP_ID";

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String GID = "122";
    public static final String G_VERSION = "15.0.0";
    public static final String UM_APPKEY = "YOUR_UM_APPKEY";
    public static final String copyright = "";
    public static final String copyrightNO = "";

    /**
     * 广告
     */
    public static ArrayList<String> AD_BANNER_ID = new ArrayList<>(Arrays.asList(
            "YOUR_BANNER_AD_ID"

    ));                 //banner广告ID

    public static ArrayList<String> AD_VIDEO_ID = new ArrayList<>(Arrays.asList(
            "YOUR_VIDEO_AD_ID"
    ));                  //激励广告ID

    public static ArrayList<String> AD_INTER_ID = new ArrayList<>(Arrays.asList(
            "YOUR_INTER_AD_ID"
    ));                  //插屏广告ID

    public static ArrayList<String> AD_INTER_VIDEO_ID = new ArrayList<>(Arrays.asList(
            "YOUR_INTER_VIDEO_AD_ID"
    ));                  //插屏激励视频广告ID

    /**
     * This list holds one empty string, so its size is 1, not 0; callers checking isEmpty() will
     * see an entry.
     */
    public static ArrayList<String> AD_NATIVE_BANNER_ID = new ArrayList<>(Arrays.asList(    //原生banner广告ID
            ""
    ));

    public static ArrayList<String> AD_NATIVE_INTER_ID = new ArrayList<>(Arrays.asList(    //原生插屏广告ID
            ""
    ));

    /**
     * Four IDs in fixed order; index-based access depends on this order.
     */
    public static ArrayList<String> AD_NATIVE_INNER_ID = new ArrayList<>(Arrays.asList(    //原生内置广告ID
            "YOUR_NATIVE_INNER_AD_ID_1"
            , "YOUR_NATIVE_INNER_AD_ID_2"
            , "YOUR_NATIVE_INNER_AD_ID_3"
            , "YOUR_NATIVE_INNER_AD_ID_4"

    ));

    /**
     * Starts with no entries, so any lookup by index fails until IDs are added.
     */
    public static ArrayList<String> AD_NATIVE_ICON_ID = new ArrayList<>(Arrays.asList());                                                            //原生桌面ICON广告ID

    public static ArrayList<String> AD_NATIVE_TEMPLET_ID = new ArrayList<>(Arrays.asList(
            "YOUR_NATIVE_TEMPLET_AD_ID"
    ));                                                            //原生模板广告ID

    public static ArrayList<String> AD_SPLASH_ID = new ArrayList<>(Arrays.asList(
            "YOUR_SPLASH_AD_ID"
    ));                                                            //开屏广告ID

    public static boolean REPORT_OCPX = false;                                                            //是否启用OCPX

    public static int OF_OPPO_CP_TIME = 20;

    public static int WZWC = 0;

    public static boolean CAN_SHOW_BANNER = true;

    @Deprecated
    public static int OF_OPPO_SLEEP = 10;                                                  //原生推送间隔

    public static int INTE_TICK = 0;                                                       //插屏间隔控制

    @Deprecated
    public static int CLICK_NATIVE_TIME = 30;                                              //广告页面点击间隔

    public static boolean IS_SHEN_HE = false;                                              //是否是审核环境

    public static boolean NEED_LOGIN = true;                                               //是否需要游戏登录功能

    public static boolean IS_SHIELD_AREA = false;                                          //区域开关

    public static int SHOW_SPLASH_CD = 60;                                                 //开屏广告展示CD（默认60秒）

    /**
     * Compared as a percentage, so the default of 100 allows every display.
     */
    public static int SHOW_SPLASH_RTO = 100;                                               //开屏广告展示概率（默认（100））

    public static int BANNER_UPDATE_TIME = 30;                                             //banner广告刷新间隔

    public static int LOGOUT_SHOW_INTER_VIDEO_RTO = 0;                                     //未登录情况下插屏激励展示概率

    public static int LOGOUT_SHOW_INTER_VIDEO_CD = 0;                                      //未登录情况下插屏激励展示间隔

    /**
     * 游戏相关
     */

    public static int[][] IAA_CLICK_NATIVE_TIME = {     //插屏广告页面显示时长
            {0, 300, 40},
            {300, 900, 60},
            {900, -1, 40}
    };

    /**
     * Each row is {start, end, value}, and each row's start equals the previous row's end. The
     * last row uses -1 as its end, so range checks must handle -1 on their own.
     */
    public static int[][] IAA_REQUEST_NATIVE_AD_TIME = {  //插屏广告间隔时长
            {0, 300, 10},
            {300, 900, 20},
            {900, -1, 30}
    };

    /**
     * A single row with two float values; code reading this table must not assume a second row.
     */
    public static float[][] IAA_BG_CLICK_TIME = {       //插屏广告后台一定时间后重新计算点击次数
            {20, 9}
    };

    public static int BG_JUMP_ENABLED_TIME = 120;        //跳转时插屏显示间隔时长

    public static int YS_OPEN = 0;

    /**
     * Starts at 0 until a start time is recorded; any elapsed time computed before then is
     * measured from 0.
     */
    public static long playGameStartTime = 0;

    /**
     * ocpx相关
     */
    public static int showAdCount = 0;

    public static int clickAdCount = 0;

}
