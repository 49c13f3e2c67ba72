/*
 * Runs a whole session against the channel proxy and prints each listener call. Login and pay
 * finish on worker threads, so each step sleeps and then drains the main looper before the next
 * call.
 */
package com.sybevio.app.sdk;

import android.app.Activity;

import com.sybevio.app.sdk.framework.*;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The game, under Robolectric; not a test: mvn -q test -Dtest=Example runs it. */
@RunWith(RobolectricTestRunner.class)
public class Example implements PoolSdkCallBackListener, PoolLoginListener, PoolLogoutListener, PoolPayListener {
    private static void say(String line) { System.out.println("game heard: " + line); }
    public void poolSdkCallBack(int code, String msg) { say("callback " + code + " " + msg); }
    public void onLoginSuccess(PoolLoginInfo info) { say("login " + info.getUserName() + " " + info.getCustom()); }
    public void onLoginFailed(String msg) { say("login failed " + msg); }
    public void onLogoutSuccess() { say("logout"); }
    public void onPayFailed(String custom, String msg) { say("pay failed " + custom + " " + msg); }

    @Test
    public void run() throws Exception {
        // Sends Android log lines, the channel's included, to standard output beside the game's
        // own lines.
        ShadowLog.stream = System.out;
        // Starts the local server that login checks and order creation post to.
        GameServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PoolProxyChannel proxy = PoolProxyChannel.getInstance();
        proxy.setCallBackListener(this);
        proxy.setLoginListener(this);
        proxy.setLogoutListener(this);
        proxy.setPayListener(this);
        proxy.onCreate(activity);
        proxy.checkPermission();
        // Answers the permission request with code 1024 and a denied result; the tests show this
        // yields an init callback.
        proxy.onRequestPermissionsResult(1024, new String[0], new int[] {-1});
        PoolRoleInfo role = new PoolRoleInfo();
        role.setCallType("1");
        PoolPayInfo pay = new PoolPayInfo();
        // Runs two rounds: amount "6" gets an order, while "0" is refused and is reported through
        // onPayFailed.
        for (String input : new String[] {"6", "0"}) {
            proxy.login(activity, "login " + input);
            Thread.sleep(300);
            // Runs the listener calls that the worker threads posted to the main looper during the
            // 300 ms wait.
            ShadowLooper.idleMainLooper();
            role.setRoleName("Knight" + input);
            proxy.submitRoleData(activity, role);
            pay.setAmount(input);
            pay.setCustom("pay " + input);
            proxy.pay(activity, pay);
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
        proxy.switchAccount(activity);
        proxy.showExitDialog(activity);
        say("activity finishing " + activity.isFinishing());
    }
}
