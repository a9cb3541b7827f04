package hs.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends the request off the main thread and hands the body, parsed as a JSONObject, to the callback
 * on the main thread: null when there is no answer, an error status or a body that is not JSON.
 */
public class HttpRequest {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void send(String url, ValueCallback<JSONObject> cb) {
        send("GET", url, cb);
    }

    public static void send(final String method, final String url, final ValueCallback<JSONObject> cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject result = request(method, url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onReceiveValue(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static JSONObject request(String method, String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                LogUtils.w("HttpRequest", url, code);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.w("HttpRequest", url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
