package hs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.umeng.commonsdk.UMConfigure;

import java.util.Calendar;

public class Utils {
    /**
     * The device's anonymous id, kept once the Umeng SDK answers it.
     */
    private static String mOaid = "";

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isLandScape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Size getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static void setSystemUiVisibility(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static boolean isApkDebugable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when the current hour lies in [from, to); when from > to the slot runs across midnight.
     */
    public static boolean inTimeSlot(int from, int to) {
        return inTimeSlot(from, to, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    public static boolean inTimeSlot(int from, int to, int hour) {
        if (from <= to) {
            return hour >= from && hour < to;
        }
        return hour >= from || hour < to;
    }

    public static void vibrate(Context context, boolean isLong) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(isLong ? 400 : 40);
        }
    }

    public static void getOaid(Context context) {
        UMConfigure.getOaid(context, new UMConfigure.OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LogUtils.i("oaid", oaid);
                if (oaid != null) {
                    mOaid = oaid;
                }
            }
        });
    }

    public static String getImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm.getImei();
                if (!TextUtils.isEmpty(imei)) {
                    return imei;
                }
            } catch (Exception e) {
                LogUtils.w("getImei", e);
            }
        }
        return mOaid;
    }
}
