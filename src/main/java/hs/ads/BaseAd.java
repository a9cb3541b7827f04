/*
 * Shared base for the ad formats, holding the latest state callback, the host context and screen
 * facts read once at construction; its show, hide and destroy do nothing, so each format overrides
 * them.
 */
package hs.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.webkit.ValueCallback;

import hs.enums.AdState;
import hs.utils.Utils;

import java.util.HashMap;

public class BaseAd implements AdInterface {
    protected ValueCallback<AdState> onResult = null;
    protected Context mContext = null;
    protected String curAdunit = "";
    protected HashMap<String, Object> mAds = new HashMap<>();

    protected String mAppName = "";
    protected boolean isLandScape = false;
    protected Size mScreenSize = null;

    public BaseAd(Context context) {
        mContext = context;
        mAppName = Utils.getAppName(mContext);
        isLandScape = Utils.isLandScape(mContext);
        // The context is cast to Activity here, so it must be one; the subclasses make the same
        // cast.
        mScreenSize = Utils.getScreenSize((Activity) mContext);
    }

    @Override
    public void show(ValueCallback<AdState> result) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void destroy() {

    }


}
