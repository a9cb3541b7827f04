package hs.utils;

import android.text.TextUtils;
import android.util.Log;

import hs.common.Const;

/**
 * Logs its values joined into one line under Const.TAG.
 */
public class LogUtils {
    private static String join(Object... values) {
        return TextUtils.join(" ", values);
    }

    public static void i(Object... values) {
        Log.i(Const.TAG, join(values));
    }

    public static void d(Object... values) {
        Log.d(Const.TAG, join(values));
    }

    public static void w(Object... values) {
        Log.w(Const.TAG, join(values));
    }

    public static void e(Object... values) {
        Log.e(Const.TAG, join(values));
    }
}
