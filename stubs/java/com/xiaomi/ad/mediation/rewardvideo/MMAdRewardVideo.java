/*
 * Stand-in for the Xiaomi ad SDK's reward video loader (not the SDK).
 */
package com.xiaomi.ad.mediation.rewardvideo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdRewardVideo extends MMAdLoader {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(RewardVideoAdListener listener) {
        MMAdSdk.load(mContext, mAdUnitId, () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(mAdUnitId)),
                listener::onRewardVideoAdLoadError);
    }
}
