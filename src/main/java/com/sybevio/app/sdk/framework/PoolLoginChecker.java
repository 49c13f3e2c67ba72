/*
 * Runs the login check on a new thread. startCheck sends the login fields through post, which
 * form-encodes them, reads the JSON answer and throws unless ok is true. The answer's userId goes
 * into the static PoolProxy.sdkUserId, which all proxies share. Success hands back the same
 * PoolLoginInfo that was passed in, and every failure becomes one message with a fixed prefix.
 */
package com.sybevio.app.sdk.framework;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Verifies a channel login with the game server; the login listener hears the outcome on the main thread. */
public class PoolLoginChecker {
    private final PoolLoginInfo loginInfo;
    private final PoolLoginListener loginListener;

    public PoolLoginChecker(PoolLoginInfo loginInfo, PoolLoginListener loginListener) {
        this.loginInfo = loginInfo;
        this.loginListener = loginListener;
    }

    public void startCheck() {
        // The Handler is created on the calling thread but bound to the main looper, so both
        // callbacks run there whatever thread called startCheck.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // If any step throws (no connection, an HTTP error status, a refusal from post, or
                // no userId in the answer), the assignment is skipped and sdkUserId keeps its
                // earlier value.
                PoolProxy.sdkUserId = post(PoolSdkConfig.getConfigByKey("loginCheckUrl"), "token", loginInfo.getToken(),
                        "timestamp", loginInfo.getTimestamp(), "openId", loginInfo.getOpenId(), "custom", loginInfo.getCustom(),
                        "userName", loginInfo.getUserName(), "other", loginInfo.getOther()).getString("userId");
                main.post(() -> loginListener.onLoginSuccess(loginInfo));
            } catch (Exception e) {
                main.post(() -> loginListener.onLoginFailed("登录校验失败: " + e.getMessage()));
            }
        }).start();
    }

    /** Posts a form of name and value pairs; gives the JSON answer, or throws the reason of a no. */
    static JSONObject post(String url, String... namesAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // The arguments are read as name, value pairs, and a pair whose value is null is dropped:
        // a="x y", b=null gives "a=x+y&", with the trailing ampersand kept and only the values
        // encoded.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                form.append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8")).append('&');
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Writing a request body makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        JSONObject answer;
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole body one token, so an empty body makes next()
            // throw.
            answer = new JSONObject(in.useDelimiter("\\A").next());
        }
        // A missing ok flag counts as false, and a missing msg gives "refused".
        if (!answer.optBoolean("ok")) throw new Exception(answer.optString("msg", "refused"));
        return answer;
    }
}
