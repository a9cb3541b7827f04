package hs.common;

public final class Const
{
    // TAG
    public static final String TAG = "<<HS_GAME>>";

    //渠道
    public static final String CHANNEL = "xiaomi";

    // 隐私协议地址
    public static final String PRIVACY_URL = "https://game.studio.example/private/hs.html?t" + "=" + System.currentTimeMillis();
    public static final String PRIVACY_URL2 = "https://game.studio.example/private/c_user.html?t" + "=" + System.currentTimeMillis();
}
