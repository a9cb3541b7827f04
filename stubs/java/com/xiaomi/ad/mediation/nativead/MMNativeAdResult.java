/*
 * Stand-in for the Xiaomi ad SDK's loaded native ad (not the SDK): the game draws it from its data;
 * reportClick records the click.
 */
package com.xiaomi.ad.mediation.nativead;

import android.util.Log;

public class MMNativeAdResult {
    private final String mAdUnitId;
    private final int mNumber;

    MMNativeAdResult(String adUnitId, int number) {
        mAdUnitId = adUnitId;
        mNumber = number;
    }

    public String getTitle() {
        return "Native ad " + mNumber;
    }

    public String getDescription() {
        return "Native ad " + mNumber + " of unit " + mAdUnitId;
    }

    public String getImageUrl() {
        return "https://ads.invalid/" + mAdUnitId + "/" + mNumber + "/image.png";
    }

    public String getIconUrl() {
        return "https://ads.invalid/" + mAdUnitId + "/" + mNumber + "/icon.png";
    }

    public void reportClick() {
        Log.i("MMNativeAdResult", "click reported: " + getTitle() + " of unit " + mAdUnitId);
    }
}
