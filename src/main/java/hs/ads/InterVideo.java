/*
 * Loads full-screen interstitial video ads, sized to the whole screen, from the configured
 * interstitial video ad unit ids and plays them in the host activity. show plays a held ad or
 * loads one first, passing create a listener that plays it once loaded; a failed load moves to the
 * next id after one second on mCreateTimer. After an ad closes, CLOSE is reported and the next ad
 * is preloaded from the first id with no listener. hide and destroy both drop the held ad and
 * cancel the timer, ending any retry chain.
 */
package hs.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import hs.Global;
import hs.enums.AdState;
import hs.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class InterVideo extends BaseAd {
    /**
     * Holds the one-second retry; null means hide or destroy stopped the chain.
     */
    private Timer mCreateTimer = null;
    private MMAdConfig mInterVideoConfig = null;
    /**
     * Loaded ad waiting to be shown; showAd needs it non-null.
     */
    private MMFullScreenInterstitialAd mInterVideoAd = null;

    public InterVideo(Context context) {
        super(context);
        mInterVideoConfig = new MMAdConfig();
        mInterVideoConfig.supportDeeplink = true;
        // Image and view sizes both equal the screen, e.g. a 1080 by 2340 screen gives 1080 wide
        // and 2340 tall for each.
        mInterVideoConfig.imageHeight = mScreenSize.getHeight();
        mInterVideoConfig.imageWidth = mScreenSize.getWidth();
        mInterVideoConfig.viewWidth = mScreenSize.getWidth();
        mInterVideoConfig.viewHeight = mScreenSize.getHeight();
        mInterVideoConfig.setInsertActivity((Activity)mContext);
    }

    /**
     * Attaches the event-forwarding listener and plays the held ad; it is reached only after
     * mInterVideoAd is set.
     */
    private void showAd() {
        mInterVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                LogUtils.i("InterVideo onAdShow");
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.SHOW);
                }
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.CLICK);
                }
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                LogUtils.i("InterVideo onAdClosed");
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.CLOSE);
                }
                // Preloads with no listener: a loaded ad waits for the next show, and running out
                // of ids reports nothing.
                create(0, null);
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                LogUtils.e(String.format("InterVideo onRenderFail errorCode = %d, errorMsg = %s", code, msg));
                // Render failure reports ERROR and releases the ad, so the next show loads again.
                destroy();
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.ERROR);
                }
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

            }
        });

        mInterVideoAd.showAd((Activity) mContext);
    }

    // Loads the ad unit at index errCount; on failure retries with the next id after a second
    private void create(int errCount, ValueCallback onListener) {
        // An empty list or an index past the end finishes the chain with no show, and with one
        // ERROR if a show waits for this load.
        if (Global.AD_INTER_VIDEO_ID.isEmpty() || errCount >= Global.AD_INTER_VIDEO_ID.size()) {

            if (onListener != null && onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }
        String adUnitId = Global.AD_INTER_VIDEO_ID.get(errCount);
        // Empty ids are skipped at once, with no delay and no timer.
        if (TextUtils.isEmpty(adUnitId)) {
            create(errCount + 1, onListener);
            return;
        }
        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }
        // A fresh timer per attempt; cancelling the old one drops any retry it still held.
        mCreateTimer = new Timer();
        MMAdFullScreenInterstitial insertAd = new MMAdFullScreenInterstitial(mContext, adUnitId);
        insertAd.onCreate();
        insertAd.load(mInterVideoConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                LogUtils.e(String.format("InterVideo onAdLoadFailed errorCode = %d, errorMsg = %s", error.errorCode, error.errorMessage));
                // hide or destroy cancelling the timer stops the chain
                if (mCreateTimer == null) {
                    return;
                }
                mCreateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        create(errCount + 1, onListener);
                    }
                }, 1000);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // Logged before the null check, so a null ad also logs success before the retry
                // below.
                LogUtils.i("InterVideo onAdLoadSuccess");
                if (ad != null) {
                    // destroy releases the previously held ad and cancels this attempt's timer
                    // before the new ad is kept; a waiting show then plays it.
                    destroy();
                    mInterVideoAd = ad;
                    if (onListener != null) {
                        onListener.onReceiveValue(null);
                    }
                } else if (mCreateTimer != null) {
                    // A null ad counts as a failure and moves to the next id unless hide or
                    // destroy stopped the chain.
                    mCreateTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            create(errCount + 1, onListener);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void show(ValueCallback<AdState> result) {
        // Replacing the callback here sends events and errors from the load started below to this
        // caller.
        onResult = result;
        if (mInterVideoAd != null) {
            showAd();
        } else {
            // The value passed is ignored; the call only signals that mInterVideoAd is now set.
            create(0, new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    showAd();
                }
            });
        }
    }

    @Override
    public void hide() {
        // Hiding is the same as destroying: a preloaded ad is discarded, so the next show loads
        // again.
        destroy();
    }

    @Override
    public void destroy() {
        if (mInterVideoAd != null) {
            mInterVideoAd.onDestroy();
        }

        // Cleared after onDestroy so show treats the ad as gone and starts a fresh load.
        mInterVideoAd = null;

        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }

    }
}
