/*
 * Stand-in for the Xiaomi ad SDK's loaded full-screen interstitial (not the SDK): shown over the
 * activity.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdView;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
    }

    private final String mAdUnitId;
    private FullScreenInterstitialAdInteractionListener mListener = null;
    private MMAdView mView = null;

    MMFullScreenInterstitialAd(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mView = new MMAdView(activity, "Interstitial " + mAdUnitId, 0xFFE65100, "关闭",
                () -> mListener.onAdClicked(this), () -> mListener.onAdClosed(this));
        mView.showOver(activity);
        mListener.onAdShown(this);
    }

    public void onDestroy() {
        if (mView != null) {
            mView.remove();
        }
    }
}
