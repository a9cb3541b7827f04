/*
 * Stand-in for the Xiaomi game-center SDK (not the SDK): init reports done; login answers as a user
 * who cancels, as there is no account service here.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MiGameCenter {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_CANCEL = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface LoginCallback {
        void onLogin(int code);
    }

    public static void init(Context context, String appId, String appKey, Runnable onDone) {
        Log.i("MiGameCenter", "init " + appId + " " + appKey);
        MAIN.post(onDone);
    }

    public static void login(Activity activity, LoginCallback callback) {
        Log.i("MiGameCenter", "login: no account service here, the user cancels");
        MAIN.post(() -> callback.onLogin(LOGIN_CANCEL));
    }
}
