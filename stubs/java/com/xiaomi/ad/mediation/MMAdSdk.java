/*
 * Stand-in for the Xiaomi ad SDK (not the SDK; the project's own classes are its only callers):
 * init readies it for the app; after that a load of a non-blank ad unit id gives an ad, before it
 * the load reports an MMAdError. Results come on the main thread, as the SDK's do.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.function.Consumer;

public final class MMAdSdk {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context sInitedApp = null;

    public static void init(Context context, String appId) {
        Log.i("MMAdSdk", "init " + appId);
        sInitedApp = context.getApplicationContext();
    }

    public static void load(Context context, String adUnitId, Runnable onAd, Consumer<MMAdError> onError) {
        final MMAdError error = sInitedApp == null || sInitedApp != context.getApplicationContext()
                ? new MMAdError(-100, "ad sdk not initialized")
                : TextUtils.isEmpty(adUnitId) ? new MMAdError(-200, "no ad unit id") : null;
        Log.i("MMAdSdk", "load " + adUnitId + (error == null ? " ok" : " failed: " + error.errorMessage));
        MAIN.post(() -> {
            if (error == null) {
                onAd.run();
            } else {
                onError.accept(error);
            }
        });
    }
}
