/*
 * Stand-in for the Xiaomi ad SDK's splash ad (not the SDK): shown over the activity once loaded; it
 * dismisses itself after a few seconds, or at once on skip.
 */
package com.xiaomi.ad.mediation.splash;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.ad.mediation.MMAdView;

public class MMAdSplash extends MMAdLoader {
    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    private static final long SHOW_MILLIS = 3000;
    private boolean mDismissed = false;

    public MMAdSplash(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdSdk.load(mContext, mAdUnitId, () -> {
            MMAdView view = new MMAdView(config.activity, "Splash " + mAdUnitId, 0xFF6A1B9A, "跳过",
                    listener::onAdClicked, () -> {
                        listener.onAdSkip();
                        dismiss(null, listener);
                    });
            view.showOver(config.activity);
            listener.onAdShow();
            MMAdSdk.MAIN.postDelayed(() -> dismiss(view, listener), SHOW_MILLIS);
        }, listener::onError);
    }

    private void dismiss(MMAdView view, SplashAdInteractionListener listener) {
        if (!mDismissed) {
            mDismissed = true;
            if (view != null) {
                view.remove();
            }
            listener.onAdDismissed();
        }
    }
}
