/*
 * Shows a non-cancelable consent dialog whose text embeds two tappable policy titles, each opening
 * a WebViewDialog on a URL from Const. The only ways out are the two buttons: disagree finishes
 * the hosting Activity, and agree calls the public onAgreeListener with null and then dismisses.
 * The listener field is read at tap time, so it may be assigned after show().
 */
package hs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.hs.hz2.mi.R;

import hs.common.Const;

public class PrivacyAgreement extends Dialog {
    private Context mContext;
    public ValueCallback onAgreeListener = null;

    public PrivacyAgreement(Context context) {
        super(context);
        mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets only the layout's own drawing show, and the
            // window is centred on screen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back key and outside taps are ignored, which forces a choice between the two buttons.
        setCancelable(false);
        setContentView(R.layout.privacy_agreement);
        initContent();
        Button btnDisagree = findViewById(R.id.btn_disagree);
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            // The constructor's Context must be an Activity for this cast to succeed;
            // SplashActivity passes itself.
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        Button btnAgree = findViewById(R.id.btn_agree);
        btnAgree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onAgreeListener != null) {
                    onAgreeListener.onReceiveValue(null);
                }
                dismiss();
            }
        });
    }

    private void initContent() {
        String privacy = "《隐私政策》";
        String userAgreement = "《用户协议》";

        SpannableString ssPrivacy = new SpannableString(privacy);
        SpannableString ssUserAgreement = new SpannableString(userAgreement);

        // Only the privacy title gets an explicit colour. Both spans cover the whole title from
        // index 0 to its length, and ClickableSpan adds its default link styling.
        ssPrivacy.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, ssPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssPrivacy.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                new WebViewDialog(mContext, Const.PRIVACY_URL).show();
            }
        }, 0, ssPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssUserAgreement.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                new WebViewDialog(mContext, Const.PRIVACY_URL2).show();
            }
        }, 0, ssPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView tvPrivacy = findViewById(R.id.textView);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText("本游戏需要获取读写设备上的存储(用于读取和写入游戏进度)，读取手机状态信息(用于保证游戏奖励正常发放)等权限，上述权限均不会默认开启，只有经过您的同意才会在为实现功能和服务时使用。\n请阅读我们的");
        // Appending keeps each SpannableString's spans, giving body text, privacy link, joining
        // word, agreement link and closing sentence in that order.
        tvPrivacy.append(ssPrivacy);
        tvPrivacy.append("和");
        tvPrivacy.append(ssUserAgreement);
        tvPrivacy.append("。\n点击“确认”即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
    }
}
