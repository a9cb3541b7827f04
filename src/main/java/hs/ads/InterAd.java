/*
 * Loads full-screen interstitial ads from the configured interstitial ad unit ids and plays them
 * in the host activity. show plays an ad already held or, when none is, loads one and plays it
 * through a listener passed to create; a failed load moves to the next id after one second on
 * mCreateTimer. Closing an ad reports CLOSE and preloads the next one from the first id with no
 * listener, so the following show can play at once. hide and destroy both release the held ad and
 * cancel the timer, which ends any retry chain.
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

public class InterAd extends BaseAd {

    /**
     * Holds the one-second retry; null means hide or destroy stopped the chain.
     */
    private Timer mCreateTimer = null;
    private MMAdConfig mInterConfig = null;
    /**
     * Loaded ad waiting to be shown; showAd needs it non-null.
     */
    private MMFullScreenInterstitialAd mNormalInterAd = null;

    public InterAd(Context context) {
        super(context);
        mInterConfig = new MMAdConfig();
        mInterConfig.supportDeeplink = true;
        mInterConfig.setInsertActivity((Activity)mContext);
    }

    /**
     * Attaches the event-forwarding listener and plays the held ad; show and the load listener
     * call it only after mNormalInterAd is set.
     */
    private void showAd() {
        mNormalInterAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                LogUtils.i("NormalInter onAdShow");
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
                LogUtils.i("NormalInter onAdClosed");
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.CLOSE);
                }
                // Preloads with no listener: success keeps the ad for the next show, and running
                // out of ids reports nothing.
                create(0, null);
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                LogUtils.e(String.format("NormalInter onRenderFail errorCode = %d, errorMsg = %s", code, msg));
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

        mNormalInterAd.showAd((Activity) mContext);
    }

    // Loads the ad unit at index errCount; on failure retries with the next id after a second
    private void create(int errCount, ValueCallback onListener) {
        // After the last id fails, ERROR goes to the current callback if a show waits for this
        // load, and the pending show listener is dropped.
        if (Global.AD_INTER_ID.isEmpty() || errCount >= Global.AD_INTER_ID.size()) {

            if (onListener != null && onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }
        String adUnitId = Global.AD_INTER_ID.get(errCount);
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
        insertAd.load(mInterConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                LogUtils.e(String.format("NormalInter onAdLoadFailed errorCode = %d, errorMsg = %s", error.errorCode, error.errorMessage));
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
                // destroy releases the previously held ad and cancels this attempt's timer before
                // the new ad is kept; then a waiting show, if any, plays it.
                if (ad != null) {
                    LogUtils.i("NormalInter onAdLoadSuccess");
                    destroy();
                    mNormalInterAd = ad;
                    if (onListener != null) {
                        onListener.onReceiveValue(null);
                    }
                } else if (mCreateTimer != null) {
                    LogUtils.e("NormalInter error no ad");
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
        if (mNormalInterAd != null) {
            showAd();
        } else {
            // The value passed is ignored; the call only signals that mNormalInterAd is now set.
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
        if (mNormalInterAd != null) {
            mNormalInterAd.onDestroy();
        }

        mNormalInterAd = null;

        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }

    }


}
