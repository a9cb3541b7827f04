/*
 * Stand-in for the Xiaomi ad SDK's loaded reward video (not the SDK): shown over the activity;
 * its close button reports the reward, then closed.
 */
package com.xiaomi.ad.mediation.rewardvideo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdView;

public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdReward();

        void onAdClosed();
    }

    private final String mAdUnitId;
    private RewardVideoAdInteractionListener mListener = null;
    private MMAdView mView = null;

    MMRewardVideoAd(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mView = new MMAdView(activity, "Reward video " + mAdUnitId, 0xFF2E7D32, "关闭",
                () -> mListener.onAdClicked(), () -> {
                    mListener.onAdReward();
                    mListener.onAdClosed();
                });
        mView.showOver(activity);
        mListener.onAdShown();
    }

    public void destroy() {
        if (mView != null) {
            mView.remove();
        }
    }
}
