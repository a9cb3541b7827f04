/*
 * Stand-in for the Xiaomi ad SDK (not the SDK): what its ad loaders share, the context and the ad
 * unit id to load.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;

public abstract class MMAdLoader {
    protected final Context mContext;
    protected final String mAdUnitId;

    protected MMAdLoader(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public void onCreate() {
    }
}
