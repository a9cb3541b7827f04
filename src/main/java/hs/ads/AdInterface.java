/*
 * Common contract for ad formats: show with a state callback, hide, destroy.
 */
package hs.ads;

import android.webkit.ValueCallback;

import hs.enums.AdState;

public interface AdInterface {
        void show(ValueCallback<AdState> result);

        void hide();

        void destroy();
}
