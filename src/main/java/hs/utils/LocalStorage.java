package hs.utils;

import android.content.Context;

/**
 * Key-value strings kept in the app's SharedPreferences.
 */
public class LocalStorage {
    private static final String NAME = "hs_local_storage";

    public static String get(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void set(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
