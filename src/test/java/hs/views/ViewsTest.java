package hs.views;

import static hs.TestUtil.logs;
import static hs.TestUtil.shownUrl;
import static hs.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.hz2.mi.R;

import hs.Global;
import hs.common.Const;
import hs.utils.LocalStorage;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Intent waitForNextActivity(SplashActivity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && shadowOf(activity).peekNextStartedActivity().getComponent() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreeAsksPermissionsFetchesConfigShowsSplashAndOpensGame() throws Exception {
        SplashActivity activity = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyAgreement && consent.isShowing());
        consent.findViewById(R.id.btn_agree).performClick();
        assertEquals("1", LocalStorage.get(activity, "privacy"));
        assertFalse(consent.isShowing());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        Intent next = waitForNextActivity(activity);
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(Collections.singletonList("cfg_splash_1"), Global.AD_SPLASH_ID);
        assertTrue(logs("MiGameCenter").contains("login: no account service here, the user cancels"));
        assertEquals(Arrays.asList("shown: Splash cfg_splash_1", "closed: Splash cfg_splash_1"), logs("MMAdView"));
    }

    @Test
    public void laterDebuggableRunSkipsConsentLoginAndSplashAndUsesTestIds() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LocalStorage.set(RuntimeEnvironment.getApplication(), "privacy", "1");
        SplashActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());

        Intent next = waitForNextActivity(activity);
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YOUR_MI_APP_ID", Global.APP_ID);
        assertEquals(Collections.singletonList("YOUR_SPLASH_AD_ID"), Global.AD_SPLASH_ID);
        assertTrue(Global.AD_NATIVE_TEMPLET_ID.isEmpty());
        assertTrue(logs("MiGameCenter").contains("init YOUR_MI_APP_ID YOUR_APP_KEY"));
        assertFalse(logs("MiGameCenter").contains("login: no account service here, the user cancels"));
        assertTrue(logs("MMAdView").isEmpty());
    }

    @Test
    public void disagreeFinishesAndBackIsSwallowed() {
        SplashActivity activity = start();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertNull(LocalStorage.get(activity, "privacy"));
    }

    @Test
    public void consentLinksOpenThePrivacyPages() {
        start();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(Const.PRIVACY_URL, shownUrl());
        links[1].onClick(text);
        assertEquals(Const.PRIVACY_URL2, shownUrl());
    }

    @Test
    public void confirmDialogShowsItsTextsAndCallsItsListeners() {
        MDialog dialog = new MDialog(start(), "提示", "确定退出吗？");
        final String[] clicked = {""};
        dialog.setYesOnclickListener("退出", () -> clicked[0] += "yes");
        dialog.setNoOnclickListener("取消", () -> clicked[0] += "no");
        dialog.show();

        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确定退出吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        assertEquals("退出", yes.getText().toString());
        assertEquals("取消", no.getText().toString());
        assertEquals(View.VISIBLE, yes.getVisibility());
        yes.performClick();
        no.performClick();
        assertEquals("yesno", clicked[0]);
    }
}
