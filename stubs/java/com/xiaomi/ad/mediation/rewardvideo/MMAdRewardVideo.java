/*
 * Stand-in for the Xiaomi ad SDK's reward video loader (not the SDK).
 */
package com.xiaomi.ad.mediation.rewardvideo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    private final Context mContext;
    private final String mAdUnitId;

    public MMAdRewardVideo(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(RewardVideoAdListener listener) {
        MMAdSdk.load(mContext, mAdUnitId, () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(mAdUnitId)),
                listener::onRewardVideoAdLoadError);
    }
}
