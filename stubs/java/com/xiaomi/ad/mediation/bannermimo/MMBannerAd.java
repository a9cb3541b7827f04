/*
 * Stand-in for the Xiaomi ad SDK's loaded banner (not the SDK): shown in the banner container,
 * and failing to render when its activity is finishing.
 */
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdView;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }

    private final MMAdConfig mConfig;
    private final String mAdUnitId;
    private MMAdView mView = null;

    MMBannerAd(MMAdConfig config, String adUnitId) {
        mConfig = config;
        mAdUnitId = adUnitId;
    }

    public void show(AdBannerActionListener listener) {
        if (mConfig.activity.isFinishing()) {
            listener.onAdRenderFail(-300, "activity is finishing");
            return;
        }
        mView = new MMAdView(mConfig.container.getContext(), "Banner " + mAdUnitId, 0xFF1565C0, "关闭",
                listener::onAdClicked, listener::onAdDismissed);
        mView.showIn(mConfig.container);
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            mView.remove();
        }
    }
}
