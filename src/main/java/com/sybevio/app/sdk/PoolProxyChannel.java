/*
 * Adapts the framework's PoolProxy hooks to the JzApi channel SDK. Activity lifecycle calls are
 * forwarded, onCreate initialises the channel with appId and appKey from PoolSdkConfig, login
 * results are handed to PoolLoginChecker, and a payment first creates a server order through
 * PoolPayCreateOrder before its query id is passed to JzApi.payment. mContext is stored by
 * onCreate and later read by the permission check and onActivityResult, so onCreate has to run
 * first. Init outcomes reach the game through callBackListener, with code 11 for success and -11
 * for failure.
 */
package com.sybevio.app.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.sybevio.app.sdk.framework.PoolLoginChecker;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolPayCreateOrder;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderListener;
import com.sybevio.app.sdk.framework.PoolProxy;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;
import com.jzsdk.common.ApiListenerInfo;
import com.jzsdk.common.ExitListener;
import com.jzsdk.common.InitListener;
import com.jzsdk.common.JzApi;
import com.jzsdk.common.UserApiListenerInfo;
import com.jzsdk.model.LoginMessageinfo;
import com.jzsdk.model.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class PoolProxyChannel extends PoolProxy {

    /**
     * Created lazily by getInstance on its first call; every later call returns this same object.
     */
    private static PoolProxyChannel instance;

    public static PoolProxyChannel getInstance() {
        if (instance == null) {
            synchronized (PoolProxyChannel.class) {
                if (instance == null) {
                    instance = new PoolProxyChannel();
                }
            }
        }
        return instance;
    }
    PoolProxyChannel(){}

    /**
     * The activity given to onCreate; it stays null until onCreate runs, and both
     * checkAndRequestPermission and onActivityResult dereference it.
     */
    private Activity mContext;

    @Override
    public void onStop(Activity activity) {
        JzApi.onStop(activity);

    }

    @Override
    public void onResume(Activity activity) {
        JzApi.onResume(activity);

    }

    @Override
    public void onPause(Activity activity) {
        JzApi.onPause(activity);

    }

    @Override
    public void onRestart(Activity activity) {
        JzApi.onRestart(activity);

    }

    @Override
    public void onDestroy(Activity activity) {
        JzApi.onDestroy(activity);


    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the activity argument is not passed to JzApi.
        JzApi.onNewIntent(intent);



    }

    @Override
    public void onStart(Activity activity) {



    }



    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onCreate(Activity context) {
        mContext = context;
        // Set before the channel reports back, so it marks that initialisation was started, not
        // that it succeeded.
        PoolSdkHelper.hasInit = true;
        JzApi.onCreate(context);
        // If the appId config value is not a decimal integer, parseInt throws
        // NumberFormatException here, and the user listener below is never registered.
        JzApi.initInterface(context, Integer.parseInt(PoolSdkConfig.getConfigByKey("appId")) , PoolSdkConfig.getConfigByKey("appKey"), new InitListener() {
            @Override
            public void fail(String s) {
                PoolSdkLog.logError("渠道初始化失败");
                // -11 is the failure code the game receives when channel initialisation fails.
                callBackListener.poolSdkCallBack(-11, "初始化失败");

            }

            @Override
            public void Success(String s) {
                PoolSdkLog.logError("渠道初始化成功");
                // 11 is the success code; checkPermission and onRequestPermissionsResult send the
                // same code and text.
                callBackListener.poolSdkCallBack(11, "初始化成功");
            }
        });
        // A logout started from the channel side is passed on to the game through logoutListener
        // after the base handler runs.
        JzApi.setUserListener(new UserApiListenerInfo(){
            @Override
            public void onLogout(Object obj) {
                super.onLogout(obj);
                logoutListener.onLogoutSuccess();
            }
        });
    }

    public void checkPermission() {

        // Runtime permissions only exist from Android 6.0 (API 23) on, so older devices report
        // success immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            callBackListener.poolSdkCallBack(11, "初始化成功");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // READ_PHONE_STATE is the only permission checked, so lackedPermission holds at most one
        // entry.
        if (mContext.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        // Counted on every call, including calls where the permission is already granted.
        checkTimes++;
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            callBackListener.poolSdkCallBack(11, "初始化成功");
        } else {
            PoolSdkLog.logError("checkTimes:"+checkTimes);
            // 只在第一次检查时申请权限
            if (checkTimes <= 1) {
                PoolSdkLog.logError("request permission");
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                // The request code 1024 is the value onRequestPermissionsResult matches to report
                // the outcome.
                ActivityCompat.requestPermissions(mContext, requestPermissions, 1024);
            }
        }
    }

    /**
     * Starts at 0 and is never reset, so it counts checks for the whole life of the singleton.
     */
    int checkTimes = 0;

    @Override
    public void logout(Activity context) {

    }

    //********************************登录接口*********

    /**
     * 登录实现此接口，在需要登录的时候，调用登录接口
     * @param activity  type:Activity 上下文
     * @param loginCustom type:String 登录时候自定义的数据，不传服务器回调将为空，根据游戏需求自行传递。
     */
    @Override
    public void login(final Activity activity, String loginCustom) {
        // Kept in a field so loginCheck can attach it once the asynchronous login returns; a newer
        // login call overwrites it.
        loginCustomString = loginCustom;
        JzApi.login(activity, Integer.parseInt(PoolSdkConfig.getConfigByKey("appId")), PoolSdkConfig.getConfigByKey("appKey"), new ApiListenerInfo(){
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // If the channel passes null, nothing is forwarded and loginListener is never
                // called.
                if (obj!=null){
                    LoginMessageinfo  data = (LoginMessageinfo) obj;
                    // The result value is only written to the log; loginCheck runs for any
                    // non-null object.
                    String result = data.getResult();
                    String msg = data.getMsg();
                    String time = data.getTime();
                    String uid = data.getUid();
                    String username = data.getUserName();
                    Log.i("jz","登录结果:"+result+"|msg"+msg+"|time"+time+"|uid" +uid +"|username"+username);
                    loginCheck(data);
                }
            }
        });
    }
    private  void  loginCheck(LoginMessageinfo data){
        //登录结果获取参数 （getResult）loginMessageInfo.getResult()获取登录结果0失败1成功
        //时间戳参数（getTime）      loginMessageInfo.getTime()获取登录时间
        //玩家账户（getUserName）      loginMessageInfo.getUserName()获取玩家账户
        //玩家token（getGametoken）     loginMessageInfo.getGametoken()获取玩家token
        //拥有id（getUid）          loginMessageInfo.getUid()获取用户id
        PoolLoginInfo poolLoginInfo = createLoginInfo();
        // Concatenating with an empty string turns a null token into the text "null", not a null
        // reference; the same applies to the uid and session id below.
        poolLoginInfo.setToken("" + data.getGametoken());
        // The timestamp is the device clock in milliseconds at check time, not the login time the
        // channel reports.
        poolLoginInfo.setTimestamp("" + System.currentTimeMillis());
        poolLoginInfo.setOpenId("" + data.getUid());
        poolLoginInfo.setCustom(loginCustomString);//设置登录自定义数据
        poolLoginInfo.setUserName(data.getUserName());
        poolLoginInfo.setOther(""+data.getSessid());
        // The verification outcome is reported to the game through loginListener, not returned
        // here.
        new PoolLoginChecker(poolLoginInfo, loginListener).startCheck();
    }




    //********************************登录接口*********


    //********************************角色上报接口*********
    /**
     * 角色的类型roleType：登陆游戏时进行的角色上报请设置为：1
     *					   创建游戏角色时上报的角色数据：2
     *					   游戏角色升级时的上报：3
     *
     */

    @Override
    public void submitRoleData(Activity activity, PoolRoleInfo poolRoleInfo) {
        // A null call type throws NullPointerException on equals, and any value other than "1",
        // "2" or "3" sends no report.
        String type = poolRoleInfo.getCallType();
        if (type.equals("2")) {
            // Creation and change times are turned into strings by concatenation before they are
            // passed to the channel.
            JzApi.setExtData(activity,"createRole",poolRoleInfo.getRoleID(),poolRoleInfo.getRoleName(),poolRoleInfo.getRoleLevel(),poolRoleInfo.getServerID(),poolRoleInfo.getServerName(),poolRoleInfo.getDiamond(),poolRoleInfo.getVipLevel(),poolRoleInfo.getPartyName(),""+poolRoleInfo.getRoleCTime(),""+poolRoleInfo.getRoleChangeTime());
        }  else if(type.equals("1")){
            JzApi.setExtData(activity,"enterServer",poolRoleInfo.getRoleID(),poolRoleInfo.getRoleName(),poolRoleInfo.getRoleLevel(),poolRoleInfo.getServerID(),poolRoleInfo.getServerName(),poolRoleInfo.getDiamond(),poolRoleInfo.getVipLevel(),poolRoleInfo.getPartyName(),""+poolRoleInfo.getRoleCTime(),""+poolRoleInfo.getRoleChangeTime());
        } else if(type.equals("3")){
            JzApi.setExtData(activity,"levelUp",poolRoleInfo.getRoleID(),poolRoleInfo.getRoleName(),poolRoleInfo.getRoleLevel(),poolRoleInfo.getServerID(),poolRoleInfo.getServerName(),poolRoleInfo.getDiamond(),poolRoleInfo.getVipLevel(),poolRoleInfo.getPartyName(),""+poolRoleInfo.getRoleCTime(),""+poolRoleInfo.getRoleChangeTime());
        }

    }
    //********************************完成*********


    //********************************充值接口*********
    @Override
    public void pay(final Activity activity, final PoolPayInfo poolPayInfo) {

        // The channel payment starts only after the server order succeeds, because the order's
        // query id is needed for it.
        new PoolPayCreateOrder(poolPayInfo, sdkUserId, createPayCreateOrderUrl()).createOrder(activity, new PoolPayOrderListener() {//支付需要走服务器下单
            @Override
            public void onCreateOrderSuccess(PoolPayOrderInfo poolOrderInfo) {
                String sid = poolPayInfo.getServerID();
                String roleId = poolPayInfo.getRoleID();
                String mRoleName = poolPayInfo.getRoleName();
                String mRoleLevel = poolPayInfo.getRoleLevel();
                String money = poolPayInfo.getAmount();
                // The query id is used as both bill number and extra info, so the channel's
                // payment record carries the server order id.
                String gameOther = poolOrderInfo.getQueryId();
                try {
                    PaymentInfo paymentinfo = new PaymentInfo();
                    // A NumberFormatException from parseInt is caught below; it only prints a
                    // stack trace and payListenter is not told.
                    paymentinfo.setAppid(Integer.parseInt(PoolSdkConfig.getConfigByKey("appId")));
                    paymentinfo.setAppKey(PoolSdkConfig.getConfigByKey("appKey"));
                    paymentinfo.setAgent("");
                    paymentinfo.setAmount(money);
                    paymentinfo.setBillno(gameOther);
                    paymentinfo.setExtrainfo(gameOther);
                    paymentinfo.setSubject(poolPayInfo.getProductName());
                    paymentinfo.setIstest("");
                    paymentinfo.setRoleid(roleId);
                    paymentinfo.setRolename(mRoleName);
                    paymentinfo.setRolelevel(mRoleLevel);
                    paymentinfo.setServerid(sid);

                    paymentinfo.setUid("");
                    // This listener only logs that the payment screen closed; it calls no payment
                    // result listener.
                    JzApi.payment(activity, paymentinfo, new ApiListenerInfo(){
                        @Override
                        public void onSuccess(Object obj) {
                            super.onSuccess(obj);
                            if (obj!=null){
                                Log.i("jz","充值界面关闭"+obj.toString());
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCreateOrderFailed(String errorMsg) {
                // Only order creation failures reach payListenter, and only when it has been set.
                if (payListenter != null) {
                    payListenter.onPayFailed(poolPayInfo.getCustom(), errorMsg);
                }
            }
        });
    }
    //********************************充值接口*********


    //******************************渠道自己跳转框架没有的界面*****************************************
    /**
     * 如果有跳转游戏中心、次充值、论坛、公告、体验卡页面实现这里接口，否则都返回false
     */

    @Override
    public void openChannelCenter(Activity activity) {

    }

    @Override
    public boolean hasChannelCenter(Activity activity) {

        return false;
    }
    //******************************渠道自己跳转框架没有的界面*****************************************完成

    //********************************切换账号接口********************************************

    @Override
    public boolean hasSwitchAccount() {
        // Returning true declares that account switching is offered; switchAccount hands it
        // entirely to JzApi.
        return true;
    }

    @Override
    public void switchAccount(Activity activity) {
        // The activity argument is not used; JzApi.switchAccount takes no context.
        JzApi.switchAccount();

    }
    //********************************切换账号接口*********


    @Override
    public void getChannelParams() {

    }

    //********************************退出实现*********




    //是否有显示渠道自己的退出弹窗，如果没有返回false，框架会弹出自己的退出框
    @Override
    public boolean hasExitDialog() {
        // Returning true makes showExitDialog the exit path in place of a framework dialog.
        return true;
    }

    @Override
    public void showExitDialog(final Activity activity) {
        JzApi.exit(activity, new ExitListener() {
            @Override
            public void ExitSuccess(String s) {
                // The activity is finished only when the channel confirms exit; on fail the game
                // keeps running.
                activity.finish();
            }

            @Override
            public void fail(String s) {

            }
        });

    }
    //********************************退出实现*********结束


    //********************************生命周期*********



    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Passes the stored mContext, not the activity currently calling, so onCreate must have
        // run or a null activity is sent.
        JzApi.onActivityResult(mContext, requestCode, resultCode, data);

    }
    //********************************生命周期*********结束


    //********************************android6.0以上权限申请 *********
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false on the first denied entry; an empty array, which Android delivers when the
        // request is cancelled, yields true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PoolSdkLog.logError("requestcode---" + requestCode);
        switch (requestCode) {
            case 1024:
                // Both branches send success code 11, so initialisation is reported as successful
                // whether or not the permission was granted; other request codes are ignored.
                if (hasAllPermissionsGranted(grantResults)) {
                    PoolSdkLog.logError("onRequestPermissionsResult---");

                    callBackListener.poolSdkCallBack(11, "初始化成功");
                } else {
                    PoolSdkLog.logError("onRequestPermissionsResult---");
                    callBackListener.poolSdkCallBack(11, "初始化成功");

                }
                break;
            default:
                break;
        }
    }
    //********************************android6.0以上权限申请 *********


    @Override
    public boolean hasLogout() {
        return true;
    }

}
