/*
 * Stand-in for the cocos2d-x script bridge (not the engine): evalString logs the script that the
 * game would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.i("Cocos2dxJS", script);
        return 0;
    }
}
