/*
 * Stand-in for the Xiaomi ad SDK's native ad loader (not the SDK): each load gives one new ad.
 */
package com.xiaomi.ad.mediation.nativead;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdNative {
    public interface NativeAdListener {
        void onNativeAdLoaded(MMNativeAdResult ad);

        void onNativeAdLoadError(MMAdError error);
    }

    private static int sLoaded = 0;
    private final Context mContext;
    private final String mAdUnitId;

    public MMAdNative(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(NativeAdListener listener) {
        MMAdSdk.load(mContext, mAdUnitId, () -> listener.onNativeAdLoaded(new MMNativeAdResult(mAdUnitId, ++sLoaded)),
                listener::onNativeAdLoadError);
    }
}
