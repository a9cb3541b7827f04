/*
 * Stand-in for the Xiaomi ad SDK's creative (not the SDK): a plain coloured block naming the ad;
 * tapping it clicks the ad, its button closes it.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MMAdView extends LinearLayout {
    public final Button closeButton;
    private final String mText;

    public MMAdView(Context context, String text, int color, String button, Runnable onClick, Runnable onClose) {
        super(context);
        mText = text;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        addView(label);
        closeButton = new Button(context);
        closeButton.setText(button);
        closeButton.setOnClickListener(v -> {
            remove();
            onClose.run();
        });
        addView(closeButton);
        setOnClickListener(v -> onClick.run());
    }

    public void showIn(ViewGroup container) {
        Log.i("MMAdView", "shown: " + mText);
        container.addView(this);
    }

    public void showOver(Activity activity) {
        Log.i("MMAdView", "shown: " + mText);
        activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (getParent() != null) {
            Log.i("MMAdView", "closed: " + mText);
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
