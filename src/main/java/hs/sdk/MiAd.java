package hs.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.ad.mediation.rewardvideo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splash.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiGameCenter;

import hs.Global;
import hs.ads.Banner;
import hs.ads.InterAd;
import hs.ads.InterVideo;
import hs.enums.AdState;
import hs.utils.LogUtils;

import java.util.List;

/**
 * The Xiaomi game-center and ad SDKs behind one instance. It keeps the latest Activity it is handed;
 * the ads are made on first use in the Activity kept then.
 */
public class MiAd {
    private static MiAd mIns = null;
    private Activity mActivity = null;
    private Banner mBanner = null;
    private InterAd mInterAd = null;
    private InterVideo mInterVideo = null;
    private MMRewardVideoAd mRewardVideoAd = null;
    private MMTemplateAd mTemplateAd = null;

    /**
     * Loads one ad unit id; next moves on to the following id of the list.
     */
    interface AdLoader {
        void load(String adUnitId, Runnable next);
    }

    public static MiAd getIns(Context context) {
        if (mIns == null) {
            mIns = new MiAd();
        }
        if (context instanceof Activity) {
            mIns.mActivity = (Activity) context;
        }
        return mIns;
    }

    /**
     * Loads the ids of the list from index on, moving on when one fails; the end of the list gives
     * ERROR.
     */
    static void loadFrom(final List<String> ids, final int index, final ValueCallback<AdState> cb, final AdLoader loader) {
        if (index >= ids.size()) {
            LogUtils.e("no ad loaded from", ids);
            cb.onReceiveValue(AdState.ERROR);
            return;
        }
        String adUnitId = ids.get(index);
        if (TextUtils.isEmpty(adUnitId)) {
            loadFrom(ids, index + 1, cb, loader);
            return;
        }
        loader.load(adUnitId, new Runnable() {
            @Override
            public void run() {
                loadFrom(ids, index + 1, cb, loader);
            }
        });
    }

    public void initGameCenter(final ValueCallback cb) {
        MiGameCenter.init(mActivity, Global.APP_ID, Global.APP_KEY, new Runnable() {
            @Override
            public void run() {
                LogUtils.i("game center ready");
                cb.onReceiveValue(null);
            }
        });
    }

    public void initSdk() {
        MMAdSdk.init(mActivity, Global.APP_ID);
    }

    public void login(final ValueCallback<Boolean> cb) {
        MiGameCenter.login(mActivity, new MiGameCenter.LoginCallback() {
            @Override
            public void onLogin(int code) {
                LogUtils.i("login", code);
                cb.onReceiveValue(code == MiGameCenter.LOGIN_SUCCESS);
            }
        });
    }

    public void showSplashAd(final ValueCallback<AdState> cb) {
        loadFrom(Global.AD_SPLASH_ID, 0, cb, new AdLoader() {
            @Override
            public void load(String adUnitId, final Runnable next) {
                MMAdConfig config = new MMAdConfig();
                config.setSplashActivity(mActivity);
                MMAdSplash splash = new MMAdSplash(mActivity, adUnitId);
                splash.onCreate();
                splash.load(config, new MMAdSplash.SplashAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        cb.onReceiveValue(AdState.SHOW);
                    }

                    @Override
                    public void onAdClicked() {
                        cb.onReceiveValue(AdState.CLICK);
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.i("splash skipped");
                    }

                    @Override
                    public void onAdDismissed() {
                        cb.onReceiveValue(AdState.CLOSE);
                    }

                    @Override
                    public void onError(MMAdError error) {
                        LogUtils.e("splash", error.errorCode, error.errorMessage);
                        next.run();
                    }
                });
            }
        });
    }

    public void showBanner(ValueCallback<AdState> cb) {
        if (mBanner == null) {
            mBanner = new Banner(mActivity);
        }
        mBanner.show(cb);
    }

    public void hideBanner() {
        if (mBanner != null) {
            mBanner.hide();
        }
    }

    public void destroyBanner() {
        if (mBanner != null) {
            mBanner.destroy();
        }
    }

    public void showInter(ValueCallback<AdState> cb) {
        if (mInterAd == null) {
            mInterAd = new InterAd(mActivity);
        }
        mInterAd.show(cb);
    }

    public void destroyInter() {
        if (mInterAd != null) {
            mInterAd.destroy();
        }
    }

    public void showInterVideo(ValueCallback<AdState> cb) {
        if (mInterVideo == null) {
            mInterVideo = new InterVideo(mActivity);
        }
        mInterVideo.show(cb);
    }

    public void destroyInterVideo() {
        if (mInterVideo != null) {
            mInterVideo.destroy();
        }
    }

    public void showRewardVideo(final ValueCallback<AdState> cb) {
        loadFrom(Global.AD_VIDEO_ID, 0, cb, new AdLoader() {
            @Override
            public void load(String adUnitId, final Runnable next) {
                MMAdRewardVideo video = new MMAdRewardVideo(mActivity, adUnitId);
                video.onCreate();
                video.load(new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                        destroyRewardVideo();
                        mRewardVideoAd = ad;
                        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                            @Override
                            public void onAdShown() {
                                cb.onReceiveValue(AdState.SHOW);
                            }

                            @Override
                            public void onAdClicked() {
                                cb.onReceiveValue(AdState.CLICK);
                            }

                            @Override
                            public void onAdReward() {
                                cb.onReceiveValue(AdState.SUCC);
                            }

                            @Override
                            public void onAdClosed() {
                                cb.onReceiveValue(AdState.CLOSE);
                            }
                        });
                        ad.showAd(mActivity);
                    }

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError error) {
                        LogUtils.e("reward video", error.errorCode, error.errorMessage);
                        next.run();
                    }
                });
            }
        });
    }

    public void destroyRewardVideo() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
        }
        mRewardVideoAd = null;
    }

    public void showNativeTemplet(final ValueCallback<AdState> cb) {
        loadFrom(Global.AD_NATIVE_TEMPLET_ID, 0, cb, new AdLoader() {
            @Override
            public void load(String adUnitId, final Runnable next) {
                MMAdTemplate template = new MMAdTemplate(mActivity, adUnitId);
                template.onCreate();
                template.load(new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            next.run();
                            return;
                        }
                        if (mTemplateAd != null) {
                            mTemplateAd.destroy();
                        }
                        mTemplateAd = ads.get(0);
                        mTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                cb.onReceiveValue(AdState.SHOW);
                            }

                            @Override
                            public void onAdClicked() {
                                cb.onReceiveValue(AdState.CLICK);
                            }

                            @Override
                            public void onAdDismissed() {
                                cb.onReceiveValue(AdState.CLOSE);
                            }
                        });
                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError error) {
                        LogUtils.e("native template", error.errorCode, error.errorMessage);
                        next.run();
                    }
                });
            }
        });
    }
}
