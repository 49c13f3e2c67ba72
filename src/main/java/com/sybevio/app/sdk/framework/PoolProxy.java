/*
 * Abstract base for a channel adapter that a game drives. It holds the listeners the game
 * registers, and it reads the user id through a static field that every instance shares. It
 * supplies defaults for login info, the order URL and permission results. Subclasses implement the
 * lifecycle hooks and the login, role, pay, account, exit and channel-centre calls.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class PoolProxy {
    /**
     * Each listener stays null until its setter runs, and a later setter call replaces the earlier
     * listener.
     */
    protected PoolSdkCallBackListener callBackListener;
    protected PoolLoginListener loginListener;
    protected PoolLogoutListener logoutListener;
    protected PoolPayListener payListenter;
    /** Set by PoolLoginChecker. */
    protected static String sdkUserId;
    protected String loginCustomString;

    public void setCallBackListener(PoolSdkCallBackListener l) { callBackListener = l; }
    public void setLoginListener(PoolLoginListener l) { loginListener = l; }
    public void setLogoutListener(PoolLogoutListener l) { logoutListener = l; }
    public void setPayListener(PoolPayListener l) { payListenter = l; }

    /**
     * Gives a PoolLoginInfo with every field null; a subclass may override it to fill in or extend
     * the info.
     */
    protected PoolLoginInfo createLoginInfo() { return new PoolLoginInfo(); }
    /**
     * Looks up the createOrderUrl key on each call. PoolSdkConfig caches the file, and the result
     * is null when the key is absent.
     */
    protected String createPayCreateOrderUrl() { return PoolSdkConfig.getConfigByKey("createOrderUrl"); }

    /**
     * Does nothing by default, so only a subclass that overrides it responds to permission
     * results.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public abstract void onCreate(Activity activity);
    public abstract void onStart(Activity activity);
    public abstract void onStop(Activity activity);
    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);
    public abstract void onRestart(Activity activity);
    public abstract void onDestroy(Activity activity);
    public abstract void onNewIntent(Activity activity, Intent intent);
    public abstract void onConfigurationChanged(Configuration configuration);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void login(Activity activity, String loginCustom);
    public abstract void logout(Activity activity);
    public abstract boolean hasLogout();
    public abstract void submitRoleData(Activity activity, PoolRoleInfo roleInfo);
    public abstract void pay(Activity activity, PoolPayInfo payInfo);
    public abstract boolean hasSwitchAccount();
    public abstract void switchAccount(Activity activity);
    public abstract boolean hasExitDialog();
    public abstract void showExitDialog(Activity activity);
    public abstract boolean hasChannelCenter(Activity activity);
    public abstract void openChannelCenter(Activity activity);
    public abstract void getChannelParams();
}
