/*
 * Stand-in for the Xiaomi ad SDK's loaded native template ad (not the SDK): shown over the
 * activity.
 */
package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdView;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final Activity mActivity;
    private final String mAdUnitId;
    private MMAdView mView = null;

    MMTemplateAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        mView = new MMAdView(mActivity, "Template " + mAdUnitId, 0xFF00695C, "关闭",
                listener::onAdClicked, listener::onAdDismissed);
        mView.showOver(mActivity);
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            mView.remove();
        }
    }
}
