/* Stand-in for the channel's SDK (com.jzsdk). */
package com.jzsdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jzsdk.model.LoginMessageinfo;
import com.jzsdk.model.PaymentInfo;

public class JzApi {
    private static boolean initSucceeded;
    private static int logins;
    private static UserApiListenerInfo userListener;
    private static LoginMessageinfo account;

    private static void log(String msg) {
        Log.i("JzApi", msg);
    }

    public static void initInterface(Context context, int appId, String appKey, InitListener listener) {
        initSucceeded = appId > 0 && appKey != null && !appKey.isEmpty();
        log("initInterface appId=" + appId + " ok=" + initSucceeded);
        if (initSucceeded) listener.Success("appId " + appId);
        else listener.fail("bad appId or appKey");
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    public static void login(Activity activity, int appId, String appKey, ApiListenerInfo listener) {
        String uid = appId + "" + (1000 + ++logins);
        account = initSucceeded ? new LoginMessageinfo(uid) : null;
        log("login " + uid + (initSucceeded ? "" : " refused: no init"));
        listener.onSuccess(account);
    }

    public static void switchAccount() {
        log("switchAccount");
        if (userListener != null) userListener.onLogout(account);
        account = null;
    }

    public static void setExtData(Context context, String event, String... roleFields) {
        log("setExtData " + event + " " + String.join(",", roleFields));
    }

    /** Billing stand-in: the pay screen always closes unpaid. */
    public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
        log("payment" + info);
        listener.onSuccess("pay screen closed unpaid:" + info);
    }

    public static void exit(Activity activity, ExitListener listener) {
        log("exit");
        listener.ExitSuccess("exit");
    }

    public static void onCreate(Activity activity) { log("onCreate " + activity); }
    public static void onStop(Activity activity) { log("onStop " + activity); }
    public static void onResume(Activity activity) { log("onResume " + activity); }
    public static void onPause(Activity activity) { log("onPause " + activity); }
    public static void onRestart(Activity activity) { log("onRestart " + activity); }
    public static void onDestroy(Activity activity) { log("onDestroy " + activity); }
    public static void onNewIntent(Intent intent) { log("onNewIntent " + intent); }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }
}
