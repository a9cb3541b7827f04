package hs.views;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.hs.hz2.mi.R;

import hs.utils.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen; the game's script reaches Java through hs.mini_game.JSBridge, which reads app.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = this;
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utils.setSystemUiVisibility(window);
        setContentView(R.layout.activity_app);
    }
}
