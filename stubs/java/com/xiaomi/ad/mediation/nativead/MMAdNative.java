/*
 * Stand-in for the Xiaomi ad SDK's native ad loader (not the SDK): each load gives one new ad.
 */
package com.xiaomi.ad.mediation.nativead;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdNative extends MMAdLoader {
    public interface NativeAdListener {
        void onNativeAdLoaded(MMNativeAdResult ad);

        void onNativeAdLoadError(MMAdError error);
    }

    private static int sLoaded = 0;

    public MMAdNative(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(NativeAdListener listener) {
        MMAdSdk.load(mContext, mAdUnitId, () -> listener.onNativeAdLoaded(new MMNativeAdResult(mAdUnitId, ++sLoaded)),
                listener::onNativeAdLoadError);
    }
}
