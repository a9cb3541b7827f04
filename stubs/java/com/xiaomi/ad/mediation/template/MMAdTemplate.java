/*
 * Stand-in for the Xiaomi ad SDK's native template ad loader (not the SDK).
 */
package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    private final Activity mActivity;
    private final String mAdUnitId;

    public MMAdTemplate(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(TemplateAdListener listener) {
        MMAdSdk.load(mActivity, mAdUnitId,
                () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(mActivity, mAdUnitId))),
                listener::onTemplateAdLoadError);
    }
}
