/*
 * Stand-in for the Xiaomi ad SDK's full-screen interstitial loader (not the SDK).
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    private final Context mContext;
    private final String mAdUnitId;

    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdSdk.load(mContext, mAdUnitId,
                () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(mAdUnitId)),
                listener::onFullScreenInterstitialAdLoadError);
    }
}
