/*
 * Checks two outputs of the proxy singleton: what its listeners hear, collected in heard, and what
 * reaches the channel SDK, read back from log lines tagged JzApi. setUp starts the local server,
 * binds this instance as every listener and runs onCreate, so each test begins after init with
 * heard empty. Server calls return on worker threads, so tests wait with await.
 */
package com.sybevio.app.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.sybevio.app.sdk.framework.*;

import gameserver.GameServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.regex.*;

/** The jobs, called as a game calls them; the channel stand-in logs what it got. */
@RunWith(RobolectricTestRunner.class)
public class PoolProxyChannelTest implements PoolSdkCallBackListener, PoolLoginListener, PoolLogoutListener, PoolPayListener {
    private final List<String> heard = new ArrayList<>();
    /**
     * getInstance returns a shared object, so setUp must rebind the listeners to each new test
     * instance. Without that, callbacks would land in an earlier test's list.
     */
    private final PoolProxyChannel proxy = PoolProxyChannel.getInstance();
    private Activity activity;

    public void poolSdkCallBack(int code, String msg) { heard.add(code + " " + msg); }
    public void onLoginSuccess(PoolLoginInfo info) { heard.add(info.getOpenId() + " " + info.getUserName() + " " + info.getCustom() + " " + info.getToken()); }
    public void onLoginFailed(String errorMsg) { heard.add(errorMsg); }
    public void onLogoutSuccess() { heard.add("logout"); }
    public void onPayFailed(String custom, String errorMsg) { heard.add(custom + " " + errorMsg); }

    @Before
    public void setUp() throws Exception {
        GameServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        proxy.setCallBackListener(this);
        proxy.setLoginListener(this);
        proxy.setLogoutListener(this);
        proxy.setPayListener(this);
        proxy.onCreate(activity);
        // onCreate must produce exactly one callback, code 11, before the list is cleared.
        assertEquals("[11 初始化成功]", heard.toString());
        heard.clear();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms intervals (about 5 s), running posted main-thread work
        // each round; the final assert fails the test if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private String channel() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JzApi")) log.append(item.msg).append('\n');
        return log.toString();
    }

    private void login(String custom) throws InterruptedException {
        // Waits for any new entry, so a login failure also ends the wait.
        int heardBefore = heard.size();
        proxy.login(activity, custom);
        await(() -> heard.size() > heardBefore);
    }

    @Test
    public void initReportsSuccess() {
        assertTrue(PoolSdkHelper.hasInit);
        // The channel must see onCreate with this activity first, and then a successful
        // initInterface for appId 20261.
        assertTrue(channel().startsWith("onCreate " + activity + "\ninitInterface appId=20261 ok=true"));
    }

    @Test
    public void permissionCheckAsksOnceWith1024AndAnswersInitSuccess() {
        String[] asked = {android.Manifest.permission.READ_PHONE_STATE};
        proxy.checkPermission();
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A result for another request code is ignored. The 1024 result answers with one init
        // callback even when denied, and asking again while still denied adds nothing.
        proxy.onRequestPermissionsResult(7, asked, new int[] {-1});
        assertTrue(heard.isEmpty());
        proxy.onRequestPermissionsResult(1024, asked, new int[] {-1});
        proxy.checkPermission();
        assertEquals(1, heard.size());
        // When the permission is granted, or on API level 22 while it is denied, checkPermission
        // answers at once; these give the second and third callbacks.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        proxy.checkPermission();
        shadowOf(activity.getApplication()).denyPermissions(asked);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        proxy.checkPermission();
        // SDK_INT is set back to 35 so that code after this test sees level 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals("[11 初始化成功, 11 初始化成功, 11 初始化成功]", heard.toString());
    }

    @Test
    public void loginHearsServerVerifiedInfoForEachLogin() throws InterruptedException {
        login("first");
        login("second");
        // Each success must carry an openId N, the user name playerN, the custom string and a
        // 36-character token, for example "5 player5 first ...". The lookahead requires the second
        // login's openId to differ from the first.
        assertTrue(heard.toString(), String.join(",", heard).matches(
                "(\\d+) player\\1 first T,(?!\\1 )(\\d+) player\\2 second T".replace("T", "[0-9a-f-]{36}")));
    }

    @Test
    public void loginFailsWhenServerIsDown() throws InterruptedException {
        // With the server down, the verification post cannot connect, so the login must fail with
        // the checker's prefix. The next test's setUp starts the server again.
        GameServer.stop();
        login("c");
        assertTrue(heard.get(0), heard.get(0).startsWith("登录校验失败: "));
    }

    @Test
    public void roleReportSendsTheEventOfItsCallType() {
        PoolRoleInfo role = new PoolRoleInfo();
        role.setRoleID("r1");
        role.setRoleCTime(1700000000L);
        for (String type : "1234".split("")) {
            role.setCallType(type);
            proxy.submitRoleData(activity, role);
        }
        // The fields are the role id, seven unset text fields shown as null, the creation time,
        // and 0 for the change time that was never set.
        String fields = " r1,null,null,null,null,null,null,null,1700000000,0\n";
        assertTrue(channel().endsWith("setExtData enterServer" + fields + "setExtData createRole" + fields
                + "setExtData levelUp" + fields));
    }

    private void pay(String amount) {
        PoolPayInfo pay = new PoolPayInfo();
        pay.setRoleID("r1");
        pay.setAmount(amount);
        pay.setProductName("Gems");
        pay.setCustom("order" + amount);
        proxy.pay(activity, pay);
    }

    @Test
    public void payHandsTheServersQueryIdToTheChannel() throws InterruptedException {
        // This login stores the sdkUserId that order creation sends; the server refuses an order
        // without it.
        login("c");
        pay("6");
        await(() -> channel().contains("payment"));
        pay("30");
        // Two payment lines split the log into three parts.
        await(() -> channel().split("payment").length == 3);
        // Each payment line must repeat its queryId in two consecutive fields, and the two orders'
        // ids must differ.
        Matcher paid = Pattern.compile("(?s).*payment 20261 k7f3c9a1e5d2  6 (Q\\d+) \\1 Gems  r1 null null null \n.* 30 (Q\\d+) \\2 .*")
                .matcher(channel());
        assertTrue(channel(), paid.matches());
        assertNotEquals(paid.group(1), paid.group(2));
        pay("0");
        // heard[0] is the login success, so the refused zero-amount order is the second entry,
        // with the custom value first.
        await(() -> heard.size() == 2);
        assertEquals("order0 下单失败: sdkUserId missing or amount not a positive number", heard.get(1));
    }

    @Test
    public void switchAccountReachesTheLogoutListener() {
        assertTrue(proxy.hasSwitchAccount() && proxy.hasLogout());
        proxy.logout(activity);
        assertTrue(heard.isEmpty());
        proxy.switchAccount(activity);
        assertEquals("[logout]", heard.toString());
    }

    @Test
    public void exitFinishesTheActivity() {
        assertTrue(proxy.hasExitDialog());
        proxy.showExitDialog(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        Intent intent = new Intent("game.NEW");
        // Clearing the log keeps the lines from setUp out of the comparison.
        ShadowLog.clear();
        proxy.onStart(activity);
        proxy.onConfigurationChanged(null);
        proxy.onStop(activity);
        proxy.onResume(activity);
        proxy.onPause(activity);
        proxy.onRestart(activity);
        proxy.onDestroy(activity);
        proxy.onNewIntent(activity, intent);
        proxy.onActivityResult(3, -1, intent);
        assertFalse(proxy.hasChannelCenter(activity));
        proxy.openChannelCenter(activity);
        proxy.getChannelParams();
        // onStart, onConfigurationChanged, openChannelCenter and getChannelParams must log nothing
        // under the channel tag. The other calls log in call order, with the activity and intent
        // text shortened to a and i.
        assertEquals("onStop a\nonResume a\nonPause a\nonRestart a\nonDestroy a\nonNewIntent i\nonActivityResult a 3 -1 i\n",
                channel().replace(activity.toString(), "a").replace(intent.toString(), "i"));
    }
}
