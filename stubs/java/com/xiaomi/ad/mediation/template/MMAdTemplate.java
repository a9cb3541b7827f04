/*
 * Stand-in for the Xiaomi ad SDK's native template ad loader (not the SDK).
 */
package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void load(TemplateAdListener listener) {
        MMAdSdk.load(mContext, mAdUnitId,
                () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd((Activity) mContext, mAdUnitId))),
                listener::onTemplateAdLoadError);
    }
}
