package hs.sdk;

import android.webkit.ValueCallback;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.nativead.MMAdNative;
import com.xiaomi.ad.mediation.nativead.MMNativeAdResult;

import hs.Global;
import hs.enums.AdState;
import hs.utils.LogUtils;
import hs.views.AppActivity;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one native ad loaded for the game: each is handed out once, then the next is loaded.
 */
public class NativeAdsLoop {
    private static MMNativeAdResult mReady = null;
    private static boolean mLoading = false;
    private static final HashMap<String, MMNativeAdResult> mHanded = new HashMap<>();

    /**
     * The data of a loaded ad as a JSON object string, or "" while none is loaded.
     */
    public static synchronized String getNativeAdData() {
        MMNativeAdResult ad = mReady;
        mReady = null;
        load();
        if (ad == null) {
            return "";
        }
        String uuid = UUID.randomUUID().toString();
        mHanded.put(uuid, ad);
        JSONObject data = new JSONObject();
        try {
            data.put("uuid", uuid);
            data.put("title", ad.getTitle());
            data.put("description", ad.getDescription());
            data.put("image", ad.getImageUrl());
            data.put("icon", ad.getIconUrl());
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        return data.toString();
    }

    public static synchronized void clickNative(String uuid) {
        MMNativeAdResult ad = mHanded.get(uuid);
        if (ad != null) {
            ad.reportClick();
        }
    }

    private static void load() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        MiAd.loadFrom(Global.AD_NATIVE_INNER_ID, 0, new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState value) {
                mLoading = false;
            }
        }, new MiAd.AdLoader() {
            @Override
            public void load(String adUnitId, final Runnable next) {
                MMAdNative loader = new MMAdNative(AppActivity.app, adUnitId);
                loader.onCreate();
                loader.load(new MMAdNative.NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(MMNativeAdResult ad) {
                        synchronized (NativeAdsLoop.class) {
                            mReady = ad;
                            mLoading = false;
                        }
                    }

                    @Override
                    public void onNativeAdLoadError(MMAdError error) {
                        LogUtils.e("native", error.errorCode, error.errorMessage);
                        next.run();
                    }
                });
            }
        });
    }
}
