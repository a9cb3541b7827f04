package hs.mini_game;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

import com.umeng.analytics.MobclickAgent;

import hs.Global;
import hs.common.Const;
import hs.enums.AdState;
import hs.enums.Platform;
import hs.sdk.MiAd;
import hs.sdk.NativeAdsLoop;
import hs.utils.Utils;
import hs.views.AppActivity;
import hs.views.WebViewDialog;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge
{
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    private static AppActivity app = AppActivity.app;
    private static MiAd mAdSdk = MiAd.getIns(app);



    public static void vibrate(final boolean isLong)
    {
        Utils.vibrate(app, isLong);
    }

    // 显示Banner广告
    public static String showBanner()
    {
        if (mAdSdk != null)
        {
            mAdSdk.showBanner(new ValueCallback<AdState>()
            {
                @Override
                public void onReceiveValue(final AdState adState)
                {
                    runJsCode(String.format("window.onShowBanner(%d)", adState.key));
                }
            });
        }
        return "0";
    }

    // 隐藏Banner广告
    public static String hideBanner()
    {
        if (mAdSdk != null)
            mAdSdk.hideBanner();
        return "0";
    }

    // 销毁Banner广告
    public static String destroyBanner()
    {
        if (mAdSdk != null)
            mAdSdk.destroyBanner();
        return "0";
    }

    // 显示视频广告
    public static String showVideo()
    {

        Log.i("JSB","Showvideo");
        if (mAdSdk != null)
        {

            mAdSdk.showRewardVideo(new ValueCallback<AdState>()
            {
                @Override
                public void onReceiveValue(final AdState adState)
                {

                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            runJsCode(String.format("window.onShowVideo(%d)", adState.key));
                        }
                    });
                }
            });
        }
        return "0";
    }

    // 销毁视频广告
    public static String destroyVideo()
    {
        if (mAdSdk != null)
            mAdSdk.destroyRewardVideo();
        return "0";
    }

    // 显示插屏
    public static String showInter()
    {

        mAdSdk.showNativeTemplet(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(final AdState value) {
                    // 优先模板插屏，失败时改用普通插屏
                if (value.key == AdState.SHOW.key) {//显示成功时回调，关闭等其他状态不回调
                    Log.i("hs_game","调用模板插屏成功");
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            runJsCode(String.format("window.onShowInter(%d)", value.key));
                        }
                    });
                } else if (value.key == AdState.ERROR.key) {
                    Log.i("hs_game","调用模板插屏错误,使用普通插屏");
                    if (mAdSdk != null) {
                        mAdSdk.showInter(new ValueCallback<AdState>() {
                            @Override
                            public void onReceiveValue(final AdState interState) {
                                m_Handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        runJsCode(String.format("window.onShowInter(%d)", interState.key));
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

        return "0";
    }

    // 销毁插屏
    public static String destroyInter()
    {
        if (mAdSdk != null)
            mAdSdk.destroyInter();
        return "0";
    }

    // 显示插屏视频
    public static String showInterVideo()
    {
        Log.i("JSB","showInterVideo");
        if (mAdSdk != null)
        {
            mAdSdk.showInterVideo(new ValueCallback<AdState>()
            {
                @Override
                public void onReceiveValue(final AdState adState)
                {
                    m_Handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            runJsCode(String.format("window.onShowInterVideo(%d)", adState.key));
                        }
                    });
                }
            });
        }
        return "0";
    }

    // 销毁插屏视频
    public static String destroyInterVideo()
    {
        if (mAdSdk != null)
            mAdSdk.destroyInterVideo();
        return "0";
    }

    // 上报原生广告广告
    public static String reportAdClick(String uuid)
    {
        NativeAdsLoop.clickNative(uuid);
        return "0";
    }

    // 显示隐私协议
    public static String showPrivacy()
    {
        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new WebViewDialog(app, Const.PRIVACY_URL).show();

            }
        });



        return "0";
    }

    // 打点
    public static String onEvent(String id)
    {
        MobclickAgent.onEvent(app, id);
        return "0";
    }

    // 关卡开始
    public static String levelStart(String level)
    {
        Map map = new HashMap();
        map.put("level", level);
        MobclickAgent.onEventObject(app, "level_start", map);
        return "0";
    }

    // 关卡结束
    public static String levelEnd(String json)
    {
        try
        {
            JSONObject obj = new JSONObject(json);
            Map map = new HashMap();
            map.put("level", obj.getInt("level"));
            map.put("status", obj.getBoolean("status") ? "成功" : "失败");
            MobclickAgent.onEventObject(app, "level_end", map);
        }
        catch (JSONException e)
        {
        }
        return "0";
    }
        // 跳转专题
    public static String jumpLeisureSubject()
    {

        return "0";
    }

    // 打开链接
    public static String openUrl(final String url)
    {
        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new WebViewDialog(app,url).show();
            }
        });
        return "0";
    }

    // 获取IMEI或OAID
    public static String getImeiOrOaid()
    {
        return Utils.getImei(app);
    }

    // 获取游戏信息
    public static String getGameInfo()
    {
        JSONObject gameInfo = new JSONObject();
        try
        {
            gameInfo.put("package", app.getPackageName());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return gameInfo.toString();
    }

    // 获取信息流广告数据
    public static String getNativeAdData()
    {
        return  NativeAdsLoop.getNativeAdData();
    }

    private static void runJsCode(final String code)
    {
        if (AppActivity.app != null)
        {
            AppActivity.app.runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Cocos2dxJavascriptJavaBridge.evalString(code);
                }
            });
        }
    }

    //获取版本号
    public static String getGVersion() {   return Global.G_VERSION;  }

    //获取平台  给js 判断用的  平台标识(0小米,1oppo,2vivo)
    public static String getNativePlatfom() {
        return String.valueOf(Platform.MI.key);
    }
}
