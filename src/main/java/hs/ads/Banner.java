/*
 * Loads and displays a banner ad inside the activity's banner container, walking the configured
 * banner ad unit ids in order until one loads and renders. show either reveals a banner already in
 * the container or starts a load from the first id, and each failed load or render tries the next
 * id one second later on mCreateTimer. Shown, clicked and dismissed events, and one ERROR once the
 * ids run out, go to the callback from the latest show. hide and destroy cancel mCreateTimer,
 * which ends any pending retry chain, while destroy also releases the held banner and empties the
 * container.
 */
package hs.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.hs.hz2.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import hs.Global;
import hs.enums.AdState;
import hs.utils.LogUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Banner extends BaseAd {
    /**
     * Looked up once at construction, so the activity's layout must already contain
     * bannerContainer by then; show and the UI-thread runnables use it directly.
     */
    private FrameLayout mBannerContainer = null;
    /**
     * Timer that holds the one-second retry; null means hide or destroy stopped the chain, and a
     * load error then ends it quietly.
     */
    private Timer mCreateTimer = null;
    /**
     * Banner currently owned; destroy releases it, and a load that returns ads replaces it.
     */
    private MMBannerAd mBannerAd = null;
    private MMAdConfig mBannerConfig = null;

    public Banner(Context context) {
        super(context);
        mBannerContainer = ((Activity) mContext).findViewById(R.id.bannerContainer);
        mBannerConfig = new MMAdConfig();
        mBannerConfig.supportDeeplink = true;
        // Image is screen-wide at half that height; the view is screen-wide at a 600:90 ratio,
        // e.g. 1080 px wide gives 1080 * 90 / 600 = 162 px tall, in integer division.
        mBannerConfig.imageWidth = mScreenSize.getWidth();
        mBannerConfig.imageHeight = mScreenSize.getWidth() / 2;
        mBannerConfig.viewWidth = mScreenSize.getWidth();
        mBannerConfig.viewHeight = mScreenSize.getWidth() * 90 / 600;
        mBannerConfig.setBannerContainer(mBannerContainer);
        mBannerConfig.setBannerActivity((Activity) mContext);
    }

    // Loads the ad unit at index errCount; on failure retries with the next id after a second
    private void create(int errCount) {
        // Past the last id the chain ends with one ERROR; with three ids, errCount 3 stops here.
        if (Global.AD_BANNER_ID.isEmpty() || errCount >= Global.AD_BANNER_ID.size()) {
            if (onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }
        String adUnitId = Global.AD_BANNER_ID.get(errCount);
        // Empty ids are skipped at once, with no delay and no timer.
        if (TextUtils.isEmpty(adUnitId)) {
            create(errCount + 1);
            return;
        }
        // Each attempt gets a fresh timer, so any retry an earlier attempt still had scheduled is
        // dropped; the callbacks below schedule on whichever timer is current when they fire.
        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }
        mCreateTimer = new Timer();
        final MMAdBanner bannerAd = new MMAdBanner(mContext, adUnitId);
        bannerAd.onCreate();
        bannerAd.load(mBannerConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                LogUtils.i("NormalBanner onBannerAdLoaded", ads != null, ads != null ? ads.size() : 0);
                // A null or empty list leaves mBannerAd as it was, so a banner still held from
                // before is shown again; with none held, the next id is tried.
                if (ads != null && ads.size() > 0) {
                    // Releases the previous banner and clears the container before taking the new
                    // one; destroy also cancels mCreateTimer, so the render-fail retry below makes
                    // a new one.
                    destroy();
                    mBannerAd = ads.get(0);
                }

                if (mBannerContainer != null && mBannerAd != null) {
                    LogUtils.i("NormalBanner onBannerAdLoaded mBannerContainer", mBannerContainer != null, mBannerAd != null);
                    mBannerContainer.setVisibility(View.VISIBLE);
                    // Events are forwarded to the callback from the most recent show, not the one
                    // current when the load began.
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            LogUtils.i("NormalBanner onAdShow");
                            if (onResult != null) {
                                onResult.onReceiveValue(AdState.SHOW);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.i("NormalBanner onAdClick");
                            if (onResult != null) {
                                onResult.onReceiveValue(AdState.CLICK);
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            LogUtils.i("NormalBanner onAdDismiss");
                            if (onResult != null) {
                                onResult.onReceiveValue(AdState.CLOSE);
                            }
                        }

                        @Override
                        public void onAdRenderFail(int errorCode, String errorMsg) {
                            LogUtils.e(String.format("NormalBanner onAdRenderFail errorCode = %d, errorMsg = %s", errorCode, errorMsg));
                            // A render failure moves on to the next ad unit id rather than
                            // retrying the same one, on a timer of its own, as destroy above
                            // released this attempt's one.
                            mCreateTimer = new Timer();
                            mCreateTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Timer tasks run on the timer's own background thread, so
                                    // this and every other retry starts its load off the UI
                                    // thread.
                                    create(errCount + 1);
                                }
                            }, 1000);
                        }
                    });
                } else if (mCreateTimer != null) {
                    // Retry after one second only while the chain has not been stopped by hide or
                    // destroy.
                    mCreateTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            create(errCount + 1);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                LogUtils.e(String.format("NormalBanner onAdLoadFailed errorCode = %d, errorMsg = %s", error.errorCode, error.errorMessage));
                // Null means hide or destroy cancelled the chain, so this failure ends it without
                // reporting ERROR.
                if (mCreateTimer == null) {
                    return;
                }
                mCreateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        create(errCount + 1);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void show(ValueCallback<AdState> result) {
        // The callback is replaced on every show, so later events from any load in progress go to
        // the newest caller.
        onResult = result;
        LogUtils.i("mBannerContainer.getChildCount() = ", mBannerContainer.getChildCount());
        // Children in the container mean a banner is already attached, so it is only made visible
        // and SHOW is reported at once, without a new load.
        if (mBannerContainer.getChildCount() > 0) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
            });

            if (onResult != null) {
                onResult.onReceiveValue(AdState.SHOW);
            }
        } else {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            // No banner attached: start the id chain from the first entry.
            create(0);
        }
    }

    @Override
    public void hide() {
        // Hiding keeps the banner attached, so a later show finds it in the container and only
        // makes it visible again.
        if (mContext != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.GONE);
                }
            });
        }
        // Cancelling here stops a pending retry, so a hidden banner does not start another load.
        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }
    }

    @Override
    public void destroy() {
        if (mContext != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // View changes are posted to the UI thread because destroy is also called from
                    // the load callback.
                    mBannerContainer.removeAllViews();
                }
            });
        }

        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;

        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }
    }


}
