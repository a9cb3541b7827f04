/*
 * Runs the startup sequence before opening AppActivity: consent, runtime permissions, remote
 * configuration, analytics and ad SDK setup, SDK login, then a splash ad. Each step starts the
 * next from its callback, so the order is privacyAgreement, then checkAndRequestPermissions on API
 * 23 and up, getRemoteConfig, initThirdSdk, login and showSplashAd. Two flags, mMiLogined and
 * mSplashClosed, are set by different callbacks, and toNextActivity launches the game only once
 * both are true. The static app field holds the running instance, which the static initUmeng and
 * the callbacks rely on.
 */
package hs.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.hs.hz2.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import hs.Global;
import hs.common.Const;
import hs.common.RemoteData;
import hs.enums.AdState;
import hs.sdk.MiAd;
import hs.utils.LocalStorage;
import hs.utils.LogUtils;
import hs.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
    /**
     * Set in onCreate before any use; initUmeng is static and reads its context from here.
     */
    public static SplashActivity app = null;
    private MiAd mAdSdk = null;
    /**
     * Shared by the debug shortcut and the splash delay. It is cancelled in onDestroy so pending
     * tasks do not fire after the activity is gone.
     */
    private Timer mTimer = new Timer();
    /**
     * Both flags gate toNextActivity. Either callback may arrive first, and whichever sets the
     * second flag triggers the switch.
     */
    private boolean mSplashClosed = false;
    private boolean mMiLogined = false;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utils.setSystemUiVisibility(window);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许内容延伸到挖孔屏区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.splash_dialog);
        app = this;
        mAdSdk = MiAd.getIns(app);
        copyrightInfo();
        privacyAgreement();
    }

    private void copyrightInfo() {
        TextView tvCopyright = findViewById(R.id.copyright);
        TextView tvCopyrightNO = findViewById(R.id.copyright_no);
        // Each line keeps its layout text unless the global value is non-empty. In that case a
        // string-resource prefix is followed by the value.
        if (!TextUtils.isEmpty(Global.copyright)) {
            tvCopyright.setText(R.string.copyright);
            tvCopyright.append(Global.copyright);
        }
        if (!TextUtils.isEmpty(Global.copyrightNO)) {
            tvCopyrightNO.setText(R.string.copyright_no);
            tvCopyrightNO.append(Global.copyrightNO);
        }
    }

    private void toNextActivity() {
        // Called from both the login path and the splash-ad callback, so the first caller is a
        // no-op. For example, with login done but the ad still showing, the activity stays in
        // place.
        if (mSplashClosed && mMiLogined) {
            Intent intent = new Intent();
            intent.setClass(this, AppActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed so the splash cannot be left mid-sequence.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void privacyAgreement() {
        // A stored privacy value marks earlier consent, so returning users go straight to
        // getRemoteConfig; a first run waits for the agree button.
        if (LocalStorage.get(app, "privacy") == null) {
            PrivacyAgreement dialog = new PrivacyAgreement(app);
            dialog.show();
            dialog.onAgreeListener = new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    // 同意后才能初始化
                    LocalStorage.set(app, "privacy", "1");
                    // Runtime permissions exist from API 23, so SDK 22 or lower skips the request
                    // and continues directly.
                    if (Build.VERSION.SDK_INT > 22) {
                        checkAndRequestPermissions();
                    } else {
                        getRemoteConfig();
                    }
                }
            };
        } else {
            getRemoteConfig();
        }
    }

    private void initThirdSdk() {
        initUmeng();
        if (mAdSdk != null) {
            // The game-center callback decides the path. Debuggable builds wait 2000 ms and set
            // both flags without login or ad, and all other builds log in first.
            mAdSdk.initGameCenter(new ValueCallback() {
                @Override
                public void onReceiveValue(Object object) {
                    if (Utils.isApkDebugable(app)) {
                        // 调试包跳过登录和开屏广告
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mMiLogined = true;
                                mSplashClosed = true;
                                toNextActivity();
                            }
                        }, 2000);
                    } else {
                        mAdSdk.login(new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean value) {
                                // The Boolean result is not checked, so the login flag is set
                                // whether or not login succeeded, and the splash ad follows.
                                mMiLogined = true;
                                showSplashAd();
                            }
                        });
                    }
                }
            });
            mAdSdk.initSdk();
        }
    }

    public void showSplashAd() {
        // Waits 2000 ms on the timer thread, then switches to the UI thread to show the ad.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdSdk.showSplashAd(new ValueCallback<AdState>() {
                            @Override
                            public void onReceiveValue(AdState value) {
                                // Only CLOSE or ERROR end the splash; other AdState values are
                                // ignored.
                                if (value == AdState.CLOSE || value == AdState.ERROR) {
                                    mSplashClosed = true;
                                    toNextActivity();
                                }
                            }
                        });
                    }
                });
            }
        }, 2000);
    }

    static private void initUmeng() {
        final String APPKEY = "YOUR_UMENG_APPKEY";
        UMConfigure.preInit(app, APPKEY, Const.CHANNEL);
        UMConfigure.init(app, APPKEY, Const.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(Utils.isApkDebugable(app));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Utils.getOaid(app);
    }

    private void checkAndRequestPermissions() {
        List<String> permissionList = new ArrayList<>();
        // Only permissions not yet granted are collected. With both granted the list is empty and
        // the flow continues at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionList.size() == 0) {
            getRemoteConfig();
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Continues whatever the user chose; the request code and grant results are not inspected.
        getRemoteConfig();
    }

    private void getRemoteConfig() {
        LogUtils.w("--------------------------->>>>");
        // Without a game ID or config version the sequence stops here and the activity stays on
        // the splash screen.
        if (TextUtils.isEmpty(Global.GID)) {
            LogUtils.w("请设置游戏ID");
            return;
        }
        if (TextUtils.isEmpty(Global.G_VERSION)) {
            LogUtils.w("请设置游戏配置版本");
            return;
        }
        RemoteData.get(new ValueCallback() {
            @Override
            public void onReceiveValue(Object o) {
                // Runs after the remote fetch, so in debuggable builds these fixed IDs replace any
                // ad IDs set earlier, before the ad SDK is initialised.
                testAdPos();
                initThirdSdk();
            }
        });
    }

    private void testAdPos() {
        if (Utils.isApkDebugable(app)) {
            Global.APP_ID = "YOUR_MI_APP_ID";
            Global.AD_BANNER_ID = new ArrayList<>(Arrays.asList("YOUR_BANNER_AD_ID"));
            Global.AD_VIDEO_ID = new ArrayList<>(Arrays.asList("YOUR_VIDEO_AD_ID"));
            Global.AD_INTER_ID = new ArrayList<>(Arrays.asList("YOUR_INTER_AD_ID"));
            Global.AD_INTER_VIDEO_ID = new ArrayList<>(Arrays.asList("YOUR_INTER_VIDEO_AD_ID"));
            // Empty lists here give no IDs of these native types in debuggable builds.
            Global.AD_NATIVE_BANNER_ID = new ArrayList<>(Arrays.asList());
            Global.AD_NATIVE_INTER_ID = new ArrayList<>(Arrays.asList());
            Global.AD_NATIVE_INNER_ID = new ArrayList<>(Arrays.asList("YOUR_NATIVE_INNER_AD_ID"));
            Global.AD_NATIVE_ICON_ID = new ArrayList<>(Arrays.asList());
            Global.AD_NATIVE_TEMPLET_ID = new ArrayList<>(Arrays.asList());
            Global.AD_SPLASH_ID = new ArrayList<>(Arrays.asList("YOUR_SPLASH_AD_ID"));
        }
    }
}
