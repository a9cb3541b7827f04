package hs.mini_game;

import static hs.TestUtil.find;
import static hs.TestUtil.logs;
import static hs.TestUtil.shownUrl;
import static hs.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import com.hs.hz2.mi.R;
import com.xiaomi.ad.mediation.MMAdView;

import hs.Global;
import hs.ads.Banner;
import hs.ads.BaseAd;
import hs.ads.InterAd;
import hs.ads.InterVideo;
import hs.common.Const;
import hs.enums.AdState;
import hs.sdk.MiAd;
import hs.utils.Utils;
import hs.views.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives JSBridge as the game's script does; what the script gets back is read from the scripts
 * that reach Cocos2dxJavascriptJavaBridge.evalString.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    // JSBridge keeps the AppActivity of its first use, so every test shares that one.
    private static AppActivity sGame = null;

    @Before
    public void setUp() {
        if (sGame == null) {
            sGame = Robolectric.buildActivity(AppActivity.class).setup().get();
        }
        MiAd.getIns(sGame).initSdk();
    }

    private static void waitForScript(String script) throws InterruptedException {
        waitFor(() -> logs("Cocos2dxJS").contains(script));
    }

    private static MMAdView shownAd() {
        return find(sGame.getWindow().getDecorView(), MMAdView.class);
    }

    @Test
    public void analyticsReachUmengAndBadLevelEndIsIgnored() {
        JSBridge.onEvent("open_shop");
        JSBridge.levelStart("3");
        JSBridge.levelEnd("{\"level\":3,\"status\":true}");
        JSBridge.levelEnd("not json");
        assertEquals(Arrays.asList("onEvent open_shop", "onEventObject level_start {level=3}",
                "onEventObject level_end {level=3, status=成功}"), logs("MobclickAgent"));
    }

    @Test
    public void pagesOpenInWebViewDialog() {
        JSBridge.showPrivacy();
        assertEquals(Const.PRIVACY_URL, shownUrl());
        JSBridge.openUrl("https://game.studio.example/help.html");
        assertEquals("https://game.studio.example/help.html", shownUrl());
    }

    @Test
    public void deviceAndGameInfo() throws Exception {
        JSBridge.vibrate(true);
        Vibrator vibrator = (Vibrator) sGame.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrate(false);
        assertEquals(40, shadowOf(vibrator).getMilliseconds());

        assertEquals("", JSBridge.getImeiOrOaid());
        Settings.Secure.putString(sGame.getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-1");
        Utils.getOaid(sGame);
        shadowOf((TelephonyManager) sGame.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000001");
        assertEquals("oaid-1", JSBridge.getImeiOrOaid());
        shadowOf(sGame.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", JSBridge.getImeiOrOaid());

        assertEquals("com.hs.hz2.mi", new JSONObject(JSBridge.getGameInfo()).getString("package"));
        assertEquals("15.0.0", JSBridge.getGVersion());
        assertEquals("0", JSBridge.getNativePlatfom());
        assertEquals("0", JSBridge.jumpLeisureSubject());
    }

    @Test
    public void bannerShowsInItsContainerAndHiddenBannerShowsAgainWithoutReload() throws Exception {
        FrameLayout container = sGame.findViewById(R.id.bannerContainer);
        JSBridge.showBanner();
        waitForScript("window.onShowBanner(2)");
        assertEquals(1, container.getChildCount());
        shownAd().performClick();
        waitForScript("window.onShowBanner(4)");

        JSBridge.hideBanner();
        waitFor(() -> container.getVisibility() == View.GONE);
        JSBridge.showBanner();
        waitFor(() -> container.getVisibility() == View.VISIBLE);
        waitFor(() -> logs("Cocos2dxJS").lastIndexOf("window.onShowBanner(2)") > 1);
        assertEquals(1, logs("MMAdView").size());

        JSBridge.destroyBanner();
        waitFor(() -> container.getChildCount() == 0);
    }

    @Test
    public void adsLoadedBeforeSdkInitFallBackAlongTheirIdsToErrorOrStopWhenHidden() throws Exception {
        ArrayList<String> ids = Global.AD_BANNER_ID;
        Global.AD_BANNER_ID = new ArrayList<>(Arrays.asList("banner_a", "", "banner_b"));
        List<AdState> states = new ArrayList<>();
        // an AppActivity of this run's application, for which the ad SDK was never initialised
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        new Banner(game).show(states::add);
        waitFor(() -> !states.isEmpty());
        assertEquals(Collections.singletonList(AdState.ERROR), states);
        assertEquals(Arrays.asList("load banner_a failed: ad sdk not initialized", "load banner_b failed: ad sdk not initialized"),
                logs("MMAdSdk").subList(1, 3));

        // hidden while the load is pending: the failed load ends the chain with nothing more to report
        for (BaseAd ad : new BaseAd[]{new Banner(game), new InterAd(game), new InterVideo(game)}) {
            ad.show(states::add);
            ad.hide();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Global.AD_BANNER_ID = ids;
        AppActivity.app = sGame;
        assertEquals(Collections.singletonList(AdState.ERROR), states);
        assertEquals(6, logs("MMAdSdk").size());
    }

    @Test
    public void bannerThatFailsToRenderMovesOnAlongItsIdsToError() throws Exception {
        ArrayList<String> ids = Global.AD_BANNER_ID;
        Global.AD_BANNER_ID = new ArrayList<>(Arrays.asList("banner_a", "banner_b"));
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        MiAd.getIns(game).initSdk();
        // the stand-in fails to render a banner into a finishing activity
        game.finish();
        List<AdState> states = new ArrayList<>();
        new Banner(game).show(states::add);
        waitFor(() -> !states.isEmpty());
        Global.AD_BANNER_ID = ids;
        AppActivity.app = sGame;
        assertEquals(Collections.singletonList(AdState.ERROR), states);
        assertEquals(Arrays.asList("load banner_a ok", "load banner_b ok"), logs("MMAdSdk").subList(2, 4));
    }

    @Test
    public void rewardVideoReportsRewardThenClose() throws Exception {
        JSBridge.showVideo();
        waitForScript("window.onShowVideo(2)");
        shownAd().closeButton.performClick();
        waitForScript("window.onShowVideo(3)");
        assertEquals(Arrays.asList("window.onShowVideo(2)", "window.onShowVideo(1)", "window.onShowVideo(3)"), logs("Cocos2dxJS"));
        JSBridge.destroyVideo();
    }

    @Test
    public void interstitialPrefersTheTemplateAdAndFallsBackToInterAd() throws Exception {
        ArrayList<String> ids = Global.AD_NATIVE_TEMPLET_ID;
        JSBridge.showInter();
        waitForScript("window.onShowInter(2)");
        assertTrue(shownAd().toString(), logs("MMAdView").get(0).startsWith("shown: Template"));
        shownAd().closeButton.performClick();

        Global.AD_NATIVE_TEMPLET_ID = new ArrayList<>();
        JSBridge.showInter();
        waitFor(() -> logs("Cocos2dxJS").size() == 2);
        Global.AD_NATIVE_TEMPLET_ID = ids;
        assertEquals("shown: Interstitial YOUR_INTER_AD_ID", logs("MMAdView").get(2));
        shownAd().closeButton.performClick();
        waitForScript("window.onShowInter(3)");
        JSBridge.destroyInter();
    }

    @Test
    public void interstitialVideoShowsAndCloses() throws Exception {
        JSBridge.showInterVideo();
        waitForScript("window.onShowInterVideo(2)");
        shownAd().performClick();
        shownAd().closeButton.performClick();
        waitForScript("window.onShowInterVideo(3)");
        assertEquals(Arrays.asList("window.onShowInterVideo(2)", "window.onShowInterVideo(4)", "window.onShowInterVideo(3)"),
                logs("Cocos2dxJS"));
        JSBridge.destroyInterVideo();
    }

    @Test
    public void nativeAdDataIsHandedOutOnceAndItsClickReported() throws Exception {
        String[] data = {JSBridge.getNativeAdData()};
        assertEquals("", data[0]);
        waitFor(() -> !(data[0] = JSBridge.getNativeAdData()).isEmpty());
        JSONObject ad = new JSONObject(data[0]);
        assertTrue(ad.getString("title").startsWith("Native ad"));
        waitFor(() -> !(data[0] = JSBridge.getNativeAdData()).isEmpty());
        assertTrue(!ad.getString("uuid").equals(new JSONObject(data[0]).getString("uuid")));

        JSBridge.reportAdClick("no-such-uuid");
        assertTrue(logs("MMNativeAdResult").isEmpty());
        JSBridge.reportAdClick(ad.getString("uuid"));
        assertEquals(Collections.singletonList("click reported: " + ad.getString("title") + " of unit YOUR_NATIVE_INNER_AD_ID_1"),
                logs("MMNativeAdResult"));
    }
}
